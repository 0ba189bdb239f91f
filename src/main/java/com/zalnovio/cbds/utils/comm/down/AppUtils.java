/*
 * Reads the running app's package name and, through the PackageManager, its version name.
 */
package com.zalnovio.cbds.utils.comm.down;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 当前应用的包信息
 */
public class AppUtils {

    private AppUtils() {
    }

    /**
     * 版本名；读取失败时为 null
     */
    public static String getVersionName(Context context) {
        try {
            // Asks the PackageManager about this app's own package; flags 0 request only the basic
            // package info, which includes versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
