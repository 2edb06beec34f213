package com.renrovik.core;

import android.content.Context;

/**
 * Loads the native renderer and hands it the context. Safe to call again and again: the JVM loads
 * a library once, and Init only replaces the context.
 */
public class LibraryLoader {
	/**
	 * name is the library's file name without ".so", e.g. "libMars" for libMars.so.
	 */
	public static void Load(Context context, String name) {
		System.loadLibrary(name.startsWith("lib") ? name.substring(3) : name);
		App.Init(context);
	}
}
