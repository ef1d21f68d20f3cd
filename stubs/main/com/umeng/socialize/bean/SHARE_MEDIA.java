/*
 * Stand-in for Umeng share's platform enum (com.umeng.socialize.bean.SHARE_MEDIA), which can't be
 * had. Each platform names the Android app that shares to it; EMAIL leaves the choice to the user.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    EMAIL(null),
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    SINA("com.sina.weibo"),
    QZONE("com.qzone");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    /** The app that shares to this platform, or null to let the user choose. */
    public String getPackageName() {
        return packageName;
    }
}
