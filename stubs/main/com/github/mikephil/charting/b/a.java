/*
 * Stand-in for the old chart library's OnChartValueSelectedListener
 * (com.github.mikephil.charting.b.a in the obfuscated build the app was made with), which can't
 * be had. The chart tells it which entry a tap selected.
 */
package com.github.mikephil.charting.b;

import com.github.mikephil.charting.a.l;

public interface a {

    void onValueSelected(l e, int dataSetIndex);

    void onNothingSelected();
}
