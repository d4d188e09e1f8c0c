/*
 * Queries the system ConnectivityManager for the active network. It either reports whether that
 * network is connected or classifies it as none, mobile, Wi-Fi or other, using the int constants
 * declared here.
 */
package com.bradevex.mooken.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * These are the distinct codes returned by getNetworkType. They are not the platform's
     * ConnectivityManager.TYPE_* values, so compare results against these constants.
     */
    public static final int NETWORK_NONE = 272;
    public static final int NETWORK_MOBILE = 273;
    public static final int NETWORK_WIFI = 274;
    public static final int NETWORK_OTHER = 275;

    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = getConnectivityManager(context);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network yields false rather than throwing.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }



    /**
     * 获取当前的网络类型(无网络、移动网络、WIFI、其他)
     */
    public static int getNetworkType(Context context) {
        int netType = NETWORK_NONE;

        ConnectivityManager connectivityManager = getConnectivityManager(context);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Only a missing active network gives NETWORK_NONE. An active network that is not
        // connected is still classified by its type. Types other than Wi-Fi and mobile, such as
        // Ethernet, become NETWORK_OTHER.
        if (networkInfo != null) {
            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    netType = NETWORK_WIFI;
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                    netType = NETWORK_MOBILE;
                    break;
                default:
                    netType = NETWORK_OTHER;
                    break;
            }
        }
        return netType;
    }
}
