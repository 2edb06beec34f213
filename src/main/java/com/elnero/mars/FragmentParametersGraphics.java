/*
 * Shows the graphics settings and keeps them in the default shared preferences. There are four
 * seek bars, a texture-quality spinner and a lens-flare check box. onCreateView finds each widget
 * and attaches a listener that commits every change under a fixed key. onResume then loads the
 * stored values, or defaults, through initUI. Because the listeners are attached before initUI
 * first runs, a load that moves a widget passes through the same listener, so what is shown and
 * what is stored stay equal.
 */
package com.elnero.mars;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.elnero.xl.mars.R;

/**
 * Graphics settings. The keys carry no "dd" suffix, so wallpaper and daydream share these values.
 */
public class FragmentParametersGraphics extends ExpandingFragment {
	protected SeekBar seekBarDayOfYear;
	protected SeekBar seekBarBrightness;
	protected SeekBar seekBarAmbient;
	protected SeekBar seekBarBrightnessStars;
	protected Spinner spinnerTextureQuality;
	protected CheckBox checkBoxLensFlare;
	protected SharedPreferences preferences;

	/**
	 * Defaults apply when a key is absent: day 180, brightness 50, ambient 20, star brightness 50,
	 * texture quality index 1, lens flare on. It runs from onResume, so values changed elsewhere
	 * while this screen was paused show again when it returns.
	 */
	protected void initUI() {
		seekBarDayOfYear.setProgress(preferences.getInt("day_of_year", 180));
		seekBarBrightness.setProgress(preferences.getInt("brightness", 50));
		seekBarAmbient.setProgress(preferences.getInt("ambient", 20));
		seekBarBrightnessStars.setProgress(preferences.getInt("brightness_stars", 50));
		spinnerTextureQuality.setSelection(preferences.getInt("texture_quality", 1));
		checkBoxLensFlare.setChecked(preferences.getBoolean("lens_flare", true));
	}

	/**
	 * Stores every change of the bar under key, so setProgress in initUI writes the same value back.
	 */
	private SeekBar storeProgress(View view, int id, final String key) {
		SeekBar seekBar = (SeekBar)view.findViewById(id);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Every change is stored whether or not fromUser is set, and commit writes
				// synchronously, so the value is on disk before the next change arrives.
				preferences.edit().putInt(key, progress).commit();
			}
		});
		return seekBar;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_parameters_graphics, container, false);
		// These are the same default preferences that initUI reads and every listener writes.
		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());

		seekBarDayOfYear = storeProgress(view, R.id.seekBarDayOfYear, "day_of_year");
		seekBarBrightness = storeProgress(view, R.id.seekBarBrightness, "brightness");
		seekBarAmbient = storeProgress(view, R.id.seekBarAmbient, "ambient");
		seekBarBrightnessStars = storeProgress(view, R.id.seekBarBrightnessStars, "brightness_stars");

		spinnerTextureQuality = (Spinner)view.findViewById(R.id.spinnerTextureQuality);
		spinnerTextureQuality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int selection, long id) {
				// The position itself is stored, for example 2 for the third entry, so the order
				// of the spinner's entries fixes what each stored number means.
				preferences.edit().putInt("texture_quality", selection).commit();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});

		checkBoxLensFlare = (CheckBox)view.findViewById(R.id.checkBoxLensFlare);
		checkBoxLensFlare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				preferences.edit().putBoolean("lens_flare", isChecked).commit();
			}
		});

		// Must precede expand(), which does nothing without a container.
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
