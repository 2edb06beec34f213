/*
 * A daydream service that loads the native library, marks the app licensed when the settings
 * screen's check passes, and opens settings while the stored first-launch flag is still true.
 * While dreaming it hides the active wallpaper engine and shows it again afterwards, and it
 * records the dream state in a static flag.
 */
package com.elnero.mars;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.renrovik.core.App;
import com.renrovik.core.LibraryLoader;
import com.renrovik.nativeui.XMODDreamService;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class Dream extends XMODDreamService {
	static boolean isDreaming = false;

	@Override
	public void onCreate() {
		super.onCreate();
		LibraryLoader.Load(getApplicationContext(), "libMars");
		if(SettingsActivity.isLicensed(getApplicationContext()))
			App.SetLicensed();
		
		//open the settings on first launch
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// The key defaults to true when absent, and this class only reads it, so settings open on
		// every create until the flag is stored as false.
		if(preferences.getBoolean("firstlaunch", true)) {
      		// NEW_TASK is required because a service, not an activity, starts this.
      		Intent intent = new Intent(getApplicationContext(), SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
      		startActivity(intent);
      	}

		this.setWindowID("MyApplication");
	}

	@Override
	public void onDreamingStarted() {
		// The wallpaper is hidden before the dream starts so both don't render at once.
		if(Wallpaper.getActiveEngine() != null)
			Wallpaper.getActiveEngine().onVisibilityChanged(false);
		super.onDreamingStarted();
		
		isDreaming = true;
	}
	
	@Override
	public void onDreamingStopped() {
		super.onDreamingStopped();
		isDreaming = false;
		
		// The wallpaper is resumed only if its engine still reports itself visible.
		if(Wallpaper.getActiveEngine() != null && Wallpaper.getActiveEngine().isVisible())
			Wallpaper.getActiveEngine().onVisibilityChanged(true);
	}
	
}
