/*
 * Stand-in for the old chart library's MarkerView (com.github.mikephil.charting.utils.e in the
 * obfuscated build the app was made with), which can't be had. A view made from a layout that
 * the chart draws at the selected point, moved by the offsets; refreshContent is told of each
 * selection. It is never added to a window itself, so it answers with its chart's window, which
 * lets subclasses show popups over the chart.
 */
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.a.l;

public abstract class e extends RelativeLayout {

    private float xOffset;
    private float yOffset;
    private View chart;

    public e(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public abstract void refreshContent(l e, int dataSetIndex);

    public void setOffsets(float x, float y) {
        xOffset = x;
        yOffset = y;
    }

    public void setChart(View chart) {
        this.chart = chart;
    }

    /** Draws the marker with its offsets from the point (x, y) of the chart. */
    public void draw(Canvas canvas, float x, float y) {
        canvas.save();
        canvas.translate(x + xOffset, y + yOffset);
        draw(canvas);
        canvas.restore();
    }

    @Override
    public IBinder getWindowToken() {
        return chart != null ? chart.getWindowToken() : super.getWindowToken();
    }
}
