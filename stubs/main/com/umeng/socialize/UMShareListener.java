/*
 * Stand-in for Umeng share's listener (com.umeng.socialize.UMShareListener), which can't be had.
 * ShareAction reports how a share ended through it.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
