/*
 * Draws the static dial: a "%" sign, two translucent arcs on a 120dp ring, two centred labels and
 * a full fan of tick marks between radii 92dp and 112dp. Everything is recomputed in onDraw from
 * the view width and fixed dp values, so the only state kept between draws is the shared Paint.
 * LineProgressRunningView draws its ticks at the same radii and angles.
 */
package com.brateria.taihe.p2p.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brateria.taihe.p2p.utils.DensityUtil;

@SuppressLint("DrawAllocation")
public class LineProgressBgView extends View {
    /**
     * Set from the width on every draw, while the vertical centre stays at a fixed 150dp.
     */
    private float cx;// 圆心
    private float cy = DensityUtil.dip2px(300) / 2.0F;
    private float rCircleLine = DensityUtil.dip2px(120); // 包围进度条的圆的半径
    private float rProgressGreyLine1 = DensityUtil.dip2px(112); // 进度条背景所在的半径1
    private float rProgressGreyLine2 = DensityUtil.dip2px(92); // 进度条背景所在的半径2

    private Paint paint;

    public LineProgressBgView(Context context) {
        this(context, null);
    }

    public LineProgressBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineProgressBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextAlign(Paint.Align.CENTER);//改变画笔Align变为居中
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        cx = getWidth() / 2;
        paint.setStrokeWidth(0);
        // 清除背景
        canvas.drawColor(Color.TRANSPARENT);

        // 进度%数值
        paint.setTextSize(DensityUtil.dip2px(12));
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawText("%", cx + DensityUtil.dip2px(16) * 2, cy, paint);

        // 画灰色圆弧
        paint.setColor(Color.parseColor("#80ffffff"));
        // Angles run clockwise from the 3 o'clock direction, so the arcs cover 135–260 and 280–405
        // degrees. This leaves a 20 degree gap at the top and an open 90 degree sector at the
        // bottom.
        canvas.drawArc(new RectF(cx - rCircleLine, cy - rCircleLine, cx + rCircleLine, cy + rCircleLine), 135, 125, false, paint);
        canvas.drawArc(new RectF(cx - rCircleLine, cy - rCircleLine, cx + rCircleLine, cy + rCircleLine), 280, 125, false, paint);
        //画文字
        paint.setTextSize(DensityUtil.dip2px(12));
        // The paint is centre-aligned, so both labels are centred on cx.
        canvas.drawText("年化收益率", cx, cy - DensityUtil.dip2px(30), paint);
        canvas.drawText("理财期限", cx, cy + DensityUtil.dip2px(20), paint);

        // 半圆进度分成90份 用90条线代替
        paint.setStrokeWidth(2);
        float x1 = 0, y1 = 0, x2 = 0, y2 = 0;

        // Steps 3 degrees from 135 to 405 inclusive, which draws 91 radial ticks.
        for (int i = 135; i <= 135 + 270; i += 3) {
            // Each branch reduces i to an acute angle within its quadrant and applies the signs
            // for screen coordinates, where y grows downward. Together the branches give the point
            // at angle i; for example, i = 135 gives cx - 0.707r, cy + 0.707r, which is lower
            // left.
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
            } else if (i > 360 && i <= 360 + 270 / 2) {// 第四象限
                x1 = (float) (cx + rProgressGreyLine1 * Math.cos(Math.toRadians(i - 360)));
                y1 = (float) (cy + rProgressGreyLine1 * Math.sin(Math.toRadians(i - 360)));
                x2 = (float) (cx + rProgressGreyLine2 * Math.cos(Math.toRadians(i - 360)));
                y2 = (float) (cy + rProgressGreyLine2 * Math.sin(Math.toRadians(i - 360)));
            }
            canvas.drawLine(x1, y1, x2, y2, paint);
        }
    }

}
