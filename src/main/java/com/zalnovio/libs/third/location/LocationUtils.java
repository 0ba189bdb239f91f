/*
 * Starts a location service and keeps one static listener for AMapLocation results, which can be
 * read back through getOnLocationListener. It also reports whether GPS or network location is
 * switched on.
 */
package com.zalnovio.libs.third.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;

import com.amap.api.location.AMapLocation;

public class LocationUtils {

    /**
     * A single static slot: each call to start or setOnLocationListener replaces the previous
     * listener.
     */
    private static onLocationListener onLocationListener;

    public interface onLocationListener{
        void getData(AMapLocation amMapLocation);
    }

    public static void start(Context context,onLocationListener listener){
        // From API 26 (Android 8.0) a service started from the background must be started with
        // startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //兼容android 8.0 以上的后台定位！
            context.startForegroundService(new Intent(context, AMapService.class));
        } else {
            context.startService(new Intent(context, AMapService.class));
        }

        onLocationListener = listener;
    }



    public static boolean isLocServiceEnable(Context mContext){
        LocationManager locationManager
                = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER);
        // Returns true when either provider is on; for example, network enabled with GPS off still
        // returns true.
        return gps || network;
    }

    public static LocationUtils.onLocationListener getOnLocationListener() {
        return onLocationListener;
    }

    public static void setOnLocationListener(LocationUtils.onLocationListener onLocationListener) {
        LocationUtils.onLocationListener = onLocationListener;
    }
}
