/*
 * Reads the running package's version name, returning an empty string when it is unset or the
 * lookup fails.
 */
package com.brateria.android.device;

import android.content.Context;

public class AppVersion {
	public static String getVersionName(Context context) {
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(context
					.getPackageName(), 0).versionName;

			// Null and empty both become "", so the result is never null.
			if (versionName == null || versionName.length() <= 0) {
				versionName = "";
			}
		} catch (Exception e) {
			Logger.error(e.getLocalizedMessage());
		}

		return versionName;
	}
}
