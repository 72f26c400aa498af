/*
 * Logs Wi-Fi state changes and network connectivity changes received as system broadcasts. On a
 * connectivity broadcast it reads the attached NetworkInfo and logs a connected message for Wi-Fi
 * or mobile networks, or a disconnected message otherwise, labelled by getConnectionType. The
 * receiver stores and forwards nothing; it only writes log lines.
 */
package com.module.base.view.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiManager;
import android.util.Log;

public class NetWorkChangReceiver extends BroadcastReceiver {
    public static final String TAG = "NetWorkChangReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // Falls back to 0 when the extra is absent, so a missing extra is logged as state 0.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Log.e(TAG, "wifiState:" + wifiState);
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (networkInfo != null) {
                // A network that is connected but not available also takes the else branch and is
                // logged as disconnected; a connected network of another type logs nothing.
                if (State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                            || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        Log.e(TAG, getConnectionType(networkInfo.getType()) + "连上");
                    }
                } else {
                    // For types other than mobile or Wi-Fi the label is empty, so only the suffix
                    // is logged.
                    Log.e(TAG, getConnectionType(networkInfo.getType()) + "断开");
                }
            }
        }
    }

    /**
     * Maps a ConnectivityManager type to a log label; any other type yields an empty string.
     */
    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "4G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }
}
