/*
 * Checks what LauncherActivity does when tapped. Normally it asks for the live-wallpaper preview
 * of Wallpaper and finishes. When no activity resolves that request, it shows a toast; once the
 * chooser can be resolved, it opens the live-wallpaper chooser with a guide toast instead. It
 * finishes in every case.
 */
package com.elnero.mars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.elnero.xl.mars.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
	Application app = RuntimeEnvironment.getApplication();

	@Test
	public void asksForThePreviewOfThisWallpaper() {
		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		Intent preview = shadowOf(app).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
		assertEquals(new ComponentName(app, Wallpaper.class), preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void fallsBackToTheChooserThenToAToast() {
		// With checkActivities on, Robolectric fails any start that no registered activity
		// resolves, so the preview request fails here as on a device without a handler.
		shadowOf(app).checkActivities(true);
		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		assertEquals(app.getString(R.string.i_am_a_wallpaper) + " \"" + app.getString(R.string.app_name) + "\"", ShadowToast.getTextOfLatestToast());
		assertTrue(launcher.isFinishing());

		// Only the chooser gets an outside handler, and the preview still has none, so this second
		// launch must take the chooser path.
		SettingsActivityTest.handle(app, new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
		launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
		assertEquals(app.getString(R.string.pick_wallpaper_guide) + " \"" + app.getString(R.string.app_name) + "\"",
				((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textViewPickWallpaperToast)).getText().toString());
		assertTrue(launcher.isFinishing());
	}
}
