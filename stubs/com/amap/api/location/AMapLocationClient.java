/*
 * Stand-in for AMap's location client (a device service, not runnable on the JVM). The position
 * comes from the setting "cbds.location" (system property: "lat,lng,city,adCode"); without it the
 * fix fails with error code 12 (no location permission / no provider), as the real client reports.
 * The fix is posted to the main thread, like the real client's callback.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(currentFix());
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    static AMapLocation currentFix() {
        AMapLocation location = new AMapLocation("lbs");
        String setting = System.getProperty("cbds.location", "");
        String[] parts = setting.split(",");
        if (parts.length < 4) {
            location.setErrorCode(12);
            location.setErrorInfo("no location setting (cbds.location)");
            return location;
        }
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setCity(parts[2].trim());
        location.setAdCode(parts[3].trim());
        return location;
    }
}
