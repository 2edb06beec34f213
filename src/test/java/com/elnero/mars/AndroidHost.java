/*
 * Drives the app under Robolectric through the calls Android would make, in order. It taps the
 * launcher, attaches a wallpaper preview engine over the service's binder interface, and opens
 * settings from the intent the engine starts. It then starts and stops the daydream, opens the
 * daydream settings, and destroys the engine. Each step's result goes out through print. The
 * static helpers attachPreviewEngine and forgetLicensePolicy are reused by the other tests so that
 * they attach and reset the same way.
 */
package com.elnero.mars;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.WindowManager;

import com.elnero.xl.mars.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Start of the app here (mvn -q test -Dtest=AndroidHost): Robolectric plays Android, and this does
 * Android's part step by step and prints what each step gives back. The tests attach the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidHost {
	/**
	 * Attaches a preview engine of Wallpaper as the wallpaper manager does; what the engine asks for
	 * is then among the application's started activities.
	 */
	static IWallpaperEngine attachPreviewEngine() throws Exception {
		// A one-element array lets the anonymous connection hand the engine back, since a captured
		// local must be effectively final.
		final IWallpaperEngine[] engine = new IWallpaperEngine[1];
		Wallpaper service = Robolectric.setupService(Wallpaper.class);
		// onBind yields the service's binder. attach is given an 800 by 600 size, the preview flag
		// true, display 0 and the system wallpaper flag, as the wallpaper manager would pass them.
		IWallpaperService.Stub.asInterface(service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE))).attach(
				new IWallpaperConnection.Default() {
					@Override
					public void attachEngine(IWallpaperEngine attached, int displayId) {
						engine[0] = attached;
					}
				}, new Binder(), WindowManager.LayoutParams.TYPE_WALLPAPER, true, 800, 600, new Rect(), 0,
				WallpaperManager.FLAG_SYSTEM, null);
		// Attaching posts its work to the main looper; without idling, attachEngine would not have
		// run yet and engine[0] would still be null.
		shadowOf(Looper.getMainLooper()).idle();
		return engine[0];
	}

	/**
	 * The licence policy is kept in a static field; a test's own Android starts without it, as a
	 * fresh process would.
	 */
	static void forgetLicensePolicy() throws Exception {
		Field policy = SettingsActivity.class.getDeclaredField("licensePolicy");
		policy.setAccessible(true);
		// The target is null because the field is static; setting it to null drops the policy kept
		// from any earlier run.
		policy.set(null, null);
	}

	static void print(String step, Object result) {
		System.out.println(step + " -> " + result);
	}

	@Test
	public void run() throws Exception {
		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		Intent preview = shadowOf(launcher).getNextStartedActivity();
		print("tap the launcher icon", preview.getAction() + " " + preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT) + ", launcher finished: " + launcher.isFinishing());

		IWallpaperEngine engine = attachPreviewEngine();
		print("attach a preview engine of Wallpaper", "active engine " + Wallpaper.getActiveEngine() + ", preview: " + Wallpaper.getActiveEngine().isPreview());
		Intent settingsIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		print("the engine asks for", settingsIntent);
		// Makes the engine visible, as the system does once the preview is on screen.
		Wallpaper.getActiveEngine().onVisibilityChanged(true);

		// The engine's own intent is passed in, so the settings screen starts exactly as the
		// engine asked.
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
		print("open the settings screen", settings.mViewPager.getAdapter().getCount() + " tabs, showing " + settings.mTabHost.getCurrentTabTag() + ", firstlaunch now "
				+ PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("firstlaunch", true) + ", toast: " + ShadowToast.getTextOfLatestToast()
				+ ", dialog: " + settings.getSupportFragmentManager().findFragmentByTag("licensing"));

		Dream dream = Robolectric.setupService(Dream.class);
		print("create the Dream", "asks for " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		dream.onDreamingStarted();
		print("start dreaming", "Dream.isDreaming " + Dream.isDreaming);
		dream.onDreamingStopped();
		print("stop dreaming", "Dream.isDreaming " + Dream.isDreaming);

		SettingsActivityDaydream daydreamSettings = Robolectric.buildActivity(SettingsActivityDaydream.class).setup().get();
		print("open SettingsActivityDaydream", daydreamSettings.findViewById(R.id.surfaceView1));

		engine.destroy();
		// Idling lets the posted destroy work run, so the cleared active engine and the finishing
		// settings screen can be read afterwards.
		shadowOf(Looper.getMainLooper()).idle();
		print("destroy the wallpaper engine", "active engine " + Wallpaper.getActiveEngine() + ", settings screen finished: " + settings.isFinishing());
	}
}
