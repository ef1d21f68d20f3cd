/*
 * Returns false when value is null or its toString() is exactly "" or "0", and true otherwise, so
 * " 0" and "00" return true.
 */
package com.brateria.taihe.p2p.utils;

/**
 * 
* @ClassName: TabIndicatorUtil 
* @Description: tab小标 
*
 */
public class TabIndicatorUtil {
    public static boolean showIndicator(Object value) {
        if (value == null || value.toString().equals("") || value.toString().equals("0")) {
            return false;
        }
        return true;
    }
}
