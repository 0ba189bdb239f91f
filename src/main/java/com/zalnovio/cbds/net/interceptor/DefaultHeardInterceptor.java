/*
 * Adds user, location, token and device headers to every request before sending it. The user and
 * token come from UserCacheUtil, and the location comes from the app context.
 */
package com.zalnovio.cbds.net.interceptor;

import com.zalnovio.cbds.app.CBApp;
import com.zalnovio.cbds.module.xmap.bean.XYZ;
import com.zalnovio.cbds.utils.comm.Toast;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DefaultHeardInterceptor implements Interceptor {
    //    拦截所有请求往请求中添加请求头
    @Override
    public Response intercept(Chain chain) throws IOException {
//        从缓存中取出用户信息获得accessToken和uuid
        UserInfo userInfo = UserCacheUtil.getUserInfo();
        String accessToken = UserCacheUtil.getToken();
        // A missing user shows a re-login toast but does not stop the request; it is only sent
        // without the uuid header.
        if (userInfo == null) {
            Toast.show("请重新登录");
        }
//        从单例中取出位置信息
        XYZ xyz = CBApp.getContext().getXYZ();
        // Without a stored location, fixed fallback coordinates fill the lat and lng headers, so
        // those headers are always present.
        if (xyz==null){
            xyz=new XYZ();
            xyz.setLatitude(Double.parseDouble("28.662298"));
            xyz.setLongitude(Double.parseDouble("115.815426"));
        }
        Request.Builder builder = chain.request().newBuilder();
        if (userInfo != null) {
//            添加一个用户ID
            builder.addHeader("uuid", userInfo.getUuid());
        }
//          添加经纬度
        builder.addHeader("lng",xyz.getLongitude()+"");
        builder.addHeader("lat",xyz.getLatitude()+"");
//       添加令牌
        builder.addHeader("accessToken", accessToken);
        builder.addHeader("deviceId", "Android");
        return chain.proceed(builder.build());
    }
}
