// Stand-in for the Java side of the native renderer's wallpaper service; the renderer itself is not
// rebuilt here. It keeps track of the active engine and resumes or pauses the renderer through App.
package com.renrovik.nativeui;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.renrovik.core.App;

public abstract class XMODWallpaperService extends WallpaperService {
	private static XMODWallpaperEngine activeEngine;

	/**
	 * The engine created last and not yet destroyed, else null.
	 */
	public static synchronized XMODWallpaperEngine getActiveEngine() {
		return activeEngine;
	}

	public class XMODWallpaperEngine extends Engine {
		public XMODWallpaperEngine(String windowId) {
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			synchronized (XMODWallpaperService.class) {
				activeEngine = this;
			}
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible)
				App.OnResume();
			else
				App.OnPause();
		}

		@Override
		public void onDestroy() {
			synchronized (XMODWallpaperService.class) {
				if (activeEngine == this)
					activeEngine = null;
			}
			super.onDestroy();
		}
	}
}
