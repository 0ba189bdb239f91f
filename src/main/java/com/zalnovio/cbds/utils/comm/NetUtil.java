/*
 * Reports connectivity from the active network of ConnectivityManager. Both public methods go
 * through activeInfo, where a null context or a missing service yields null, which counts as
 * disconnected.
 */
package com.zalnovio.cbds.utils.comm;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetUtil {

    private NetUtil() {
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        // A network that exists but is still connecting counts as not connected.
        return info != null && info.isConnected();
    }

    /**
     * 网络状态提示：无网络时 "网络已断开"，移动网络时 "正在使用移动网络"，Wi-Fi 等其他连接时为空
     */
    public static String getSimpleNetDesc(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return "网络已断开";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "正在使用移动网络";
        }
        return "";
    }

    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
