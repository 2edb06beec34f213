/*
 * A launcher entry that sends the user to the system live wallpaper picker and then finishes at
 * once. It first asks for this package's Wallpaper service preselected, then falls back to the
 * generic chooser with a hint toast, and finally to a toast naming the app.
 */
package com.elnero.mars;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.elnero.xl.mars.R;

public class LauncherActivity extends Activity {
	@SuppressLint("InlinedApi")
	@Override
	protected void onResume() {
		super.onResume();

		//use intents to open live wallpaper picker to use the service
		try {
			// This asks the system to preview this app's Wallpaper component directly; it throws
			// when no activity handles the action.
			startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
			new ComponentName(getPackageName(), "com.elnero.mars.Wallpaper")));
		} 
		catch(Exception ex1) {
			try {
				// NO_HISTORY keeps the chooser off the back stack; the user must find the
				// wallpaper by name, which the toast explains.
				startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
				//inform how to pick the wallpaper
				Toast toast = new Toast(this);
				toast.setDuration(Toast.LENGTH_LONG);
				toast.setView(getLayoutInflater().inflate(R.layout.pick_wallpaper_toast, null));
				((TextView)toast.getView().findViewById(R.id.textViewPickWallpaperToast)).setText(getString(R.string.pick_wallpaper_guide) + " \"" + getString(R.string.app_name) + "\"" );
				toast.show();
			}
			catch(Exception ex2) {
				// The last resort, reached when neither picker can be started, only tells the user
				// this is a wallpaper.
				Toast.makeText(this, getString(R.string.i_am_a_wallpaper) + " \"" + getString(R.string.app_name) + "\"", Toast.LENGTH_LONG).show();
			}
		}

		// This runs in every branch, so the activity never stays on screen.
		finish();
	}
}
