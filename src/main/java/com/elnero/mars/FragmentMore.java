/*
 * Builds the "more" panel: it inflates the layout, sizes it through ExpandingFragment.expand, and
 * wires three buttons that each start an activity outside the app. The buttons open a rating link,
 * a share chooser carrying plain text, and a store page. Each handler reads its URL or text from
 * string resources only when it is tapped.
 */
package com.elnero.mars;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnero.xl.mars.R;

public class FragmentMore extends ExpandingFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_more, container, false);
		// Must precede expand(), which does nothing without a container.
		this.container = container;
		expand(view);

		view.findViewById(R.id.button_rate_me).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rate_me_url))));
			}
		});
		view.findViewById(R.id.button_share).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The send intent is wrapped by createChooser, so the user picks the target app
				// each time; share_me gives the chooser its title.
				Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, getString(R.string.share_me_url));
				startActivity(Intent.createChooser(share, getString(R.string.share_me)));
			}
		});
		view.findViewById(R.id.button_play_store).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The store app first; where no activity handles it, the store's website.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.more_apps_url))));
				} catch(Exception ex) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.more_apps_url_fallback))));
				}
			}
		});

		return view;
	}
}
