/*
 * A pager dot indicator that adds nothing of its own: each constructor only forwards to
 * CircleIndicator.
 */
package com.brateria.taihe.p2p.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brateria.android.common.widget.circlevp.CircleIndicator;

/**
 * 首页精品推荐轮播的圆点指示器，即 CircleIndicator
 */
public class HomepageIndicator extends CircleIndicator {

    public HomepageIndicator(Context context) {
        super(context);
    }

    public HomepageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
