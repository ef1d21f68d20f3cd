/*
 * Writes info, error and debug messages under one fixed tag, each gated by the shared static
 * enabled flag.
 */
package com.brateria.android.device;

import android.util.Log;

public class Logger {
	/**
	 * Public and mutable, so any caller can silence all three methods at once by setting it to
	 * false.
	 */
	public static boolean enabled = true;
	
	public static void info(String message){
		if (enabled) Log.i("BrateriaAndroidLog", message);
	}

	public static void error(String message){
		if (enabled) Log.e("BrateriaAndroidLog", message);
	}
	
	public static void debug(String message){
		if(enabled) Log.d("BrateriaAndroidLog", message);
	}
}
