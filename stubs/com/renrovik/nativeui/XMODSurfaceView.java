// Stand-in for the native renderer's view, which is not rebuilt here: it resumes and pauses the
// renderer through App and keeps the window id and mode it is given.
package com.renrovik.nativeui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.renrovik.core.App;

public class XMODSurfaceView extends SurfaceView {
	private final RenderSurface surface = new RenderSurface();
	private String windowId;

	public XMODSurfaceView(Context context) {
		super(context);
	}

	public XMODSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setWindowId(String windowId) {
		this.windowId = windowId;
	}

	public RenderSurface getSurface() {
		return surface;
	}

	public void onResume() {
		App.OnResume();
	}

	public void onPause() {
		App.OnPause();
	}

	/**
	 * The renderer's surface; its mode picks what the renderer draws.
	 */
	public static class RenderSurface {
		private int mode;

		public void setMode(int mode) {
			this.mode = mode;
		}
	}
}
