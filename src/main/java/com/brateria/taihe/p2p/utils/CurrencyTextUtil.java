/*
 * Formats amounts, rates, durations and date strings for display, returning plain strings or
 * HTML-styled text built with Html.fromHtml. The colored-text methods format through formatAmt2
 * and put the 元 unit outside the colored span.
 */
package com.brateria.taihe.p2p.utils;

import android.text.Html;
import android.text.TextUtils;

import com.brateria.android.device.Logger;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** 
 * @Description:(货币金额处理工具类)
 */

public class CurrencyTextUtil {
	
	/**
	 * 格式化 元 
	 */
    public static String formatAmt(String amt) {
		if(amt==null)
			return "0.00";
		// A null input gives "0.00", but a string Double cannot parse leaves retStr null and
		// returns null. FLOOR rounds toward negative infinity, so "12.349" gives "12.34" and
		// "-1.231" gives "-1.24".
		String retStr = null;
		try {
			Double d = Double.valueOf(amt);
			DecimalFormat formatter = new DecimalFormat(); 
			formatter.setRoundingMode(RoundingMode.FLOOR);
			formatter.applyPattern("0.00"); 
			retStr = formatter.format(d);
		} catch (NumberFormatException e) {
		}
    	return retStr;	
    }
    
    /**
     * 格式化 加分隔符 
     */
	public static String formatAmt2(String amt) {
		String retStr = null;
		try {
			double d = Double.valueOf(amt);
			// Grouping and FLOOR together turn "1234567.899" into "1,234,567.89"; an unparseable
			// amount returns null.
			DecimalFormat formatter = new DecimalFormat("#,##0.00");
			formatter.setRoundingMode(RoundingMode.FLOOR);
			retStr = formatter.format(d);
		} catch (NumberFormatException e) {
		}
		return retStr;
	}
    
	/**
	 * 收益率格式化 均补两位
	 */
    public static String formatRate(String rate) {
		if(rate==null)
			return "0.00";
		String retStr = null;
		try {
			Double r = Double.valueOf(rate);
			// No rounding mode is set, so DecimalFormat's default HALF_EVEN applies; "7.5" becomes
			// "7.50" and "3.14159" becomes "3.14".
			DecimalFormat formatter = new DecimalFormat();
			formatter.applyPattern("0.00");
			retStr = formatter.format(r);
		} catch (NumberFormatException e) {
		}
    	return retStr;	
    }
    
	/**
     * 获得带颜色的金额文本信息
     */
    public static CharSequence getColorCurrencyText(String amt, String color) {
    	if(TextUtils.isEmpty(amt))
    		return "";
		return Html.fromHtml("<font color='"+color+"'>"+ formatAmt2(amt)+"</font> 元");
    }
    
    /**
     * 获取带前缀（如货币符号）的金额文本信息
     */
    public static CharSequence getColorCurrencyTextWithUtil(String amt, String color, String utils) {
    	if(TextUtils.isEmpty(amt))
    		return "";
    	return Html.fromHtml("<font color='"+color+"'>"+utils+ formatAmt2(amt)+"</font> 元");
    }
    
    /**
     * 获得橙色的金额文本信息
     */
    public static CharSequence getOrangeCurrencyText(String amt) {
    	if(TextUtils.isEmpty(amt))
    		return "";
		return Html.fromHtml("<font color='#ff6600'>"+ formatAmt2(amt)+"</font> 元");
    }

    /**
	 * 时间格式化
	 */
    public static String getDuration(long second){  
    	// For example, 3725 seconds gives hour 1, minute 125/60 = 2 and second 5, so "01:02:05";
    	// hours above 99 print all their digits.
    	long hour=second/3600;   
    	String strhour=addZeroPrefix(hour);  
    	  
    	long min=(second%3600)/60;
    	String strmin=addZeroPrefix(min);  
    	  
    	long sec=(second%3600)%60;   
    	String strsec=addZeroPrefix(sec);  
    	
    	StringBuffer sb=new StringBuffer();   
    	sb.append(strhour).append(":").append(strmin).append(":").append(strsec);   
    	return sb.toString();
    }  
    
    /**
     * 转换时间 
     */
	 public static String getLongTime(String time) {
	    if(time == null ){
	    	return "";
	    }else if(time.length() != 14) {
			Logger.info("转换时间 传入参数长度不正确");
			return "";
		} else {
			return time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8) + "   " + time.substring(8, 10) + ":" + time.substring(10,
					12) + ":" + time.substring(12);
		}
	}
    
    public static String addZeroPrefix(long src){
    	return src <10?"0"+ src : src + "";
    }
    
    /**
     * 将 20140323 格式的日期转换为 年月日 格式
     */
	public static String getBirthdayTime(String date) {
		if (date == null) {
			return "";
		} else {
			// Takes the year from the first four characters, the month from the next two, and
			// everything after them as the day.
			String result = date.substring(0, 4) + "年"
					+ date.substring(4, 6)
					+ "月" + date.substring(6) + "日";
			return result;
		}
	}
	
	/**
	 * 方法描述:   时间转long 型
	 */
	public static Long formateToLongTime(String time){
		// Parses in the device's default time zone and returns epoch milliseconds; text that does
		// not match the pattern prints a stack trace and returns 0.
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try { 
		    Date date = formater.parse(time);
		    return date.getTime();
		} catch (ParseException e) {
		    e.printStackTrace();
		}
		return 0l;
	}
	
}
