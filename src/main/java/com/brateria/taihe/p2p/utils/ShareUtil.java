/*
 * Builds an Umeng share action from a title, text, target URL and an app icon, then starts the
 * share. Every share reports back to one shared listener.
 */
package com.brateria.taihe.p2p.utils;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 分享：把网址、文字和标题交给友盟分享，与邀请好友页相同；不指定平台，由用户选择。
 */
public class ShareUtil {

    /**
     * One static listener serves every share. Only errors do anything: their stack trace is
     * logged. Results and cancels are ignored.
     */
    private static final UMShareListener listener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {}

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtil.LogE("", Log.getStackTraceString(t));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {}
    };

    public static void share(int icon, Activity activity, String url, String text, String title) {
        // The icon resource is decoded into a bitmap on the caller's thread, and that bitmap is
        // the image attached to the share.
        UMImage image = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), icon));
        new ShareAction(activity).setCallback(listener)
                .withTitle(title)
                .withText(text)
                .withTargetUrl(url)
                .withMedia(image)
                .share();
    }
}
