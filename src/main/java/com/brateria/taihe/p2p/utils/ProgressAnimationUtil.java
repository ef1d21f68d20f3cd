/*
 * Animates a LineProgressRunningView from 0 up to a target progress over a fixed duration at
 * constant speed. The constructor only stores the view, the target and the duration. startAnimaton
 * builds and starts a ValueAnimator whose updates push each new integer value into the view and
 * redraw it.
 */
package com.brateria.taihe.p2p.utils;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.animation.LinearInterpolator;

import com.brateria.taihe.p2p.view.LineProgressRunningView;

/**
 * 
* @ClassName: ProgressAnimationUtil 
* @Description: 进度条动画效果 
*
 */
public class ProgressAnimationUtil {
    private int progress;
    private long duration;
    int lastProgress=0;
    LineProgressRunningView targetView;


    /**
     * 
    *
    * Description:进度条动画util
    * @param targetView
    * @param progress
    * @param duration
     */
    public ProgressAnimationUtil(LineProgressRunningView targetView, int progress, long duration) {
        this.targetView = targetView;
        this.progress = progress;
        this.duration = duration;
    }

    @SuppressLint("NewApi")
	public void startAnimaton() {
        ValueAnimator animator = ValueAnimator.ofInt(0, progress);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                // Several frames can round to the same integer, so the view is set and invalidated
                // only on a change; lastProgress starts at 0, so a first frame with value 0 is
                // skipped.
                if (currentValue != lastProgress){
                	lastProgress = currentValue;
                	targetView.setProgress(currentValue);
                	targetView.invalidate();
                }
            }
        });
        animator.start();
    }
}
