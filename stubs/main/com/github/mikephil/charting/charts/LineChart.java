/*
 * Stand-in for the old chart library's LineChart (com.github.mikephil.charting.charts.LineChart),
 * which can't be had. Draws the grid, the borders, each data set's line with its filled area and
 * circles, the x labels, the selected point's indicator and marker, the description and legend.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.a.l;
import com.github.mikephil.charting.a.n;
import com.github.mikephil.charting.utils.XLabels;

import java.util.ArrayList;

public class LineChart extends BarLineChartBase {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            if (noDataText != null && noDataText.length() > 0) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        prepare();
        drawGrid(canvas);
        ArrayList<n> sets = data.getDataSets();
        for (n set : sets) {
            drawSet(canvas, set);
        }
        drawXLabels(canvas);
        drawHighlight(canvas);
        drawTexts(canvas, sets);
    }

    private void drawGrid(Canvas canvas) {
        if (drawGridBackground) {
            canvas.drawRect(content, gridBackgroundPaint);
        }
        for (int i = 0; i < data.getXVals().size(); i++) {
            float x = xPixel(i);
            canvas.drawLine(x, content.top, x, content.bottom, gridPaint);
        }
        // This stub always draws five horizontal grid lines, at the top, the quarter heights and
        // the bottom of the content area, whatever the data; the library places them at its y-axis
        // label values instead.
        for (int i = 0; i <= 4; i++) {
            float y = content.top + content.height() * i / 4f;
            canvas.drawLine(content.left, y, content.right, y, gridPaint);
        }
        if (drawBorder && borderPositions != null) {
            for (BorderPosition position : borderPositions) {
                if (position == BorderPosition.TOP) {
                    canvas.drawLine(content.left, content.top, content.right, content.top, borderPaint);
                } else if (position == BorderPosition.BOTTOM) {
                    canvas.drawLine(content.left, content.bottom, content.right, content.bottom, borderPaint);
                } else if (position == BorderPosition.RIGHT) {
                    canvas.drawLine(content.right, content.top, content.right, content.bottom, borderPaint);
                }
            }
        }
    }

    private void drawSet(Canvas canvas, n set) {
        ArrayList<l> entries = set.getYVals();
        if (entries.isEmpty()) {
            return;
        }
        Path line = new Path();
        for (int i = 0; i < entries.size(); i++) {
            l entry = entries.get(i);
            if (i == 0) {
                line.moveTo(xPixel(entry.f()), yPixel(entry.getVal()));
            } else {
                line.lineTo(xPixel(entry.f()), yPixel(entry.getVal()));
            }
        }
        if (set.isDrawFilled()) {
            float base = yPixel(Math.max(yMin, Math.min(0f, yMax)));
            Path fill = new Path(line);
            fill.lineTo(xPixel(entries.get(entries.size() - 1).f()), base);
            fill.lineTo(xPixel(entries.get(0).f()), base);
            fill.close();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(set.getFillColor());
            fillPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, fillPaint);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, linePaint);

        float radius = dp(set.getCircleSize()) / 2f;
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(set.getCircleColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (l entry : entries) {
            float x = xPixel(entry.f());
            float y = yPixel(entry.getVal());
            canvas.drawCircle(x, y, radius, circlePaint);
            canvas.drawCircle(x, y, radius / 2f, circlesInnerPaint);
            if (drawYValues) {
                canvas.drawText(formatValue(entry.getVal()), x, y - radius - dp(3f), textPaint);
            }
        }
    }

    private void drawXLabels(Canvas canvas) {
        ArrayList<String> labels = data.getXVals();
        float y = xLabels.getPosition() == XLabels.XLabelPosition.TOP
                ? content.top - dp(6f)
                : content.bottom + textPaint.getTextSize() + dp(3f);
        // Every x value gets its label here, as it gets its vertical grid line in drawGrid; the
        // library steps through the x values by a computed interval, so that labels (and their
        // grid lines) that would overlap are skipped.
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i) == null ? "" : labels.get(i);
            float x = xPixel(i);
            Paint.Align align = Paint.Align.CENTER;
            if (xLabels.isAvoidFirstLastClipping() && labels.size() > 1) {
                float half = textPaint.measureText(label) / 2f;
                if (i == 0 && x - half < 0) {
                    align = Paint.Align.LEFT;
                    x = 0;
                } else if (i == labels.size() - 1 && x + half > getWidth()) {
                    align = Paint.Align.RIGHT;
                    x = getWidth();
                }
            }
            textPaint.setTextAlign(align);
            canvas.drawText(label, x, y, textPaint);
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlighted == null || highlightedSet < 0 || highlightedSet >= data.getDataSets().size()) {
            return;
        }
        float x = xPixel(highlighted.f());
        float y = yPixel(highlighted.getVal());
        if (highlightIndicatorEnabled) {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(data.getDataSets().get(highlightedSet).getHighlightColor());
            linePaint.setStrokeWidth(dp(1f));
            canvas.drawLine(x, content.top, x, content.bottom, linePaint);
            canvas.drawLine(content.left, y, content.right, y, linePaint);
        }
        if (markerView != null) {
            markerView.draw(canvas, x, y);
        }
    }

    private void drawTexts(Canvas canvas, ArrayList<n> sets) {
        if (description != null && description.length() > 0) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - dp(10f), getHeight() - dp(10f), textPaint);
        }
        if (drawLegend) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            float size = textPaint.getTextSize();
            float x = dp(12f);
            float y = getHeight() - dp(6f);
            for (n set : sets) {
                circlePaint.setColor(set.getColor());
                canvas.drawRect(x, y - size, x + size, y, circlePaint);
                x += size + dp(4f);
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x, y, textPaint);
                x += textPaint.measureText(label) + dp(10f);
            }
        }
    }
}
