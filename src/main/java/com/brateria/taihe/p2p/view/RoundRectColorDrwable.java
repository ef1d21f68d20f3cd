/*
 * Fills its bounds with a single-colour rounded rectangle. The corner radius defaults to 5, and
 * the rectangle is rebuilt whenever the bounds change.
 */
package com.brateria.taihe.p2p.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * 描述:指定颜色的drawable
 */
public class RoundRectColorDrwable extends Drawable {

    /**
     * 缓存图片
     */
    private static HashMap<String, RoundRectColorDrwable> cacheMap;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until setBounds runs, so bounds must be set before draw.
     */
    private RectF rect;
    private float corner;

    public RoundRectColorDrwable(int color) {
        // 5 is used as both the x and the y radius, in canvas units.
        this(color, 5);
    }

    public RoundRectColorDrwable(int color, float corner) {
        paint.setColor(color);
        this.corner = corner;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(rect, corner, corner, paint);

    }

    /**
     * Alpha and colour filters are ignored, so only the constructor's colour is ever drawn.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        rect = new RectF(left, top, right, bottom);
    }
}
