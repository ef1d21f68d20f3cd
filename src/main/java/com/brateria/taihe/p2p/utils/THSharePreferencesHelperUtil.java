/*
 * Stores calculator settings, update and guide-page version strings, the gesture prompt flag and
 * pattern, the last message time, and user token, name, account, avatar, pay password and
 * authentication values in one private SharedPreferences file. Every method reopens that file by
 * name through the static mContext, so the methods share no state besides the file itself. Each
 * setter writes one key and calls commit(), and each getter reads one key with a fixed default
 * when that key has never been written.
 */
package com.brateria.taihe.p2p.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.brateria.taihe.p2p.ThApplication;

/**
 * 
* @ClassName: THSharePreferencesHelperUtil 
* @Description: 缓存 
*
 */
public class THSharePreferencesHelperUtil {
	/**
	 * Name of the one file every method opens; renaming it makes all getters return their defaults
	 * until each value is written again.
	 */
	private static final String TH_SHARED_PREFERENCES = "TH_SHARED_PREFERENCES_V2";
	/**
	 * The keys below share one file, so each must stay distinct or two values overwrite each
	 * other; each key is written with one type only, and reading it through a getter of another
	 * type makes SharedPreferences throw ClassCastException.
	 */
	private static final String NEED_UPDATE_VERSION = "needUpdateVersion";
	private static final String GUIDEPAGE_VERSION = "guide_page_version";
	private static final String IS_PROMPT_SETTING_GESTURE_PASSWORD = "isPromptSettingGesturePassword";
	private static final String GESTURE_PASSWORD_CONTENT = "gesturePasswordContent";
	private static final String USER_TOKEN = "userToken";
	private static final String USER_NAME = "userName";
	private static final String USER_LOGIN_ACCTNO = "userLoginAcctName";
	private static final String USER_AVATAR = "userAvatar";
	private static final String SET_USER_PAY_PADDWORD = "setUserPayPassword";
	private static final String USER_AUTHENTICATION = "user_authentication";
	private static final String CALCULATOR_POINT = "CALCULATOR_POINT";
	private static final String CALCULATOR_TYPE = "CALCULATOR_TYPE";
	private static final String CALCULATOR_MAXNUM = "CALCULATOR_MAXNUM";
	/**
	 * Key that getLastMsgTime and setLastMsgTime use for the last message-view time string.
	 */
	private static final String MY_ACCOUNT_RED_POINT_RECORED = "myAccountRedPoint";
	/**
	 * Set once when the class loads, from ThApplication.getInstance(); if that returns null at
	 * that moment, every method here throws NullPointerException on mContext.
	 */
	private static Context mContext = ThApplication.getInstance();

	/**
	 * 
	*
	* Description: 缓存利率点数
	* @param value
	 */
	public static void setLastPoint(int value) {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		Editor editor = setting.edit();
		// Stored as an int, and getLastPoint reads it back with the same type.
		editor.putInt(CALCULATOR_POINT, value);
		// commit() writes the file synchronously on the calling thread and returns only after the
		// write; every setter below does the same.
		editor.commit();
	}

	/**
	 * 
	*
	* Description: 获取最后点数
	* @return
	 */
	public static int getLastPoint() {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		// Returns 0 until setLastPoint has been called, so a stored zero looks the same as no
		// value.
		return setting.getInt(CALCULATOR_POINT, 0);
	}

	/**
	 * 
	*
	* Description: 缓存利率设置类型
	* @param value
	 */
	public static void setLastType(String value) {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		Editor editor = setting.edit();
		// Passing null removes the key, after which getLastType returns "" again.
		editor.putString(CALCULATOR_TYPE, value);
		editor.commit();
	}

	/**
	 * 
	*
	* Description: 获取最后计算类型
	* @return
	 */
	public static String getLastType() {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		// Returns "" when no type has been stored.
		return setting.getString(CALCULATOR_TYPE, "");
	}

	/**
	 * 
	*
	* Description: 缓存最大金额
	* @param value
	 */
	public static void setLastMaxNum(int value) {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		Editor editor = setting.edit();
		// Stored as an int under the same rules as setLastPoint.
		editor.putInt(CALCULATOR_MAXNUM, value);
		editor.commit();
	}

	/**
	 * 
	*
	* Description: 获取最大金额
	* @return
	 */
	public static int getLastMaxNum() {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		// Returns 0 when no maximum has been stored.
		return setting.getInt(CALCULATOR_MAXNUM, 0);
	}

	/**
	 * 
	*
	* Description: 获取更新版本号
	* @param context
	* @return
	 */
	public static String getNeedUpdateVersion(Context context) {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		// Returns "" when no version has been stored; a null passed to setNeedUpdateVersion also
		// reads back as "", because it removes the key.
		return setting.getString(NEED_UPDATE_VERSION, "");
	}

	/**
	 * 
	*
	* Description: 设置需要更新版本号
	* @param context
	* @param version
	 */
	public static void setNeedUpdateVersion(Context context, String version) {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		Editor editor = setting.edit();
		// A null version removes the key instead of storing null.
		editor.putString(NEED_UPDATE_VERSION, version);
		editor.commit();
	}

	/**
	 * 
	*
	* Description:  获取引导页版本号
	* @param context
	* @return
	 */
	public static String getGuidePageVersion(Context context) {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		// Returns "" until setGuidePageVersion stores a value.
		return setting.getString(GUIDEPAGE_VERSION, "");
	}

	/**
	 * 
	*
	* Description: 设置引导页版本号
	* @param context
	* @param version
	 */
	public static void setGuidePageVersion(Context context, String version) {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		Editor editor = setting.edit();
		editor.putString(GUIDEPAGE_VERSION, version);
		editor.commit();
	}

