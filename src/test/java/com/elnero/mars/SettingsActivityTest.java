/*
 * Exercises the settings activity and its tab fragments under Robolectric, checking each control
 * against the default shared preferences. setUp drops the static licence policy so that each test
 * starts as a fresh process would. drag, select and handle imitate a user change, a spinner choice
 * followed by an idle looper, and an outside app that resolves an intent. Most tests build an
 * activity, act on a view, then read back a preference or the next started activity.
 */
package com.elnero.mars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.elnero.xl.mars.R;
import com.google.android.vending.licensing.Policy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
	Application app;
	SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		// This must run before any activity is built, since a policy left in the static field by
		// an earlier test would skip the licence check.
		AndroidHost.forgetLicensePolicy();
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A change made as the user makes it, so that listeners that store only user changes store it. */
	static void drag(SeekBar seekBar) {
		// A DPAD_RIGHT press moves the bar by its key increment as a user change. Callers compare
		// the bar's new progress with the stored value instead of a fixed number.
		seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
	}

	static void select(View spinner, int position) {
		((Spinner) spinner).setSelection(position);
		idle();
	}

	@Test
	public void settingsScreen() {
		// firstlaunch is set first so the test can see setup clear it.
		prefs.edit().putBoolean("firstlaunch", true).commit();
		ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
		SettingsActivity settings = controller.get();
		assertFalse(prefs.getBoolean("firstlaunch", true));

		assertEquals(5, settings.mViewPager.getAdapter().getCount());
		// Tabs and pager follow each other both ways: tab 3 moves the pager to page 3, and page 4
		// selects the tab tagged Parallax.
		settings.mTabHost.setCurrentTab(3);
		assertEquals(3, settings.mViewPager.getCurrentItem());
		settings.mViewPager.setCurrentItem(4);
		assertEquals("Parallax", settings.mTabHost.getCurrentTabTag());

		// recreate rebuilds the activity as a configuration change would; Parallax must still be
		// the current tab afterwards.
		settings = controller.recreate().get();
		assertEquals("Parallax", settings.mTabHost.getCurrentTabTag());

		settings.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
		assertTrue(settings.isFinishing());
	}

	@Test
	public void licenceCheck() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// LicenseChecker always refuses here, so a fresh activity shows the checking toast and
		// then the dialog carrying the NOT_LICENSED reason.
		assertEquals("Checking License...", ShadowToast.getTextOfLatestToast());
		Fragment dialog = settings.getSupportFragmentManager().findFragmentByTag("licensing");
		assertEquals(app.getString(R.string.license_check_failed_details, Policy.NOT_LICENSED),
				((TextView) dialog.getView().findViewById(R.id.textViewLicensingFailedDescription)).getText().toString());

		// A licensed response is stored before the next build, and that activity must then show no
		// toast and no dialog.
		new LicensePolicyOnetime(app).processServerResponse(Policy.LICENSED, null);
		ShadowToast.reset();
		settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertEquals(0, ShadowToast.shownToastCount());
		assertNull(settings.getSupportFragmentManager().findFragmentByTag("licensing"));
	}

	/**
	 * Parallel arrays: the spinner id at each index is stored under the key stem at the same
	 * index.
	 */
	static final int[] APPEARANCE_SPINNERS = {R.id.spinnerInitialView, R.id.spinnerAnimate, R.id.spinnerFadeIn, R.id.spinnerAutoChange};
	static final String[] APPEARANCE_SPINNER_KEYS = {"view", "anim", "fade", "auto"};

	/**
	 * dd is the key suffix: empty for the wallpaper screen and "dd" for the daydream one, so one
	 * routine checks both key sets. With the initial view at position 1, the custom-view button
	 * shows and the auto-change row is hidden; position 2 reverses both.
	 */
	void checkAppearance(SettingsActivity settings, String dd) {
		for (int i = 0; i < APPEARANCE_SPINNERS.length; i++) {
			select(settings.findViewById(APPEARANCE_SPINNERS[i]), 1);
			assertEquals(APPEARANCE_SPINNER_KEYS[i] + dd, 1, prefs.getInt(APPEARANCE_SPINNER_KEYS[i] + dd, -1));
		}
		SeekBar planet = (SeekBar) settings.findViewById(R.id.seekBarPlanetRotation);
		SeekBar orbit = (SeekBar) settings.findViewById(R.id.seekBarOrbitRotation);
		drag(planet);
		drag(orbit);
		assertEquals(planet.getProgress(), prefs.getInt("pr" + dd, -1));
		assertEquals(orbit.getProgress(), prefs.getInt("or" + dd, -1));
		View button = settings.findViewById(R.id.buttonSetCustomView);
		View row = settings.findViewById(R.id.tableRowAutoChange);
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals(View.GONE, row.getVisibility());
		// Only the presence of the setview key is checked, not its value.
		button.performClick();
		assertTrue(prefs.contains("setview" + dd));
		select(settings.findViewById(R.id.spinnerInitialView), 2);
		assertEquals(View.GONE, button.getVisibility());
		assertEquals(View.VISIBLE, row.getVisibility());
	}

	@Test
	public void appearance() {
		checkAppearance(Robolectric.buildActivity(SettingsActivity.class).setup().get(), "");
		// Clearing between the two screens lets the last assertion show that the daydream screen
		// wrote no unsuffixed key.
		prefs.edit().clear().commit();
		checkAppearance(Robolectric.buildActivity(SettingsActivityDaydream.class).setup().get(), "dd");
		assertFalse(prefs.contains("view"));
	}

	@Test
	public void graphics() {
		// Stored before the activity exists, brightness 70 and lens flare off must appear instead
		// of the defaults, proving onResume loads them.
		prefs.edit().putInt("brightness", 70).putBoolean("lens_flare", false).commit();
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertEquals(70, ((SeekBar) settings.findViewById(R.id.seekBarBrightness)).getProgress());
		CheckBox lensFlare = (CheckBox) settings.findViewById(R.id.checkBoxLensFlare);
		assertFalse(lensFlare.isChecked());

		int[] seekBars = {R.id.seekBarDayOfYear, R.id.seekBarBrightness, R.id.seekBarAmbient, R.id.seekBarBrightnessStars};
		String[] keys = {"day_of_year", "brightness", "ambient", "brightness_stars"};
		for (int i = 0; i < seekBars.length; i++) {
			SeekBar seekBar = (SeekBar) settings.findViewById(seekBars[i]);
			drag(seekBar);
			assertEquals(keys[i], seekBar.getProgress(), prefs.getInt(keys[i], -1));
		}
		select(settings.findViewById(R.id.spinnerTextureQuality), 2);
		assertEquals(2, prefs.getInt("texture_quality", -1));
		// The box starts unchecked, so the click turns it on and true is stored.
		lensFlare.performClick();
		assertTrue(prefs.getBoolean("lens_flare", false));
	}

	@Test
	public void parallax() {
		// With both locks true, the constraints spinner must open at position 3. Position 1 then
		// stores lock_y only, and position 2 stores lock_x only.
		prefs.edit().putBoolean("lock_x", true).putBoolean("lock_y", true).commit();
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		idle();
		Spinner constraints = (Spinner) settings.findViewById(R.id.spinnerConstraints);
		assertEquals(3, constraints.getSelectedItemPosition());
		select(constraints, 1);
		assertTrue(prefs.getBoolean("lock_y", false));
		assertFalse(prefs.getBoolean("lock_x", true));
		select(constraints, 2);
		assertFalse(prefs.getBoolean("lock_y", true));
		assertTrue(prefs.getBoolean("lock_x", false));
		select(settings.findViewById(R.id.spinnerMoveZoomOptions), 2);
		assertEquals(2, prefs.getInt("mzo", -1));

		// The daydream screen lacks the swipe-mode and constraints spinners. Its move-zoom spinner
		// shows 2, the value stored under mzo just above, so both screens share that key.
		SettingsActivity daydream = Robolectric.buildActivity(SettingsActivityDaydream.class).setup().get();
		assertNull(daydream.findViewById(R.id.spinnerSwipeMode));
		assertNull(daydream.findViewById(R.id.spinnerConstraints));
		assertEquals(2, ((Spinner) daydream.findViewById(R.id.spinnerMoveZoomOptions)).getSelectedItemPosition());
	}

	/** Lets an activity outside the app handle intent. */
	static void handle(Application app, Intent intent) {
		// The resolver entry names a package and class outside the app, so the intent resolves to
		// another app's activity.
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "other";
		info.activityInfo.name = "Other";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
	}

	void handle(String uri) {
		handle(app, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}

	String click(SettingsActivity settings, int button) {
		settings.findViewById(button).performClick();
		Intent started = shadowOf(app).getNextStartedActivity();
		// Gives the data URI of the intent the click started, or null when none was started.
		return started == null ? null : started.getDataString();
	}

	@Test
	public void info() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertEquals("fb://page/1234567890", click(settings, R.id.facebookbutton));
		assertEquals("twitter://user?screen_name=ExampleStudio", click(settings, R.id.twitterbutton));
		assertEquals("https://plus.google.com/+ExampleStudio", click(settings, R.id.plusbutton));
		assertEquals(app.getString(R.string.visit_homepage_url), click(settings, R.id.homepagebutton));

		// From here only resolvable intents start. The Facebook and Twitter app URIs have no
		// handler, so those buttons must fall back to the mobile pages registered below. The
		// homepage, left unregistered, starts nothing.
		shadowOf(app).checkActivities(true);
		handle("https://m.facebook.com/ExampleStudio");
		handle("https://mobile.twitter.com/ExampleStudio");
		assertEquals("https://m.facebook.com/ExampleStudio", click(settings, R.id.facebookbutton));
		assertEquals("https://mobile.twitter.com/ExampleStudio", click(settings, R.id.twitterbutton));
		assertNull(click(settings, R.id.homepagebutton));
	}

	@Test
	public void more() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertEquals(app.getString(R.string.rate_me_url), click(settings, R.id.button_rate_me));
		assertEquals(app.getString(R.string.more_apps_url), click(settings, R.id.button_play_store));

		settings.findViewById(R.id.button_share).performClick();
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(app.getString(R.string.share_me), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertEquals(app.getString(R.string.share_me_url), share.getStringExtra(Intent.EXTRA_TEXT));

		// The store URI is now unresolvable, so the button must start the fallback page registered
		// next.
		shadowOf(app).checkActivities(true);
		handle(app.getString(R.string.more_apps_url_fallback));
		assertEquals(app.getString(R.string.more_apps_url_fallback), click(settings, R.id.button_play_store));
	}

	@Test
	public void expandingFragmentSizing() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		ExpandingFragment fragment = new ExpandingFragment();
		settings.getSupportFragmentManager().beginTransaction().add(fragment, "sizing").commit();
		idle();
		// The fragment is added without a view, and a 0 by 0 container is set by hand so that the
		// size expand gives can be read from the layout params.
		fragment.container = new FrameLayout(settings);
		fragment.container.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
		Display display = settings.getWindowManager().getDefaultDisplay();

		// expand only grows the container. A 100 by 50 view sets it, 40 by 20 leaves it at 100 by
		// 50, and 100000 by 100000 is capped at 90% of the display width and 80% of its height.
		fragment.expand(sized(settings, 100, 50));
		assertEquals(100, fragment.container.getLayoutParams().width);
		assertEquals(50, fragment.container.getLayoutParams().height);
		fragment.expand(sized(settings, 40, 20));
		assertEquals(100, fragment.container.getLayoutParams().width);
		assertEquals(50, fragment.container.getLayoutParams().height);
		fragment.expand(sized(settings, 100000, 100000));
		assertEquals((int) (display.getWidth() * 0.9f), fragment.container.getLayoutParams().width);
		assertEquals((int) (display.getHeight() * 0.8f), fragment.container.getLayoutParams().height);
	}

	static View sized(Context context, int width, int height) {
		View view = new View(context);
		view.setMinimumWidth(width);
		view.setMinimumHeight(height);
		return view;
	}
}
