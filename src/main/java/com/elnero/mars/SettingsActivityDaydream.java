/*
 * Runs the settings screen in daydream mode: the flag set in the constructor makes the base class
 * use the daydream layout and skip the engine and registry work, and this class loads "libMars"
 * and forwards resume and pause to its own surface view.
 */
package com.elnero.mars;

import android.os.Bundle;

import com.elnero.xl.mars.R;
import com.renrovik.core.LibraryLoader;
import com.renrovik.nativeui.XMODSurfaceView;

public class SettingsActivityDaydream extends SettingsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        LibraryLoader.Load(getApplicationContext(), "libMars");
        
        surfaceView = (XMODSurfaceView) findViewById(R.id.surfaceView1);
        surfaceView.setWindowId("MyApplication");
    }

    XMODSurfaceView surfaceView;
    
    public SettingsActivityDaydream() {
    	isDayDream = true;
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Needs onCreate to have bound surfaceView first, which the activity lifecycle ensures.
        surfaceView.getSurface().setMode(3);
        surfaceView.onResume();
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	surfaceView.onPause();
    }
}
