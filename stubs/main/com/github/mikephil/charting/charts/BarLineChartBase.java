/*
 * Stand-in for the old chart library's BarLineChartBase (com.github.mikephil.charting.charts,
 * with obfuscated members), which can't be had. A plain View: it lays the chart out, keeps its
 * paints and settings, and selects the entry nearest a tap, telling the listener and the marker.
 * LineChart draws on it. It neither drags nor zooms: the pinch-zoom and drag settings are kept
 * and change nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.a.l;
import com.github.mikephil.charting.a.m;
import com.github.mikephil.charting.a.n;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.e;

import java.text.DecimalFormat;
import java.util.ArrayList;

public abstract class BarLineChartBase extends View {

    public enum BorderPosition {
        TOP, BOTTOM, RIGHT
    }

    /** Indices of a(int), as the old library numbered its paints. */
    public static final int PAINT_GRID = 3;
    public static final int PAINT_GRID_BACKGROUND = 4;
    public static final int PAINT_CIRCLES_INNER = 10;
    public static final int PAINT_BORDER = 12;

    protected m data;
    protected com.github.mikephil.charting.b.a listener;
    protected e markerView;
    protected final XLabels xLabels = new XLabels();

    protected boolean startAtZero = true;
    protected boolean highlightEnabled = true;
    protected boolean highlightIndicatorEnabled = true;
    protected boolean drawBorder = true;
    protected boolean drawGridBackground = true;
    protected boolean pinchZoom;
    protected boolean invertYAxis;
    protected boolean dragScaleEnabled = true;
    protected boolean drawYValues = true;
    protected boolean separateThousands = true;
    protected boolean drawLegend = true;
    protected String description = "";
    /**
     * The library's own default no-data text is an English sentence; this stub starts with a
     * Chinese one.
     */
    protected String noDataText = "暂无数据";
    protected BorderPosition[] borderPositions = {BorderPosition.BOTTOM};

    protected final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint gridBackgroundPaint = new Paint();
    protected final Paint circlesInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The selected entry and its data set, or null. */
    protected l highlighted;
    protected int highlightedSet = -1;

    /** Where the data is drawn, set on each draw. */
    protected final RectF content = new RectF();
    protected float yMin;
    protected float yMax;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setColor(Color.rgb(160, 160, 160));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1f);
        gridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        gridBackgroundPaint.setStyle(Paint.Style.FILL);
        circlesInnerPaint.setColor(Color.WHITE);
        circlesInnerPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(1f));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(dp(10f));
    }

    /** getPaint */
    public Paint a(int which) {
        switch (which) {
            case PAINT_GRID:
                return gridPaint;
            case PAINT_GRID_BACKGROUND:
                return gridBackgroundPaint;
            case PAINT_CIRCLES_INNER:
                return circlesInnerPaint;
            case PAINT_BORDER:
                return borderPaint;
            // Any other paint index gives null in this stub, whereas the library returns a paint
            // for each index it defines.
            default:
                return null;
        }
    }

    public void setData(m data) {
        this.data = data;
        highlighted = null;
        highlightedSet = -1;
    }

    public void setOnChartValueSelectedListener(com.github.mikephil.charting.b.a listener) {
        this.listener = listener;
    }

    public void setMarkerView(e markerView) {
        this.markerView = markerView;
        if (markerView != null) {
            markerView.setChart(this);
        }
    }

    public e getMarkerView() {
        return markerView;
    }

    public XLabels getXLabels() {
        return xLabels;
    }

    public void setBorderPositions(BorderPosition[] positions) {
        borderPositions = positions;
    }

    public void setStartAtZero(boolean enabled) {
        startAtZero = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setHighlightIndicatorEnabled(boolean enabled) {
        highlightIndicatorEnabled = enabled;
    }

    public void setDrawBorder(boolean enabled) {
        drawBorder = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setInvertYAxisEnabled(boolean enabled) {
        invertYAxis = enabled;
    }

    public void setDragScaleEnabled(boolean enabled) {
        dragScaleEnabled = enabled;
    }

    public void setDrawYValues(boolean enabled) {
        drawYValues = enabled;
    }

    public void setSeparateThousands(boolean enabled) {
        separateThousands = enabled;
    }

    public void setDrawLegend(boolean enabled) {
        drawLegend = enabled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected boolean hasEntries() {
        if (data == null) {
            return false;
        }
        for (n set : data.getDataSets()) {
            if (!set.getYVals().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    protected String formatValue(float value) {
        return new DecimalFormat(separateThousands ? "#,##0.##" : "0.##").format(value);
    }

    /** Lays out the content area and the value range for the current size and data. */
    protected void prepare() {
        // Margins and label room here are fixed sizes; the library measures its offsets from the
        // labels and the legend.
        float margin = dp(12f);
        float labelSpace = textPaint.getTextSize() + dp(6f);
        float top = margin;
        float bottom = getHeight() - margin;
        if (xLabels.getPosition() == XLabels.XLabelPosition.TOP) {
            top += labelSpace;
        } else {
            bottom -= labelSpace;
        }
        if (drawLegend) {
            bottom -= labelSpace;
        }
        content.set(margin, top, getWidth() - margin, Math.max(top, bottom));

        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        if (data != null) {
            for (n set : data.getDataSets()) {
                for (l entry : set.getYVals()) {
                    yMin = Math.min(yMin, entry.getVal());
                    yMax = Math.max(yMax, entry.getVal());
                }
            }
        }
        if (yMin > yMax) {
            yMin = 0f;
            yMax = 1f;
        }
        if (startAtZero) {
            yMin = Math.min(0f, yMin);
            yMax = Math.max(0f, yMax);
        }
        if (yMax == yMin) {
            yMax = yMin + 1f;
        }
        // Room above the highest point for its circle and value.
        yMax += (yMax - yMin) * 0.1f;
    }

    protected float xPixel(int xIndex) {
        int count = data == null ? 0 : data.getXVals().size();
        if (count <= 1) {
            return content.centerX();
        }
        return content.left + content.width() * xIndex / (count - 1);
    }

    protected float yPixel(float value) {
        float share = (value - yMin) / (yMax - yMin);
        return invertYAxis ? content.top + share * content.height() : content.bottom - share * content.height();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        // Any gesture that ends on this view selects an entry, even a long drag, because the stub
        // has no gesture detector; the library highlights on a single tap.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            select(event.getX(), event.getY());
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the entry nearest the tap and tells the listener and the marker. */
    protected void select(float x, float y) {
        prepare();
        l nearest = null;
        int nearestSet = -1;
        float bestX = Float.MAX_VALUE;
        float bestY = Float.MAX_VALUE;
        ArrayList<n> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (l entry : sets.get(i).getYVals()) {
                // Nearest along x first, as a tap aims at a column; y decides between lines.
                float dx = Math.abs(xPixel(entry.f()) - x);
                float dy = Math.abs(yPixel(entry.getVal()) - y);
                if (dx < bestX || (dx == bestX && dy < bestY)) {
                    bestX = dx;
                    bestY = dy;
                    nearest = entry;
                    nearestSet = i;
                }
            }
        }
        highlighted = nearest;
        highlightedSet = nearestSet;
        invalidate();
        if (nearest == null) {
            if (listener != null) {
                listener.onNothingSelected();
            }
            return;
        }
        // The library leaves an entry's data to the app, but this stub overwrites it with the
        // point's pixel position on each selection.
        nearest.setData(new float[]{xPixel(nearest.f()), yPixel(nearest.getVal())});
        if (listener != null) {
            listener.onValueSelected(nearest, nearestSet);
        }
        if (markerView != null) {
            markerView.refreshContent(nearest, nearestSet);
        }
    }
}
