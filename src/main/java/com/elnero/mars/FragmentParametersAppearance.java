/*
 * An appearance settings page whose spinners and seek bars write their value to default shared
 * preferences as soon as they change. Every key gets the suffix "dd" when the settings activity
 * reports daydream mode, so wallpaper and daydream keep separate settings. initUI loads the stored
 * values back into the controls on resume and toggles the auto-change row and the custom-view
 * button from the stored initial view.
 */
package com.elnero.mars;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.elnero.xl.mars.R;

public class FragmentParametersAppearance extends ExpandingFragment implements View.OnClickListener {
	protected Spinner spinnerInitialView;
	protected Spinner spinnerAnimate;
	protected Spinner spinnerFadeIn;
	protected Spinner spinnerAutoChange;
	protected SeekBar seekBarPlanetRotation;
	protected SeekBar seekBarOrbitRotation;
	protected View tableRowAutoChange;
	protected SharedPreferences preferences;
	protected Button buttonSetCustomView;
	
	void initUI() {
		// Daydream and wallpaper use different key sets and partly different defaults, for example
		// anim defaults to 3 for daydream and to 1 for wallpaper.
		boolean dd = ((SettingsActivity)getActivity()).isDayDream();
		if(dd) {
			spinnerInitialView.setSelection(preferences.getInt("viewdd", 2));
			spinnerAnimate.setSelection(preferences.getInt("animdd", 3));
			spinnerFadeIn.setSelection(preferences.getInt("fadedd", 3));
			spinnerAutoChange.setSelection(preferences.getInt("autodd", 2));
			seekBarPlanetRotation.setProgress(preferences.getInt("prdd", 25));
			seekBarOrbitRotation.setProgress(preferences.getInt("ordd", 0));
			// The auto-change row shows only for initial view 2, and the custom-view button only
			// for 1.
			tableRowAutoChange.setVisibility(preferences.getInt("viewdd", 2) == 2 ? View.VISIBLE : View.GONE);
			buttonSetCustomView.setVisibility(preferences.getInt("viewdd", 2) == 1 ? View.VISIBLE : View.GONE);
		} else {
			spinnerInitialView.setSelection(preferences.getInt("view", 2));
			spinnerAnimate.setSelection(preferences.getInt("anim", 1));
			spinnerFadeIn.setSelection(preferences.getInt("fade", 1));
			spinnerAutoChange.setSelection(preferences.getInt("auto", 0));
			seekBarPlanetRotation.setProgress(preferences.getInt("pr", 25));
			seekBarOrbitRotation.setProgress(preferences.getInt("or", 0));
			tableRowAutoChange.setVisibility(preferences.getInt("view", 2) == 2 ? View.VISIBLE : View.GONE);
			buttonSetCustomView.setVisibility(preferences.getInt("view", 2) == 1 ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_parameters_appearance, container, false);			
		// The suffix is captured as final so the listeners below build keys like "viewdd" in
		// daydream mode and "view" otherwise.
		final String dd = ((SettingsActivity)getActivity()).isDayDream() ? "dd" : "";
		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());                
		
		tableRowAutoChange = view.findViewById(R.id.tableRowAutoChange);
		buttonSetCustomView = (Button)view.findViewById(R.id.buttonSetCustomView);
		buttonSetCustomView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A fresh timestamp is stored on each press, so the stored value changes every
				// time even when the press repeats.
				preferences.edit().putLong("setview" + dd, System.currentTimeMillis()).commit();
			}
		});
		spinnerInitialView = (Spinner)view.findViewById(R.id.spinnerInitialView);
		// This listener also fires when initUI calls setSelection, writing back the same value and
		// redoing the visibility toggles.
		spinnerInitialView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int selection, long id) {		
				preferences.edit().putInt("view" + dd, selection).commit();
				tableRowAutoChange.setVisibility(selection == 2 ? View.VISIBLE : View.GONE);
				buttonSetCustomView.setVisibility(selection == 1 ? View.VISIBLE : View.GONE);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});		
		spinnerAnimate = (Spinner)view.findViewById(R.id.spinnerAnimate);
		spinnerAnimate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int selection, long id) {		
				preferences.edit().putInt("anim" + dd, selection).commit();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
		spinnerFadeIn = (Spinner)view.findViewById(R.id.spinnerFadeIn);
		spinnerFadeIn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int selection, long id) {		
				preferences.edit().putInt("fade" + dd, selection).commit();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
		spinnerAutoChange = (Spinner)view.findViewById(R.id.spinnerAutoChange);
		spinnerAutoChange.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int selection, long id) {		
				preferences.edit().putInt("auto" + dd, selection).commit();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
		seekBarPlanetRotation = (SeekBar)view.findViewById(R.id.seekBarPlanetRotation);
		seekBarPlanetRotation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only user drags are stored, so setProgress in initUI does not write back.
				if(fromUser)
					preferences.edit().putInt("pr" + dd, progress).commit();
			}
		});
		seekBarOrbitRotation = (SeekBar)view.findViewById(R.id.seekBarOrbitRotation);
		seekBarOrbitRotation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if(fromUser)
					preferences.edit().putInt("or" + dd, progress).commit();
			}
		});
		 
		this.container = container;
		expand(view);
		return view;
	}
	
	@Override
	public void onResume() {
		// Runs after the views exist and each time the page returns, so the controls show the
		// latest stored values.
		super.onResume();
		initUI();
	}

	@Override
	public void onClick(View v) {
		// Reloads all controls from preferences.
		initUI();
	}
}
