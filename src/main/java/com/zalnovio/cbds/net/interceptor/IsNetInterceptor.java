/*
 * Cancels a call when the page it belongs to is no longer marked live in NetManager's liveness
 * map.
 */
package com.zalnovio.cbds.net.interceptor;

import android.text.TextUtils;

import com.zalnovio.cbds.manager.NetManager;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 页面不再存活时取消请求
 */
public class IsNetInterceptor implements Interceptor {

    private String actName;
    public IsNetInterceptor(String actName) {
        this.actName=actName;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // An empty or null page name skips the check entirely, as does a null map.
        if (!TextUtils.isEmpty(actName)){
            ConcurrentHashMap<String, Boolean> map = NetManager.get().getActLiveMap();
            if (map != null) {
                Boolean islive = map.get(actName);
                // A page missing from the map counts as not live, just like an explicit false.
                if (islive == null || !islive) {
                    chain.call().cancel();
                }
            }
        }
        return chain.proceed(request.newBuilder().build());
    }
}
