/*
 * A parallax settings page with one layout for daydream and another for wallpaper. Strength and
 * move/zoom apply to both modes; swipe mode and axis locks exist only in the wallpaper layout.
 * Each control writes to shared preferences on change, and initUI reloads the controls from
 * preferences on resume.
 */
package com.elnero.mars;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.elnero.xl.mars.R;

public class FragmentParametersParallax extends ExpandingFragment {
	protected Spinner spinnerMoveZoomOptions;
	protected Spinner spinnerSwipeMode;
	protected Spinner spinnerConstraints;	
	protected SeekBar seekbarParallaxStrength ;
	protected SharedPreferences preferences;
	
	protected void initUI() {		
		seekbarParallaxStrength.setProgress(preferences.getInt("parallax_strength", 50));
		spinnerMoveZoomOptions.setSelection(preferences.getInt("mzo", 1));	
		// The swipe and constraint spinners are bound only outside daydream mode and stay null
		// otherwise, so they must stay behind this check.
		if(!((SettingsActivity)getActivity()).isDayDream()) {
			spinnerSwipeMode.setSelection(preferences.getInt("sm", 0));
			// Lock flags are packed into an index: lock_y adds 1 and lock_x adds 2, so both locks
			// give 3 and none give 0.
			spinnerConstraints.setSelection((preferences.getBoolean("lock_y", false) ? 1 : 0) + (preferences.getBoolean("lock_x", false) ? 2 : 0));
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout decides which controls exist; the daydream layout lacks the swipe and
		// constraint spinners.
		View view = inflater.inflate(((SettingsActivity)getActivity()).isDayDream() ? R.layout.fragment_parameters_parallax_daydream : R.layout.fragment_parameters_parallax, container, false);
		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());    

		seekbarParallaxStrength = (SeekBar)view.findViewById(R.id.seekBarParallaxStrength);
		seekbarParallaxStrength.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// There is no fromUser check, so the setProgress in initUI also stores the value,
				// which is unchanged.
				preferences.edit().putInt("parallax_strength", progress).commit();
			}
		});
		
		spinnerMoveZoomOptions = (Spinner)view.findViewById(R.id.spinnerMoveZoomOptions);
		spinnerMoveZoomOptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int selection, long id) {		
				preferences.edit().putInt("mzo", selection).commit();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
		
		if(!((SettingsActivity)getActivity()).isDayDream()) {
			spinnerSwipeMode = (Spinner)view.findViewById(R.id.spinnerSwipeMode);
			spinnerSwipeMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int selection, long id) {		
					preferences.edit().putInt("sm", selection).commit();
				}
				@Override
				public void onNothingSelected(AdapterView<?> parent) {}
			});
			
			spinnerConstraints = (Spinner)view.findViewById(R.id.spinnerConstraints);
			spinnerConstraints.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int selection, long id) {		
					// This reverses the packing in initUI: index 3 sets both locks, 2 only x, 1
					// only y, 0 neither.
					preferences.edit()
						.putBoolean("lock_x", selection == 2 || selection == 3)
						.putBoolean("lock_y", selection == 1 || selection == 3)
						.commit();
				}
				@Override
				public void onNothingSelected(AdapterView<?> parent) {}
			});
		}
        
		this.container = container;
		expand(view);
		
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		initUI();
	}
}
