/*
 * Sends debug, error, info and warning messages to android.util.Log only while canPrintLog is
 * true; it starts false and nothing in this class changes it.
 */
package com.brateria.taihe.p2p.utils;

import android.util.Log;

public class LogUtil {
	private static boolean canPrintLog = false;

	public static void LogD(String tag, String msg) {
		if (canPrintLog) {
			Log.d(tag, msg);
		}
	}

	public static void LogE(String tag, String msg) {
		if (canPrintLog) {
			Log.e(tag, msg);
		}
	}

	public static void LogI(String tag, String msg) {
		if (canPrintLog) {
			Log.i(tag, msg);
		}
	}

	public static void LogW(String tag, String msg) {
		if (canPrintLog) {
			Log.w(tag, msg);
		}
	}
}
