/*
 * Reports screen size in pixels and builds a repeatable identifier string from phone and
 * secure-settings IDs.
 */
package com.brateria.android.device;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.UUID;

public class DeviceInfo {
	public static int[] getScreenSize(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Element 0 is width and element 1 is height.
		return new int[] { dm.widthPixels, dm.heightPixels };
	}

	public static String getDeviceUuid(Context context) {
		final TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		final String tmDevice, tmSerial, androidId;
		// Prefixing "" turns a null ID into the text "null", so hashCode can still be called on a
		// missing value.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// The Android ID hash forms the high long; the device hash shifted left 32 bits is OR'd
		// with the serial hash to form the low long.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32)| tmSerial.hashCode());
		return deviceUuid.toString();
	}
}
