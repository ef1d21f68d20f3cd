/*
 * Stand-in for the old chart library's Entry (com.github.mikephil.charting.a.l in the obfuscated
 * build the app was made with), which can't be had. One value at one x index; when the chart
 * selects it, g() holds the point's position in the chart as float[]{x, y}.
 */
package com.github.mikephil.charting.a;

public class l {

    private final float val;
    private final int xIndex;
    private Object data;

    public l(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    /** getXIndex */
    public int f() {
        return xIndex;
    }

    /** getData: the selected point's position in the chart, float[]{x, y}. */
    public Object g() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Entry, xIndex: " + xIndex + " val: " + val;
    }
}
