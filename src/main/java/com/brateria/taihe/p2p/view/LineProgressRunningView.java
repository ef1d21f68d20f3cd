/*
 * Draws the live part of the dial: the percentage above the ring, two value strings near the
 * centre, and white ticks from 135 degrees up to a sweep set by progress. setNumberText stores the
 * three texts and either redraws at once or hands the view to ProgressAnimationUtil. The ticks
 * themselves follow only the progress field, which changes through setProgress. Tick radii and
 * angles match LineProgressBgView.
 */
package com.brateria.taihe.p2p.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.brateria.taihe.p2p.utils.DensityUtil;
import com.brateria.taihe.p2p.utils.ProgressAnimationUtil;

public class LineProgressRunningView extends View{
	private float cx;// 圆心
    private float cy;
    private Paint paint;
    /**
     * Shown as the percentage text; it is set by setNumberText, separately from progress.
     */
    private int txtTopNumber=0;
    private String txtShouYiNumber="";
    private String txtDuringNumber="";
    /**
     * Tick sweep in percent, where 0 draws no ticks at all.
     */
    private int progress=0;

    private float rProgressGreyLine1 = DensityUtil.dip2px(112); // 进度条背景所在的半径1
    private float rProgressGreyLine2 = DensityUtil.dip2px(92); // 进度条背景所在的半径2
    /**
     * These are kept as fields, so a tick whose angle matches no branch reuses the previous
     * coordinates.
     */
    private float x1=0,x2=0,y1=0,y2=0;

    public LineProgressRunningView(Context context) {
        this(context, null);
    }

    public LineProgressRunningView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineProgressRunningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextAlign(Paint.Align.CENTER);//改变画笔Align变为居中

    }
    @Override
    protected void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
    	paint.setStrokeWidth(0);
        cx = getWidth() / 2;
        cy = DensityUtil.dip2px(300) / 2.0F;
        // 清除背景
        canvas.drawColor(Color.TRANSPARENT);
        // 进度%数值
        paint.setColor(Color.parseColor("#b3ffffff"));
        paint.setTextSize(DensityUtil.dip2px(15));
        // Places the percentage in the top gap of the 120dp ring, lowered by 4dp.
        canvas.drawText(this.txtTopNumber + "%", cx, (cy- DensityUtil.dip2px(120))+DensityUtil.dip2px(8)/2.0F, paint);

        //画进度数字部分
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setTextSize(DensityUtil.dip2px(25));
        canvas.drawText(this.txtShouYiNumber, cx-(DensityUtil.dip2px(16)/2.0F), cy, paint);
        paint.setTextSize(DensityUtil.dip2px(18));
        canvas.drawText(this.txtDuringNumber, cx, cy+DensityUtil.dip2px(25)+DensityUtil.dip2px(20), paint);
        //画进度部分
        if(this.progress!=0){
        	// 半圆进度分成90份 用90条线代替
            paint.setStrokeWidth(2);
            // Each percent adds 2.7 degrees, so 100 reaches 405. For progress 33 the bound is
            // 224.1, so the last tick is at 222, giving 30 ticks in all. Above 100 the angles pass
            // 405, match no branch and redraw the previous tick.
            for (int i = 135; i <= 135D + this.progress * 2.7; i += 3) {
                if (i <= 180) {// 第一象限
                    x1 = (float) (cx - rProgressGreyLine1 * Math.cos(Math.toRadians(180 - i)));
                    y1 = (float) (cy + rProgressGreyLine1 * Math.sin(Math.toRadians(180 - i)));
                    x2 = (float) (cx - rProgressGreyLine2 * Math.cos(Math.toRadians(180 - i)));
                    y2 = (float) (cy + rProgressGreyLine2 * Math.sin(Math.toRadians(180 - i)));
                } else if (180 < i && i <= 270) {// 第二象限
                    x1 = (float) (cx - rProgressGreyLine1 * Math.cos(Math.toRadians(i - 180)));
                    y1 = (float) (cy - rProgressGreyLine1 * Math.sin(Math.toRadians(i - 180)));
                    x2 = (float) (cx - rProgressGreyLine2 * Math.cos(Math.toRadians(i - 180)));
                    y2 = (float) (cy - rProgressGreyLine2 * Math.sin(Math.toRadians(i - 180)));
                } else if (270 < i && i <= 360) {// 第三象限
                    x1 = (float) (cx + rProgressGreyLine1 * Math.cos(Math.toRadians(360 - i)));
                    y1 = (float) (cy - rProgressGreyLine1 * Math.sin(Math.toRadians(360 - i)));
                    x2 = (float) (cx + rProgressGreyLine2 * Math.cos(Math.toRadians(360 - i)));
                    y2 = (float) (cy - rProgressGreyLine2 * Math.sin(Math.toRadians(360 - i)));
                } else if (i > 360 && i <= 405) {// 第四象限
                    x1 = (float) (cx + rProgressGreyLine1 * Math.cos(Math.toRadians(i - 360)));
                    y1 = (float) (cy + rProgressGreyLine1 * Math.sin(Math.toRadians(i - 360)));
                    x2 = (float) (cx + rProgressGreyLine2 * Math.cos(Math.toRadians(i - 360)));
                    y2 = (float) (cy + rProgressGreyLine2 * Math.sin(Math.toRadians(i - 360)));
                }
                canvas.drawLine(x1, y1, x2, y2, paint);
            }
        }
    }
    /**
     * 设置数字和动画
     */
    public void setNumberText(boolean isAnim,int progress,String text2,String text3){
    	this.txtTopNumber=progress;
        this.txtShouYiNumber=text2;
        this.txtDuringNumber=text3;
        // A zero progress redraws here and then still goes on to one of the branches below.
        if(progress==0){
            invalidate();
        }
        if(isAnim){
            // The third argument scales with progress at 30 per percent, so 50 passes 1500.
            new ProgressAnimationUtil(this,progress,progress * 30).startAnimaton();
        }else{
            invalidate();
        }
       
    }
    /**
     * Does not redraw by itself, so a later invalidate is needed for the new sweep to show.
     */
    public void setProgress(int progress) {
		this.progress=progress;
	}
	
}
