/*
 * A circular image view with no behaviour of its own: each constructor only forwards to
 * CircleImageView.
 */
package com.brateria.taihe.p2p.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brateria.android.common.widget.CircleImageView;

/**
 * 圆形用户头像，即 CircleImageView
 */
public class CircleUserImgView extends CircleImageView {

    public CircleUserImgView(Context context) {
        super(context);
    }

    public CircleUserImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleUserImgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
