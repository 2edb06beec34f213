// Stand-in for the Java side of the native renderer's daydream; the renderer itself is not rebuilt
// here. Its XMODSurfaceView is the dream's content and runs while dreaming.
package com.renrovik.nativeui;

import android.service.dreams.DreamService;

public class XMODDreamService extends DreamService {
	private XMODSurfaceView surfaceView;

	@Override
	public void onCreate() {
		super.onCreate();
		surfaceView = new XMODSurfaceView(this);
	}

	public void setWindowID(String windowId) {
		surfaceView.setWindowId(windowId);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		setContentView(surfaceView);
	}

	@Override
	public void onDreamingStarted() {
		super.onDreamingStarted();
		surfaceView.onResume();
	}

	@Override
	public void onDreamingStopped() {
		surfaceView.onPause();
		super.onDreamingStopped();
	}
}
