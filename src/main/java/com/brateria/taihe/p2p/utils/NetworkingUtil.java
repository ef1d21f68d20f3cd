/*
 * Reads the active network from the system connectivity service and reports its type, or -1 when
 * offline. isOnline reduces that to a boolean.
 */
package com.brateria.taihe.p2p.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkingUtil {

    /**
     * @return 当前网络的类型(ConnectivityManager.TYPE_*)，没有网络时为 -1
     */
    public static int checkNetworkingState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated like having no network, so the result is -1.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }

    public static boolean isOnline(Context context) {
        // Any connected network type counts as online, whether it is Wi-Fi, mobile or another
        // type.
        return checkNetworkingState(context) != -1;
    }
}
