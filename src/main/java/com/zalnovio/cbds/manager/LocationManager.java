/*
 * Applies shared location settings to an AMap client option object. It changes only the option
 * passed in and holds no state apart from its singleton.
 */
package com.zalnovio.cbds.manager;

import com.amap.api.location.AMapLocationClientOption;

public class LocationManager {

    /**
     * 60*30*1000 = 1,800,000 ms, which is 30 minutes.
     */
    private static int UPDATE_TIME = 60 * 30 * 1000;

    private LocationManager() {
    }

    public static LocationManager get() {
        return LocationManager.getInstance.manager;

    }

    private static class getInstance {
        private static LocationManager manager = new LocationManager();
    }

    /**
     * The option must be non-null; it is changed in place.
     */
    public void setCommLocation(AMapLocationClientOption mLocationOption) {
        // 单次定位最新, 定位始终定位最新一次
        mLocationOption.setOnceLocationLatest(true);
        //定位间隔30分钟，单位毫秒
        mLocationOption.setInterval(UPDATE_TIME);
        //返回地址信息
        mLocationOption.setNeedAddress(true);
        //是否开启缓存
        mLocationOption.setLocationCacheEnable(true);
    }
}
