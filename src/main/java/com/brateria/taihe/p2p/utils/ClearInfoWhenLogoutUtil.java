/*
 * Resets the signed-in user's stored values on logout by writing empty strings or false through
 * THSharePreferencesHelperUtil, then passes null to XmlCacheUtil's save.
 */
package com.brateria.taihe.p2p.utils;

import com.brateria.taihe.p2p.ThApplication;

/** 
 * @Description:(用户退出登录时清理的信息)
 */

public class ClearInfoWhenLogoutUtil {

    /**
     * Most setters take the application instance as context; the message time and pay password
     * setters take none.
     */
    public static void clear() {
    	// 用户鉴权信息清理
    	THSharePreferencesHelperUtil.setUserAuthenticaton(ThApplication.getInstance(), "");
        // 清空登录后的头像URL
    	THSharePreferencesHelperUtil.setUserAvatarUrl(ThApplication.getInstance(), "");
        // 清空登录后的用户
    	THSharePreferencesHelperUtil.setUserName(ThApplication.getInstance(), "");
        // 用户token设置为空
    	THSharePreferencesHelperUtil.setUserToken(ThApplication.getInstance(), "");
    	// 清空用户手势密码
    	THSharePreferencesHelperUtil.setLockPattern(ThApplication.getInstance(), "");
    	// 重置手势密码设置提示
    	THSharePreferencesHelperUtil.setIsPromptSettingGestures(
				ThApplication.getInstance(), false);

       	// 清空最后消息时间，以便下次登录按用户获取
       	THSharePreferencesHelperUtil.setLastMsgTime("");
       	
       	// 用户支付密码清除
       	THSharePreferencesHelperUtil.setUserPayPassword("");

    	// 清空缓存
    	XmlCacheUtil.getInstance().save(null);
    }

    
}
