package com.zalnovio.libs.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system pages where the user grants permissions to this app.
 */
public class MyPermissionUtils {

    /**
     * This app's details page in system settings (permissions are listed there). Throws
     * ActivityNotFoundException when the page does not exist.
     */
    public static void toPermissionSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * Fallback: the system settings home.
     */
    public static void goIntentSetting(Context context) {
        context.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }
}
