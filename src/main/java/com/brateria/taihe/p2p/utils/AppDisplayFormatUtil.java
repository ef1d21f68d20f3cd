/*
 * Small static display helpers: comparing versions, choosing the loan period unit, and throttling
 * rapid taps with one timestamp shared by all callers.
 */
package com.brateria.taihe.p2p.utils;

/**
 * APP显示文字相关统一方法入口
 */
public class AppDisplayFormatUtil {

    private static long lastClickTime;
    
    /**
     * 比较版本号的大小,后者大则返回1,前者大返回-1,相等则返回0
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        // Each part is compared as a number, so "1.10" is newer than "1.9"; a missing part or
        // one without digits counts as 0, so "1.2" equals "1.2.0".
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            // Non-digit characters are dropped before parsing, so "2b" counts as 2; "2.0" against
            // "1.9.9" stops at the first part, 2 versus 1, and returns -1.
            String digits1 = i < parts1.length ? parts1[i].replaceAll("\\D", "") : "";
            String digits2 = i < parts2.length ? parts2[i].replaceAll("\\D", "") : "";
            long part1 = digits1.isEmpty() ? 0 : Long.parseLong(digits1);
            long part2 = digits2.isEmpty() ? 0 : Long.parseLong(digits2);
            if (part1 != part2) {
                return part2 > part1 ? 1 : -1;
            }
        }
        return 0;
    }
    
    /**
     * 根据周期判断 显示“天” 或 “个月”
     */
    public static String formatLoanPeriodName(int period) {
        String loanPeriodName;
        // Period 0 selects days; any other value, including a negative one, selects months.
        if (period == 0) {
            loanPeriodName = "天";
        } else {
            loanPeriodName = "个月";
        }
        return loanPeriodName;
    }

    /**
     * 判断是否快速点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Only an accepted tap updates lastClickTime, so taps at 0, 500 and 900 ms give false,
        // true, false, because the third is measured from 0; a zero or negative gap counts as a
        // new tap.
        if (0 < timeD && timeD < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
