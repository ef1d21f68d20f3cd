/*
 * Shows long-duration messages through one shared Toast, so a new call swaps the text of the
 * existing toast instead of queuing another one.
 */
package com.brateria.android.common.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * 消息提示工具
 *
 */
public class ToastUtils {

    /**
     * 复用的提示
     */
    private static Toast toast;
    
    /**
     * 单例显示toast，已有toast时只替换文字
     * @param context
     * @param msg
     */
    public static void showToast(Context context, CharSequence msg) {
    	if(toast == null){
    		// The application context is used because the Toast sits in a static field and
    		// outlives the caller.
    		toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
		}else {
			toast.setText(msg);
		}
    	toast.show();
    }

}
