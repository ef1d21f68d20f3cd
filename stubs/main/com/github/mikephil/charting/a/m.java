/*
 * Stand-in for the old chart library's LineData (com.github.mikephil.charting.a.m in the
 * obfuscated build the app was made with), which can't be had. The x labels and the lines drawn
 * over them.
 */
package com.github.mikephil.charting.a;

import java.util.ArrayList;

public class m {

    private final ArrayList<String> xVals;
    private final ArrayList<n> dataSets;

    public m(ArrayList<String> xVals, ArrayList<n> dataSets) {
        this.xVals = xVals == null ? new ArrayList<String>() : xVals;
        this.dataSets = dataSets == null ? new ArrayList<n>() : dataSets;
    }

    public ArrayList<String> getXVals() {
        return xVals;
    }

    public ArrayList<n> getDataSets() {
        return dataSets;
    }
}
