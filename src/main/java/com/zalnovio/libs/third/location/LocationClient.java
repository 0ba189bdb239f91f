/*
 * Process-wide AMap location client: one instance, built lazily with the application context, asks
 * for single high-accuracy fixes with address and sends each result to every registered listener.
 * Callers register, call start, and unregister when done. The list is copy-on-write, so the loop
 * in the location callback iterates a snapshot and a listener removed during it does not break the
 * loop.
 */
package com.zalnovio.libs.third.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 全局定位客户端：一个高德定位客户端，单次定位，结果交给所有已注册的监听器。
 * Listeners may unregister themselves from inside their callback.
 */
public class LocationClient {

    private static LocationClient sDefault;

    private final AMapLocationClient mClient;
    private final List<AMapLocationListener> mListeners = new CopyOnWriteArrayList<>();

    private LocationClient(Context context) {
        mClient = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mClient.setLocationOption(option);
        mClient.setLocationListener(location -> {
            for (AMapLocationListener listener : mListeners) {
                listener.onLocationChanged(location);
            }
        });
    }

    public static synchronized LocationClient getDetault(Context context) {
        if (sDefault == null) {
            // The application context keeps the singleton from holding an activity.
            sDefault = new LocationClient(context.getApplicationContext());
        }
        return sDefault;
    }

    public void register(AMapLocationListener listener) {
        // Duplicate registrations are ignored, so a listener gets each fix once.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegister(AMapLocationListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Asks for one fix.
     */
    public void start() {
        mClient.startLocation();
    }
}
