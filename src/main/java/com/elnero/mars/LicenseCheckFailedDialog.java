package com.elnero.mars;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnero.xl.mars.R;

/**
 * Tells the user that the licence server refused, with its reason code. The reason travels in the
 * arguments, so the dialog Android re-creates through the no-argument constructor still has it.
 */
public class LicenseCheckFailedDialog extends DialogFragment {
	public LicenseCheckFailedDialog() {
	}

	public LicenseCheckFailedDialog(Context context, int reason) {
		Bundle args = new Bundle();
		args.putInt("reason", reason);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_license_check_failed, container, false);
		((TextView)view.findViewById(R.id.textViewLicensingFailedDescription)).setText(getString(R.string.license_check_failed_details, getArguments().getInt("reason")));
		return view;
	}
}
