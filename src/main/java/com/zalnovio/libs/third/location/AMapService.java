/*
 * Foreground service that runs one AMap location fix per start command, hands the result to the
 * listener held by LocationUtils, then stops itself. The client is built on the first start and
 * reused for later starts until onDestroy releases it. START_NOT_STICKY keeps the system from
 * restarting the service after it is killed.
 */
package com.zalnovio.libs.third.location;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * 前台定位服务：启动高德定位，把每次定位结果交给 LocationUtils 的监听器，定位一次后停止。
 */
public class AMapService extends Service {

    private static final int NOTIFICATION_ID = 1001;

    private AMapLocationClient mLocationClient;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The notification uses channel id "app"; below Android O no foreground notification is
        // posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // startForegroundService requires startForeground soon after the start.
            startForeground(NOTIFICATION_ID, new Notification.Builder(this, "app")
                    .setSmallIcon(getApplicationInfo().icon)
                    .setContentTitle("正在定位")
                    .build());
        }
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // One fix per startLocation call; the listener below then stops the service.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(location -> {
                if (LocationUtils.getOnLocationListener() != null) {
                    LocationUtils.getOnLocationListener().getData(location);
                }
                // Stops after the first result, whether or not a listener is set.
                stopSelf();
            });
        }
        mLocationClient.startLocation();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
