/*
 * Application subclass that, on creation, runs startup initialization, stores the application
 * context in a static field, initializes the key-value store provider and installs a global
 * uncaught-exception handler. The static getInstance and getScreenInfo read that stored context.
 * getAppAndDeviceInfo collects build properties, telephony identifiers, the app version, the
 * screen size and a device UUID into an AppDeviceInfo on its first call and caches it on the
 * instance.
 */
package com.brateria.taihe.p2p;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.brateria.android.common.info.AppDeviceInfo;
import com.brateria.android.device.AppVersion;
import com.brateria.android.device.DeviceInfo;
import com.brateria.taihe.p2p.provider.KVStoreProvider;
import com.brateria.taihe.p2p.utils.ExceptionHandler;
import com.startup.init.StartupInitializer;

/**
 * 类说明： com.brateria.taihe.p2p
 */
public class ThApplication extends Application {

    /**
     * Null until onCreate assigns it, so getScreenInfo throws a NullPointerException if called
     * earlier.
     */
    private static Context context;
    private AppDeviceInfo appAndDeviceInfo;

    public static String getApplicationVersionName() {
        return "2.1.0.0";
    }

    public static Context getInstance() {
        return context;
    }


    /**
     * Maps the SIM operator code to a carrier type: 46000 or 46002 gives 0, 46001 gives 1, 46003
     * gives 2, and any other code or null gives 3.
     */
    private int getSIMInfo() {
        TelephonyManager iPhoneManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String iNumeric = iPhoneManager.getSimOperator();
        if (iNumeric != null) {
            if (iNumeric.equals("46000") || iNumeric.equals("46002")) {
                return 0;// 移动
            } else if (iNumeric.equals("46001")) {
                return 1;// 联通
            } else if (iNumeric.equals("46003")) {
                return 2;// 电信
            } else {
                return 3;// 其他
            }
        } else {
            return 3;
        }
    }

    /**
     * 获取屏幕尺寸 width:0 height: 1
     */
    public static int[] getScreenInfo() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public AppDeviceInfo getAppAndDeviceInfo() {
        // Built once per application instance; later calls return the same object even if SIM or
        // screen values have changed since.
        if (appAndDeviceInfo == null) {
            appAndDeviceInfo = new AppDeviceInfo();
            appAndDeviceInfo.manufacturer = android.os.Build.MANUFACTURER;//手机厂商
            appAndDeviceInfo.model = android.os.Build.MODEL;//手机型号
            // Stored as a decimal string, for example "0" for operator code 46000.
            appAndDeviceInfo.simType = getSIMInfo() + "";
            TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(android.content.Context.TELEPHONY_SERVICE);
            appAndDeviceInfo.subscriberId = telephonyManager.getSubscriberId();
            appAndDeviceInfo.deviceId = telephonyManager.getDeviceId();
            appAndDeviceInfo.osVersion = android.os.Build.VERSION.RELEASE;//系统版本
            appAndDeviceInfo.appVersion = AppVersion.getVersionName(getApplicationContext());
            // Index 0 of getScreenSize is used as width and index 1 as height.
            appAndDeviceInfo.screenWidth = DeviceInfo.getScreenSize(getApplicationContext())[0] + "";
            appAndDeviceInfo.screenHeight = DeviceInfo.getScreenSize(getApplicationContext())[1] + "";
            appAndDeviceInfo.deviceUuid = DeviceInfo.getDeviceUuid(getApplicationContext());
        }
        return appAndDeviceInfo;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StartupInitializer.init(this);
        // Assigned after StartupInitializer.init, so code run inside that init sees getInstance()
        // return null.
        context = getApplicationContext();
        KVStoreProvider.init(this);
        Thread.setDefaultUncaughtExceptionHandler(ExceptionHandler.getInstance()); // 全局捕获异常
    }

}
