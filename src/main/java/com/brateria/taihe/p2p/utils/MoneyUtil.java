/*
 * Formats amounts as two-decimal strings and parses them to doubles, turning null, blank or
 * unparsable input into zero instead of throwing; getDefStr also turns negative amounts into 0.00.
 */
package com.brateria.taihe.p2p.utils;

public class MoneyUtil {

  public static String getDefStr(Double str) {

    if (str == null || str<0.0) {
      str = 0.0;
    }


    // For example, 3.456 becomes "3.46".
    return String.format("%1$2.2f",str);
  }

  public static String getDefStr(String str) {

    if (null == str || "".equals(str.trim())) {
      return getDefStr(0.0);
    }

    try {

      double amount = Double.parseDouble(str);

      return getDefStr(amount);

    } catch (Exception ignored) {

    }

    return getDefStr(0.0);

  }

  public static double getDouble(Double d){
    // A null d concatenates to "null", which fails to parse, so the result is 0.0.
    return getDouble(d+"");
  }

  public static double getDouble(String s){
    try{
      return Double.parseDouble(s);
    }catch (Exception e){
      return new Double(0.0);
    }

  }
}
