/*
 * Stand-in for Umeng share's Weibo callback screen (com.umeng.socialize.media.WBShareCallBackActivity),
 * which can't be had. Shares here go through Android's own share sheet, which reports back to the
 * sharing screen, so a Weibo callback has nothing left to deliver: the screen closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
