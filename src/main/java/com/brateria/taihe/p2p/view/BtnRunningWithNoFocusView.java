/*
 * A TextView that keeps its marquee running by staying on one line, repeating forever and always
 * reporting that it has focus. Each constructor runs the same setup.
 */
package com.brateria.taihe.p2p.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯公告：不用取得焦点，文字一直滚动
 */
public class BtnRunningWithNoFocusView extends TextView {

    public BtnRunningWithNoFocusView(Context context) {
        super(context);
        init();
    }

    public BtnRunningWithNoFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BtnRunningWithNoFocusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // A marquee only scrolls text that stays on a single line, so this setting is needed for
        // the scrolling to happen.
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee repeat indefinitely.
        setMarqueeRepeatLimit(-1);
    }

    /**
     * 跑马灯只在有焦点时滚动，这里总是当作有焦点
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
