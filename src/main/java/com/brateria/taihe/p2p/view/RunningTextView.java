/*
 * Counts a number up or down on screen. playNumber shows the start value, then the view runs
 * itself as a Runnable every FRAME_INTERVAL ms, showing an evenly spaced value each frame until
 * the target on the last frame.
 */
package com.brateria.taihe.p2p.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 数字滚动的 TextView：playNumber 后从 setStartNmb 的值开始，经过 setFrames 帧数到目标值
 */
public class RunningTextView extends TextView implements Runnable {

    /** 每帧间隔（毫秒） */
    static final long FRAME_INTERVAL = 30;

    private int startNmb = 0;
    private int frames = 25;
    private boolean isSub = false;
    private double target;
    private int frame;

    public RunningTextView(Context context) {
        super(context);
    }

    public RunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RunningTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setStartNmb(int startNmb) {
        this.startNmb = startNmb;
    }

    public void setFrames(int frames) {
        this.frames = frames;
    }

    /**
     * @param isSub true 时显示两位小数，false 时只显示整数
     */
    public void setIsSub(boolean isSub) {
        this.isSub = isSub;
    }

    /**
     * 从起始值滚动到 number
     */
    public void playNumber(double number) {
        // Any animation still running is cancelled first, so a new call restarts the count and the
        // two animations do not interleave.
        removeCallbacks(this);
        target = number;
        frame = 0;
        showNumber(startNmb);
        post(this);
    }

    @Override
    public void run() {
        frame++;
        // When frames is 0 or less, the first run shows the target at once, and the division below
        // is never reached.
        if (frame >= frames) {
            showNumber(target);
            return;
        }
        // Linear step. From 0 to 100 over 25 frames: frame 1 shows 4, frame 24 shows 96, and frame
        // 25 shows 100, about 720 ms after the first frame.
        showNumber(startNmb + (target - startNmb) * frame / frames);
        postDelayed(this, FRAME_INTERVAL);
    }

    private void showNumber(double number) {
        // The integer form casts to long, which drops the fraction toward zero; 99.9 shows as 99.
        setText(isSub ? String.format("%.2f", number) : String.valueOf((long) number));
    }
}
