/*
 * Watches the touches passing through this layout and turns a rightward drag into a back action.
 * dispatchTouchEvent hands every event to a GestureDetector that calls back into this class.
 * onDown clears a per-gesture flag, and onScroll compares the drag distance with an 80dp
 * threshold. Past it, the hosting FragmentActivity's back stack is popped or the activity
 * finished, once per gesture and only while enabled.
 */
package com.brateria.android.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.brateria.android.device.Logger;
import com.brateria.taihe.p2p.utils.DensityUtil;

/**
 * @ClassName: SlideBackLinearLayout
 * @Description: 侧滑返回LinearLayout控件
 */
@SuppressLint("NewApi")
public class SlideBackLinearLayout extends LinearLayout implements
        GestureDetector.OnGestureListener {

    private Context context;
    private GestureDetector gestureDetector;
    private boolean slideBackTriggered;
    private boolean slideBackEnabled;

    public SlideBackLinearLayout(Context context) {
        super(context);

        this.context = context;

        initGestureDetector();
    }

    public SlideBackLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initGestureDetector();
    }

    public SlideBackLinearLayout(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        initGestureDetector();
    }

    private void initGestureDetector() {
        gestureDetector = new GestureDetector(context, this);
        // Being clickable lets the layout keep receiving the rest of a gesture when no child takes
        // the down event.
        setClickable(true);
        slideBackTriggered = false;
        slideBackEnabled = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event before the children do, so a drag over a child that
        // consumes touches still counts; its result is ignored and normal dispatch sets the return
        // value.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        slideBackTriggered = false;
        // Returning true lets the detector go on to report scrolls for this gesture.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {

        // Measured from the down point, not the per-call distanceX, so a finger down at x=20 and
        // now at x=200 gives 180 pixels however many callbacks came between.
        float dX = e2.getX() - e1.getX();
        Logger.debug("SlideLinearLayout dx:" + dX);

        // 判断向右侧滑距离是否超过阈值
        if (dX > DensityUtil.dip2px(80.0F)) {
            // slideBackTriggered is set here and cleared in onDown, so the back action
            // fires at most once per gesture.
            if (!slideBackTriggered && slideBackEnabled) {

                if (context instanceof FragmentActivity) {
                    FragmentManager supportFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                    // Two or more entries pop only the top one; one or none finishes the activity.
                    if (supportFragmentManager.getBackStackEntryCount() > 1) {
                        supportFragmentManager.popBackStack();
                    } else {
                        ((FragmentActivity) context).finish();
                    }
                }

                // Set even when the context is not a FragmentActivity and nothing ran.
                slideBackTriggered = true;
            }
        }

        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the slide-back flag changes here; onScroll reads it before acting.
        slideBackEnabled = enabled;
    }
}
