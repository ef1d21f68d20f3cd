/*
 * Stand-in for the old chart library's LineDataSet (com.github.mikephil.charting.a.n in the
 * obfuscated build the app was made with), which can't be had. The entries of one line and how
 * the line is drawn; the obfuscated setters are named by what their callers pass.
 */
package com.github.mikephil.charting.a;

import android.graphics.Color;

import java.util.ArrayList;

public class n {

    private final ArrayList<l> yVals;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private int highlightColor = Color.rgb(255, 187, 115);
    private int circleColor = Color.rgb(140, 234, 255);
    private int fillColor = Color.rgb(140, 234, 255);
    private int fillAlpha = 85;
    private boolean drawFilled;
    private float lineWidth = 1f;
    private float circleSize = 4f;

    public n(ArrayList<l> yVals, String label) {
        this.yVals = yVals == null ? new ArrayList<l>() : yVals;
        this.label = label;
    }

    /** setFillAlpha */
    public void i(int alpha) {
        fillAlpha = alpha;
    }

    /** setFillColor */
    public void h(int color) {
        fillColor = color;
    }

    /** setDrawFilled */
    public void a(boolean filled) {
        drawFilled = filled;
    }

    /** setHighLightColor */
    public void a(int color) {
        highlightColor = color;
    }

    /** setCircleColor */
    public void g(int color) {
        circleColor = color;
    }

    /** setColor (the line) */
    public void d(int color) {
        this.color = color;
    }

    /** setLineWidth, in dp */
    public void b(float width) {
        lineWidth = width;
    }

    /** setCircleSize, in dp */
    public void a(float size) {
        circleSize = size;
    }

    public ArrayList<l> getYVals() {
        return yVals;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public boolean isDrawFilled() {
        return drawFilled;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getCircleSize() {
        return circleSize;
    }
}
