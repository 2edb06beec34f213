/*
 * Checks the wallpaper engine and the daydream service as Android starts them, using AndroidHost
 * to attach a preview engine and to clear the licence policy before each test. An attach or a
 * dream creation opens SettingsActivity while firstlaunch has not been cleared. Destroying the
 * engine finishes the settings screen it opened. The daydream settings screen holds no engine and
 * outlives it.
 */
package com.elnero.mars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.IWallpaperEngine;

import com.elnero.xl.mars.R;
import com.renrovik.nativeui.XMODSurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The wallpaper engine and the daydream, attached and started as Android does, and the daydream's
 * settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		AndroidHost.forgetLicensePolicy();
	}

	@Test
	public void engineOpensSettingsOnFirstLaunchAndClosesThemWhenDestroyed() throws Exception {
		IWallpaperEngine engine = AndroidHost.attachPreviewEngine();
		assertTrue(Wallpaper.getActiveEngine().isPreview());
		Intent settingsIntent = shadowOf(app).getNextStartedActivity();
		assertEquals(new ComponentName(app, SettingsActivity.class), settingsIntent.getComponent());
		// The engine starts the activity from a service context, and that start needs
		// FLAG_ACTIVITY_NEW_TASK.
		assertTrue((settingsIntent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
		engine.destroy();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(Wallpaper.getActiveEngine());
		assertTrue(settings.isFinishing());

		// The settings screen built above has already set firstlaunch to false, so a second attach
		// must start nothing.
		engine = AndroidHost.attachPreviewEngine();
		assertNull(shadowOf(app).getNextStartedActivity());
		engine.destroy();
	}

	@Test
	public void dream() {
		Dream dream = Robolectric.setupService(Dream.class);
		assertEquals(new ComponentName(app, SettingsActivity.class), shadowOf(app).getNextStartedActivity().getComponent());
		dream.onDreamingStarted();
		assertTrue(Dream.isDreaming);
		dream.onDreamingStopped();
		assertFalse(Dream.isDreaming);

		// Once firstlaunch is false, creating the dream must start no settings screen.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstlaunch", false).commit();
		Robolectric.setupService(Dream.class);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void daydreamSettingsLeaveTheWallpaperEngineAlone() throws Exception {
		IWallpaperEngine engine = AndroidHost.attachPreviewEngine();
		SettingsActivityDaydream settings = Robolectric.buildActivity(SettingsActivityDaydream.class).setup().get();
		assertTrue(settings.findViewById(R.id.surfaceView1) instanceof XMODSurfaceView);
		// The daydream screen keeps no engine reference, so destroying the wallpaper engine must
		// leave it running.
		assertNull(settings.engine);
		engine.destroy();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(settings.isFinishing());
	}
}
