/*
 * Draws a ring of four coloured arcs, clockwise from the top, sized by the shares passed to
 * setProgress. A grey full ring is always drawn underneath. It shows through where the shares add
 * up to less than 1, or alone when there is no asset.
 */
package com.brateria.taihe.p2p.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 资产构成圆环：可用余额、投资中、待收利息、净值四段，各占 setProgress 给出的份额（0~1）。
 * 没有资产时只画灰色的空环
 */
public class ColorfulCirclePercentView extends View {

    /** 可用余额、投资中、待收利息、净值各段的颜色 */
    static final int[] COLORS = {Color.parseColor("#ff9c27"), Color.parseColor("#4a90e2"),
            Color.parseColor("#f74545"), Color.parseColor("#50c878")};
    /** 底环（没有资产、或不属于四段的部分） */
    static final int EMPTY_COLOR = Color.parseColor("#e0e0e0");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean hasAsset;
    /**
     * The shares are kept in the same order as COLORS: balance, investing, interest, net value.
     */
    private final float[] shares = new float[4];

    public ColorfulCirclePercentView(Context context) {
        super(context);
        init();
    }

    public ColorfulCirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorfulCirclePercentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * @param hasAsset  是否有资产；false 时只画空环
     * @param balance   可用余额占比
     * @param investing 投资中占比
     * @param interest  待收利息占比
     * @param equ       净值占比
     */
    public void setProgress(boolean hasAsset, float balance, float investing, float interest, float equ) {
        this.hasAsset = hasAsset;
        shares[0] = balance;
        shares[1] = investing;
        shares[2] = interest;
        shares[3] = equ;
        // Only a redraw is requested here, and onDraw reads the new values.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring fits the largest square inside the padded area. For example, 200x100 with no
        // padding gives a size of 100.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // The stroke is one tenth of the square. The rect is inset by half the stroke because a
        // stroke is centred on its path. In the 200x100 example: stroke 10, left = 50 + 5 = 55,
        // top = 5, and the rect runs from 55,5 to 145,95, so the outer edge touches the square.
        float stroke = size / 10;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + stroke / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + stroke / 2;
        rect.set(left, top, left + size - stroke, top + size - stroke);
        paint.setStrokeWidth(stroke);

        paint.setColor(EMPTY_COLOR);
        canvas.drawArc(rect, 0, 360, false, paint);
        if (!hasAsset) {
            return;
        }
        // -90 degrees is twelve o'clock, and arcs run clockwise from there, each one starting
        // where the last ended.
        float start = -90;
        for (int i = 0; i < shares.length; i++) {
            // Zero, negative and NaN shares are skipped, so they take no room and do not move the
            // start.
            if (!(shares[i] > 0)) {
                continue;
            }
            // A share of 0.25 sweeps 90 degrees. Shares adding up to more than 1 wrap past the top
            // and paint over the earlier arcs.
            float sweep = shares[i] * 360;
            paint.setColor(COLORS[i]);
            canvas.drawArc(rect, start, sweep, false, paint);
            start += sweep;
        }
    }
}