	/**
	 * 
	*
	* Description: 获取是否提示设置手势密码
	* @param context
	* @return
	 */
	public static boolean getIsPromptSettingGestures(Context context) {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		// Returns false until setIsPromptSettingGestures has committed true.
		return setting.getBoolean(IS_PROMPT_SETTING_GESTURE_PASSWORD, false);
	}

	/**
	 * 
	*
	* Description:持久化是否提示设置手势密码
	* @param context
	* @param isPrompt
	 */
	public static void setIsPromptSettingGestures(Context context,
			boolean isPrompt) {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		Editor editor = setting.edit();
		editor.putBoolean(IS_PROMPT_SETTING_GESTURE_PASSWORD, isPrompt);
		editor.commit();
	}

	/**
	 * 
	*
	* Description:获取手势密码配置
	* @param context
	* @return
	 */
	public static String getLockPattern(Context context) {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		// Returns the string setLockPattern stored, unchanged, or "" if none.
		return setting.getString(GESTURE_PASSWORD_CONTENT, "");
	}

	/**
	 * Description:持久化手势密码配置
	 * 
	 */
	public static void setLockPattern(Context context, String password) {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		Editor editor = setting.edit();
		// The pattern string is stored exactly as passed, with no encoding in this class.
		editor.putString(GESTURE_PASSWORD_CONTENT, password);
		editor.commit();
	}

	/**
	 * 
	*
	* Description: 获取最后一次查看消息时间
	* @return
	 */
	public static String getLastMsgTime() {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		// Returns "" when no time has been recorded.
		return setting.getString(MY_ACCOUNT_RED_POINT_RECORED, "");
	}

	/**
	 * 
	*
	* Description: 设置最后一次查看消息时间
	* @param time
	 */
	public static void setLastMsgTime(String time) {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		Editor editor = setting.edit();
		editor.putString(MY_ACCOUNT_RED_POINT_RECORED, time);
		editor.commit();
	}

	/**
	 * 
	*
	* Description:缓存用户token
	* @param context
	* @param userToken
	 */
	public static void setUserToken(Context context, String userToken) {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		Editor editor = setting.edit();
		// The token, name, account, avatar and pay-password setters each overwrite only their own
		// key; none of them clears the others.
		editor.putString(USER_TOKEN, userToken);
		editor.commit();
	}

	/**
	 * 
	*
	* Description: 获取用户token
	* @param context
	* @return
	 */
	public static String getUserToken(Context context) {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		// Returns "" when no token is stored.
		return setting.getString(USER_TOKEN, "");
	}

	/**
	 * 
	*
	* Description: 缓存下用户名字
	* @param context
	* @param userName
	 */
	public static void setUserName(Context context, String userName) {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		Editor editor = setting.edit();
		editor.putString(USER_NAME, userName);
		editor.commit();
	}

	/**
	 * 
	*
	* Description: 获取用户名字
	* @param context
	* @return
	 */
	public static String getUserName(Context context) {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		// Returns "" when no name is stored.
		return setting.getString(USER_NAME, "");
	}

	/**
	 * 
	*
	* Description: 缓存用户账号
	* @param context
	* @param acctNo
	 */
	public static void setUserAcctNo(Context context, String acctNo) {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		Editor editor = setting.edit();
		editor.putString(USER_LOGIN_ACCTNO, acctNo);
		editor.commit();
	}

	/**
	 * 
	*
	* Description: 获取用户账号
	* @param context
	* @return
	 */
	public static String getUserAcctNo(Context context) {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		return setting.getString(USER_LOGIN_ACCTNO, "");
	}

	/**
	 * 
	*
	* Description: 缓存用户头像地址
	* @param context
	* @param avatarUrl
	 */
	public static void setUserAvatarUrl(Context context, String avatarUrl) {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		Editor editor = setting.edit();
		editor.putString(USER_AVATAR, avatarUrl);
		editor.commit();
	}

	/**
	 * 
	*
	* Description:获取用户头像地址
	* @param context
	* @return
	 */
	public static String getUserAvatarUrl(Context context) {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		// Returns "" when no avatar address is stored.
		return setting.getString(USER_AVATAR, "");
	}

	/**
	 * 
	*
	* Description: 缓存paypas
	* @param password
	 */
	public static void setUserPayPassword(String password) {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		Editor editor = setting.edit();
		editor.putString(SET_USER_PAY_PADDWORD, password);
		editor.commit();
	}

	/**
	 * 
	*
	* Description:获取paypas
	* @return
	 */
	public static String getUserPayPassword() {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		// Returns "" when no pay password is stored.
		return setting.getString(SET_USER_PAY_PADDWORD, "");
	}

	/**
	 * 
	*
	* Description: 缓存认证标识
	* @param context
	* @param authentication
	 */
	public static void setUserAuthenticaton(Context context, String authentication) {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		Editor editor = setting.edit();
		// The authentication value is a String, not a boolean, and a null removes it.
		editor.putString(USER_AUTHENTICATION, authentication);
		editor.commit();
	}

	/**
	 * 
	*
	* Description: 获取用户认证信息
	* @param context
	* @return
	 */
	public static String getUserAuthenticaton(Context context) {
		SharedPreferences setting = mContext.getSharedPreferences(
				TH_SHARED_PREFERENCES, Activity.MODE_PRIVATE);
		// Returns "" when no authentication value has been stored.
		return setting.getString(USER_AUTHENTICATION, "");
	}

}
