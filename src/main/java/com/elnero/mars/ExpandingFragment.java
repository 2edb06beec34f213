/*
 * A base fragment that grows the container it was inflated into so that its view fits, capped at
 * 90% of display width and 80% of height; subclasses store the container in onCreateView and call
 * expand there, and onResume calls it again.
 */
package com.elnero.mars;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

public class ExpandingFragment extends Fragment {
	/**
	 * Set by subclasses in onCreateView; expand does nothing while it is null.
	 */
	ViewGroup container;
	
	public void expand(View view) {
		if(container == null || view == null)
			return;
		
		ViewGroup.LayoutParams params = container.getLayoutParams();
		// Both specs are 0, which is UNSPECIFIED mode, so this gives the view's natural size.
		view.measure(0, 0);
		// For example, on a 1000 px wide display a view measuring 1200 is capped at 900.
		int w = Math.min(view.getMeasuredWidth(), (int)(getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.9f) );
		int h = Math.min(view.getMeasuredHeight(), (int)(getActivity().getWindowManager().getDefaultDisplay().getHeight() * 0.8f));
		view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		// Each dimension only ever grows, so a smaller view never shrinks the container.
		if(params.height < h)
			params.height = h;
		if(params.width < w)
			params.width = w;
		
		container.setLayoutParams(params);
	}
	
	@Override
	public void onResume() {
		expand(getView());
		super.onResume();		
	}
}
