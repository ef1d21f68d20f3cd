/*
 * Stand-in for Umeng share's ShareAction (com.umeng.socialize.ShareAction), which can't be had.
 * share() hands the title, text and link to Android's own share screen (ACTION_SEND): straight to
 * the platform's app when it is installed, else to the chooser. The listener hears how it ended.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    private final Activity activity;
    private UMShareListener listener;
    private SHARE_MEDIA platform;
    private String title;
    private String text;
    private String targetUrl;
    private UMImage media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    /**
     * The image is only stored: share() never puts it into the intent, which is sent as
     * text/plain, whereas Umeng's own ShareAction shares the image along with the text.
     */
    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TITLE, title);
        StringBuilder body = new StringBuilder();
        if (!TextUtils.isEmpty(text)) {
            body.append(text);
        }
        if (!TextUtils.isEmpty(targetUrl)) {
            body.append(body.length() > 0 ? " " : "").append(targetUrl);
        }
        send.putExtra(Intent.EXTRA_TEXT, body.toString());

        Intent intent = null;
        String app = platform == null ? null : platform.getPackageName();
        if (app != null) {
            send.setPackage(app);
            if (send.resolveActivity(activity.getPackageManager()) != null) {
                intent = send;
            } else {
                send.setPackage(null);
            }
        }
        if (intent == null) {
            intent = Intent.createChooser(send, title);
        }
        UMShareAPI.get(activity).start(activity, intent, platform, listener);
    }
}
