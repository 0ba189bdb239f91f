/*
 * Activity base that, when a subclass sets isOpen, asks the AMap client for a single high-accuracy
 * location fix with address data. A successful fix is stored in aMapLocation and published
 * app-wide through CBApp as the city, an XYZ with longitude and latitude, and the region taken
 * from the ad code. After that, the subclass hook onLocationListener runs. The client is created
 * only in that case, and onDestroy releases it.
 */
package com.zalnovio.cbds.module.store.view;

import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zalnovio.cbds.app.CBApp;
import com.zalnovio.cbds.base.BaseActivity;
import com.zalnovio.cbds.module.xmap.bean.XYZ;

/**
 * 高德地图基本类
 * 如定位
 */
public abstract class BaseLocationActivity extends BaseActivity {
    /**
     * Last successful fix; it stays null until a fix arrives or if isOpen was false.
     */
    protected AMapLocation aMapLocation;
    //声明AMapLocationClient类对象
    protected AMapLocationClient mLocationClient;
    //声明AMapLocationClientOption对象
    protected AMapLocationClientOption mLocationOption;
    private long UPDATE_TIME = 1000 * 60 * 30;
    /**
     * False by default, so a subclass must set it true before init runs; otherwise no client is
     * built and onLocationListener is never called.
     */
    protected boolean isOpen = false;

    @Override
    protected void init(Bundle savedInstanceState) {
        if (isOpen) {
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //初始化定位
            mLocationClient = new AMapLocationClient(this);
            initLocation();
            //设置定位监听
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (null != location && location.getErrorCode() == 0) {
                        // Null and failed fixes are dropped, so the app-wide city, coordinates and
                        // region are never cleared.
                        setCacheLocation(location);
                    }
                }
            });
        }
    }

    /**
     * The app-wide values are written before the hook runs, so a subclass that reads the CBApp
     * city, XYZ or region inside onLocationListener sees the new fix.
     */
    private void setCacheLocation(AMapLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
        XYZ xyz = new XYZ();
        CBApp.getContext().setCity(aMapLocation.getCity());
        xyz.setLongitude(aMapLocation.getLongitude());
        xyz.setLatitude(aMapLocation.getLatitude());
        CBApp.getContext().setXYZ(xyz);
        // The ad code becomes the shared region, which CouponFragment reads as its regionCode.
        CBApp.getContext().setRegion(aMapLocation.getAdCode());
        onLocationListener(aMapLocation);
    }

    /**
     * The options must be set on the client before startLocation, since the client only reads them
     * when they are applied.
     */
    private void initLocation() {
        //设置定位参数
        mLocationOption.setOnceLocation(true);// 只定一次位置
        // Address data is what fills getCity and getAdCode, which setCacheLocation copies into the
        // app context.
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationCacheEnable(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    protected abstract void onLocationListener(AMapLocation aMapLocation);



    @Override
    protected void onDestroy() {
        // mLocationClient stays null when isOpen was false, hence the check before releasing it.
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }
}
