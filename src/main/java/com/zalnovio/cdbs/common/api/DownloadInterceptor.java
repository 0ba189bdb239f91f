/*
 * When the device reports no connection it throws ApiException before calling proceed, so nothing
 * is sent; otherwise the response passes through unchanged.
 */
package com.zalnovio.cdbs.common.api;

import com.blankj.utilcode.util.NetworkUtils;
import com.zalnovio.cdbs.rxretrofit.exception.ApiException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Description:文件下载拦截器
 */

public class DownloadInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!NetworkUtils.isConnected()) {
            throw new ApiException("NETWORK_NOT_OPEN", "无可用网络");
        }
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse;
    }


}
