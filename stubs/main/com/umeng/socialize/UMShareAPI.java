/*
 * Stand-in for Umeng share's entry point (com.umeng.socialize.UMShareAPI), which can't be had.
 * ShareAction starts Android's share screen through it; the screen's result, which the sharing
 * activity forwards to onActivityResult, goes to the listener of that share.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    static final int REQUEST_SHARE = 0x5348;

    private static UMShareAPI instance;

    private SHARE_MEDIA pendingPlatform;
    private UMShareListener pendingListener;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    void start(Activity activity, Intent intent, SHARE_MEDIA platform, UMShareListener listener) {
        pendingPlatform = platform;
        pendingListener = listener;
        try {
            activity.startActivityForResult(intent, REQUEST_SHARE);
        } catch (ActivityNotFoundException e) {
            pendingListener = null;
            if (listener != null) {
                listener.onError(platform, e);
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SHARE || pendingListener == null) {
            return;
        }
        UMShareListener listener = pendingListener;
        pendingListener = null;
        if (resultCode == Activity.RESULT_OK) {
            listener.onResult(pendingPlatform);
        } else {
            listener.onCancel(pendingPlatform);
        }
    }
}
