/*
 * Fragment counterpart of the location base, run from baseNetInit. isLocal defaults to true here,
 * so a fix is requested unless a subclass turns it off. The client gets no location mode, so the
 * library default applies. initLocationView always runs afterward, and a successful fix is
 * published to CBApp and passed to onLocationListener as in the activity version.
 */
package com.zalnovio.cbds.module.store.view;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.zalnovio.cbds.app.CBApp;
import com.zalnovio.cbds.base.BaseNetFragment;
import com.zalnovio.cbds.module.xmap.bean.XYZ;

/**
 * 高德地图基本类
 * 如定位
 */
public abstract class BaseLocationFragment extends BaseNetFragment {
    /**
     * Null until the first successful fix, so code in initLocationView cannot count on it.
     */
    protected AMapLocation aMapLocation;
    //声明AMapLocationClient类对象
    protected AMapLocationClient mLocationClient;
    //声明AMapLocationClientOption对象
    protected AMapLocationClientOption mLocationOption;
    private long UPDATE_TIME = 1000;
    protected boolean isLocal = true;

    @Override
    protected void baseNetInit() {
        if (isLocal) {
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //初始化定位
            mLocationClient = new AMapLocationClient(getContext());
            initLocation();
            //设置定位监听
            mLocationClient.setLocationListener(location -> {
                // Null or failed fixes are ignored, so the shared city, coordinates and region
                // keep their previous values.
                if (null != location && location.getErrorCode() == 0) {
                    setCacheLocation(location);
                }
            });
        }
        // Runs on every init, whether or not a fix was requested, and doesn't wait for the
        // asynchronous fix.
        initLocationView();
    }

    private void setCacheLocation(AMapLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
        XYZ xyz = new XYZ();
        // Publish city, coordinates and ad-code region app-wide before the subclass hook sees the
        // fix.
        CBApp.getContext().setCity(aMapLocation.getCity());
        xyz.setLongitude(aMapLocation.getLongitude());
        xyz.setLatitude(aMapLocation.getLatitude());
        CBApp.getContext().setXYZ(xyz);
        CBApp.getContext().setRegion(aMapLocation.getAdCode());
        onLocationListener(aMapLocation);
    }

    /**
     * Unlike the activity version, no accuracy mode is set here.
     */
    private void initLocation() {
        //设置定位参数
        mLocationOption.setOnceLocation(true);// 只定一次位置
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationCacheEnable(true);
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        // Nulling the client after releasing it keeps a repeated onDestroy from releasing it
        // twice.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    protected abstract void initLocationView();

    protected abstract void onLocationListener(AMapLocation aMapLocation);
}
