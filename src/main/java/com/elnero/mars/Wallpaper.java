/*
 * Provides the live wallpaper, whose engine loads "libMars", marks the app licensed when the
 * cached policy allows it, and opens SettingsActivity on launch until that screen clears the
 * "firstlaunch" flag. Destroying an engine closes every registered settings screen, and becoming
 * visible is held back while Dream.isDreaming is set.
 */
package com.elnero.mars;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.renrovik.core.App;
import com.renrovik.core.LibraryLoader;
import com.renrovik.nativeui.XMODWallpaperService;

public class Wallpaper extends XMODWallpaperService {
    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new MyEngine();
    }

    public class MyEngine extends XMODWallpaperEngine {
        public MyEngine() {
            super("MyApplication");
        }
        
        @Override
        public void onDestroy() {
            super.onDestroy();
            SettingsActivity.finishAll();
        }
        
        @Override
        public void onCreate(SurfaceHolder surfaceHolder){
        	super.onCreate(surfaceHolder);
        	
            LibraryLoader.Load(getApplicationContext(), "libMars");
            
            if (SettingsActivity.isLicensed(getApplicationContext())) {
            	App.SetLicensed();
            }
            
            //We need to check if this is the first launch of the app. If yes show the prefs dialog
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // Defaults to true, so settings open until SettingsActivity.onResume has stored false.
            boolean firstLaunch = prefs.getBoolean("firstlaunch", true);
            if (firstLaunch) {
                // A service context has no task of its own, so NEW_TASK is needed to start the
                // activity.
                startActivity(
                new Intent(getApplicationContext(), SettingsActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                // Below JELLY_BEAN_MR1 the dream flag is not consulted; above it, any Throwable
                // while reading it falls back to showing the wallpaper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    try {
                        if (!Dream.isDreaming) {
                            super.onVisibilityChanged(visible);
                        }
                    } catch (Throwable t) {
                        super.onVisibilityChanged(visible);
                    }
                } else {
                    super.onVisibilityChanged(visible);
                }
            } else {
                // Hiding is always passed on, whatever the dream state.
                super.onVisibilityChanged(false);
            }
        }
    }
}
