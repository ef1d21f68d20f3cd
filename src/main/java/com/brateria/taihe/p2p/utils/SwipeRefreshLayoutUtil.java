/*
 * Applies five color resources as the refresh spinner's color scheme, and does nothing for a null
 * layout.
 */
package com.brateria.taihe.p2p.utils;

import android.support.v4.widget.SwipeRefreshLayout;

import com.brateria.taihe.p2p.R;

public class SwipeRefreshLayoutUtil {
	public static void initStyle(SwipeRefreshLayout layout) {
		if (layout != null) {
			layout.setColorSchemeResources(R.color.t7, R.color.t6,
					R.color.t5, R.color.t4, R.color.t3);
		}
	}
}
