/*
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), which can't be had. It keeps
 * what the app reports: a session per resumed activity and the time spent on each page, written
 * to the log instead of sent to Umeng.
 */
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";
    private static final Map<String, Long> pageStarts = new HashMap<String, Long>();
    private static final Map<String, Long> sessionStarts = new HashMap<String, Long>();

    public static synchronized void onPageStart(String page) {
        pageStarts.put(page, SystemClock.elapsedRealtime());
    }

    public static synchronized void onPageEnd(String page) {
        Long start = pageStarts.remove(page);
        if (start != null) {
            Log.i(TAG, "page " + page + ": " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }

    public static synchronized void onResume(Context context) {
        sessionStarts.put(context.getClass().getName(), SystemClock.elapsedRealtime());
    }

    public static synchronized void onPause(Context context) {
        Long start = sessionStarts.remove(context.getClass().getName());
        if (start != null) {
            Log.i(TAG, "session " + context.getClass().getName() + ": "
                    + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
