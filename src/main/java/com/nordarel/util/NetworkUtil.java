/*
 * Reduces the active network state to one integer code for callers.
 */
package com.nordarel.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络类型
 */
public class NetworkUtil {

    /**
     * -1 没有网络，0 移动网络，1 WIFI
     */
    public static int getNetWorkStates(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // Any connected network that is not WiFi, not only mobile, is reported as 0.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }
}
