/*
 * Stand-in for the old chart library's XLabels (com.github.mikephil.charting.utils.XLabels, with
 * obfuscated setters), which can't be had. Where the chart writes its x labels.
 */
package com.github.mikephil.charting.utils;

public class XLabels {

    public enum XLabelPosition {
        TOP, BOTTOM
    }

    private XLabelPosition position = XLabelPosition.TOP;
    private boolean avoidFirstLastClipping;

    /** setPosition */
    public void a(XLabelPosition position) {
        this.position = position;
    }

    /** setAvoidFirstLastClipping: the first and last labels stay inside the chart. */
    public void a(boolean avoid) {
        avoidFirstLastClipping = avoid;
    }

    public XLabelPosition getPosition() {
        return position;
    }

    public boolean isAvoidFirstLastClipping() {
        return avoidFirstLastClipping;
    }
}
