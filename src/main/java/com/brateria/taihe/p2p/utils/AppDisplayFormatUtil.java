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
        version1 = version1.replace(".", "");
        version2 = version2.replace(".", "");
        StringBuffer sb1 = new StringBuffer(version1);
        StringBuffer sb2 = new StringBuffer(version2);
        // The shorter digit string is padded with zeros on the right. For example, "1.2" vs
        // "1.2.3" gives 120 vs 123, which returns 1.
        String maxStr = ((version2.length() > version1.length()) ? version2 : version1);
        for (int i = version1.length(); i < maxStr.length(); i++) {
            sb1.append("0");
        }
        for (int i = version2.length(); i < maxStr.length(); i++) {
            sb2.append("0");
        }
        // The padded string must fit in an int, or Integer.valueOf throws NumberFormatException.
        return (Integer.valueOf(sb2.toString()) > Integer.valueOf(sb1.toString())) ? 1 : (Integer.valueOf(sb2.toString()).equals(Integer.valueOf(sb1.toString())) ? 0 : -1);
    }
    
    /**
     * 根据周期判断 显示“天” 或 “个月”
     */
    public static String formatLoanPeriodName(int period) {
        String loanPeriodName;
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
        // A rejected click does not update lastClickTime, so the 800 ms window counts from the
        // last accepted click. A zero or negative gap counts as not fast.
        if (0 < timeD && timeD < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
