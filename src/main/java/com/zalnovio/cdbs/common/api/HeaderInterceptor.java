/*
 * Adds the app's standard headers to each request: client type, device id and model, access token,
 * user uuid, cached latitude and longitude, push id and version numbers. It first seeds the
 * location cache with fixed default coordinates whenever no latitude is stored, so the lat and lng
 * headers read saved values. With no connection it throws ApiException instead of proceeding.
 */
package com.zalnovio.cdbs.common.api;

import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.zalnovio.cdbs.common.util.cache.LocationCacheUtil;
import com.zalnovio.cdbs.common.util.cache.PushCacheUtil;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.rxretrofit.exception.ApiException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description:头部配置
 */

public class HeaderInterceptor implements Interceptor {
    //纬度
    private String LAT = "28.659143";
    //经度
    private String LNG = "115.813989";

    @Override
    public Response intercept(Chain chain) throws IOException {
        //地址未保存
        if (LocationCacheUtil.getCityLat() == null) {
            // Only latitude is tested, yet both values are written together, so a stored latitude
            // with no longitude is not reseeded.
            LocationCacheUtil.saveCityLat(LAT);
            LocationCacheUtil.saveCityLng(LNG);
        }
        //判断网路状态
        if (!NetworkUtils.isConnected()) {
            throw new ApiException("NETWORK_NOT_OPEN", "无可用网络");
        } else {
            // addHeader appends rather than replaces, so a header of the same name already on the
            // request is sent twice. OkHttp rejects null header values, so every getter used here
            // must return non-null.
            Request request = chain.request().newBuilder()
                    .addHeader("regFrom", "1")
                    .addHeader("deviceOs", "1")//设备系统
                    .addHeader("category", "app")//请求登录设备
                    .addHeader("deviceId", DeviceUtils.getAndroidID())//设备id
                    .addHeader("deviceType", DeviceUtils.getModel())//设备需要类型
                    .addHeader("accessToken", UserCacheUtil.getToken())//用户标识
                    .addHeader("uuid", UserCacheUtil.getUserInfo().getUuid())//用户id
                    .addHeader("lat", LocationCacheUtil.getCityLat() + "")//当前维度
                    .addHeader("lng", LocationCacheUtil.getCityLng() + "")//当前经度
                    .addHeader("pushId", PushCacheUtil.getPushId())//推送id
                    .addHeader("version", AppUtils.getAppVersionName())//app版本号
                    .addHeader("apiVersion", "230")//业务代码版本
                    .build();
            Log.e("HeaderInterceptor","pushid2:"+PushCacheUtil.getPushId());
            return chain.proceed(request);
        }


    }

}
