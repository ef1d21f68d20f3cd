/*
 * Converts between dp and pixels using the app's display density, adding 0.5 so that a caller
 * truncating to int gets the nearest whole value.
 */
package com.brateria.taihe.p2p.utils;

import com.brateria.taihe.p2p.ThApplication;

public class DensityUtil {

	public static float dip2px(float dp) {
		final float scale = ThApplication.getInstance().getResources().getDisplayMetrics().density;
		return dp * scale + 0.5f;
	}

	public static float px2dip(float px) {
		final float scale = ThApplication.getInstance().getResources().getDisplayMetrics().density;
		return px / scale + 0.5f;
	}
}
