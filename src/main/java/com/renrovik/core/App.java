/*
 * Stores one shared Context through synchronized Init and accessor, declares native pause, resume
 * and license hooks, and reports display rotation.
 */
package com.renrovik.core;

import android.content.Context;
import android.view.WindowManager;

public class App {
	static Context jni_context;
	public static synchronized void Init(Context context)
	{
		jni_context=context;
	}

	public static synchronized Context jni_getApplicationContext()
	{
		return jni_context;
	}
	
	public static native void OnPause();
	public static native void OnResume();
	public static native void SetLicensed();
	

	/**
	 * Init must run first; otherwise jni_context is null and this throws NullPointerException.
	 */
	public static int getRotation()
	{
		WindowManager wm=(WindowManager) jni_context.getSystemService(Context.WINDOW_SERVICE);
	 	return wm.getDefaultDisplay().getRotation();
	}
	
	
}
