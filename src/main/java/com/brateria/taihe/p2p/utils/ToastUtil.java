/*
 * Keeps one toast from this class at a time: showNormalToast cancels the one held in the static
 * field before showing a new short toast, and cancelTosat dismisses it.
 */
package com.brateria.taihe.p2p.utils;

import android.content.Context;
import android.widget.Toast;

import com.brateria.taihe.p2p.ThApplication;

/**
 * 
* @ClassName: ToastUtil 
* @Description: toast 
*
 */
public class ToastUtil {
	private static Toast toast = null;

	/**
	 * 
	*
	* Description:  <p>取消Toast</p>
	 */
	public static void cancelTosat() {
		if (toast != null)
			toast.cancel();
	}

	/**
	 * 
	*
	* Description: show普通无图片玻璃的toast
	* @param text
	* @param context
	 */
	public static void showNormalToast(String text, Context context) {
		if (toast != null) {
			toast.cancel();
		}
		// Built on the application instance, not on the caller's context.
		toast = Toast.makeText(ThApplication.getInstance(), text,
				Toast.LENGTH_SHORT);
		toast.show();
	}
	
	
}
