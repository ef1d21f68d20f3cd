/*
 * Stand-in for Umeng share's image (com.umeng.socialize.media.UMImage), which can't be had. It
 * holds the picture a share carries; Android's text share that ShareAction uses sends no picture.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
