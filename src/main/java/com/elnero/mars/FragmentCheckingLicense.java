/*
 * Shows the license-check layout inside an expanding container.
 */
package com.elnero.mars;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnero.xl.mars.R;

public class FragmentCheckingLicense extends ExpandingFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_license_check, container, false);
		this.container = container;
		expand(view);
		return view;
	}
}
