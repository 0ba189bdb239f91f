/*
 * Builds Retrofit service proxies for a fixed set of hosts, creating a new OkHttp client and
 * Retrofit instance on every get or post. A caller takes the shared instance from request(), may
 * chain setActName and isNet to shape the next build, then calls get or post, which turn a tag
 * into a base URL and pass it to getBaseManager. The interceptors are chosen from that shared
 * state and the log flag. Each build resets isNet to true, while actName and the last resolved URL
 * carry over to later calls.
 */
package com.zalnovio.cbds.net;

import com.zalnovio.cbds.net.config.FastJsonConverterFactory;

import com.zalnovio.cbds.net.interceptor.DefaultHeardInterceptor;
import com.zalnovio.cbds.net.interceptor.IsNetInterceptor;
import com.zalnovio.cbds.net.interceptor.ResponseInterceptor;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

public class HttpManager {

    /**
     * DEBUG and RELEASE point to one host and JD and PDD to another, so switching between those
     * tags does not change the target.
     */
    public interface Url {
        String DEBUG = "https://app.shop.example/";
        String RELEASE = "https://app.shop.example/";
        String JD = "https://mall.shop.example/";
        String PDD = "https://mall.shop.example/";
        String UPLOAD = "https://upload.shop.example/";
    }

    /**
     * Tag values accepted by get and post, each mapping to the Url constant of the same name.
     */
    public interface Tag {
        String DEBUG = "DEBUG";
        String RELEASE = "RELEASE";
        String JD = "JD";
        String PDD = "PDD";
        String UPLOAD = "UPLOAD";
    }

    private static final String AIP = Api.class.getName();

    private boolean isSSL = true;
    private boolean isNet=true;
    /**
     * Page key handed to IsNetInterceptor; it stays set for every later build until replaced.
     */
    private String actName;
    /**
     * Remembers the last resolved base URL, which an unrecognised tag falls back to.
     */
    private String retrofitUrl = "";
    private static HttpManager manager;

    private HttpManager() {

    }

    /**
     * Returns this so calls can be chained; the value is shared by every user of the singleton.
     */
    @NotNull
    public HttpManager setActName(String activity) {
        this.actName = activity;
        return this;
    }

    /**
     * Affects only the next client built, because getBaseManager(String, OkHttpClient) sets the
     * flag back to true.
     */
    public HttpManager isNet(boolean isNet) {
        this.isNet = isNet;
        return this;
    }

    /**
     * Holder class, so the singleton is created when request() first touches it, and the JVM's
     * class initialisation makes that creation thread-safe.
     */
    private static class HttpManagerInstance {
        private static HttpManager manager = new HttpManager();
    }

    public <T> T get(Class<T> tClass) {
        return get(tClass, false);
    }

    public <T> T get(Class<T> tClass, boolean isShowProxyLog) {
        return get(tClass, Tag.RELEASE, isShowProxyLog);
    }

    public <T> T get(Class<T> tClass, String tag) {
        return get(tClass, tag, false);
    }

    /**
     * Example: tag "JD" gives Url.JD, while tag "foo" matches no case and reuses the URL from the
     * previous call; a null tag makes the String switch throw NullPointerException.
     */
    public <T> T get(Class<T> tClass, String tag, boolean isShowProxyLog) {

        String url = retrofitUrl;
        switch (tag) {
            case Tag.DEBUG:
                url = Url.DEBUG;
                break;
            case Tag.RELEASE:
                url = Url.RELEASE;
                break;
            case Tag.JD:
                url = Url.JD;
                break;
            case Tag.PDD:
                url = Url.PDD;
                break;
            case Tag.UPLOAD:
                url = Url.UPLOAD;
                break;
        }
        retrofitUrl = url;

        // Both branches differ only in the flag; true adds the header and response interceptors.
        if (isShowProxyLog){
            return getBaseManager(url, true).create(tClass);
        }else {
            return getBaseManager(url, false).create(tClass);
        }
    }

    public <T> T post(Class<T> tClass) {
        return post(tClass, false);
    }

    public <T> T post(Class<T> tClass, boolean isShowProxyLog) {
        return post(tClass, Tag.RELEASE, isShowProxyLog);
    }

    public <T> T post(Class<T> tClass, String tag) {
        return post(tClass, tag, false);
    }


    public <T> T post(Class<T> tClass, String tag, boolean isShowProxyLog) {
        // A tag chooses the same base URL as in get.
        return get(tClass, tag, isShowProxyLog);
    }

    /**
     * Interceptors run in the order added: the page-liveness check first, then the header and
     * response interceptors when logging is requested.
     */
    public Retrofit getBaseManager(String baseUrl, boolean isShowLog) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write timeouts are each 500 seconds.
        builder.connectTimeout(500, TimeUnit.SECONDS);//连接超时时间
        builder.readTimeout(500, TimeUnit.SECONDS);//读取超时时间
        builder.writeTimeout(500, TimeUnit.SECONDS);//写入超时时间
        if (isNet){
            builder.addInterceptor(new IsNetInterceptor(actName));
        }
        if (isShowLog) {
            builder.addInterceptor(new DefaultHeardInterceptor());
            builder.addInterceptor(new ResponseInterceptor());

        }
        // Listing only HTTP_1_1 keeps OkHttp from negotiating HTTP/2.
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        return getBaseManager(baseUrl, builder.build());
    }

    private Retrofit getBaseManager(String baseUrl){
        return getBaseManager(baseUrl,true);
    }

    private Retrofit getBaseManager(String baseUrl, OkHttpClient okHttpClient) {
        isNet=true;
        // The URL goes through RxRetroHttp.baseUrl before Retrofit receives it.
        return setBaseUrl(RxRetroHttp.baseUrl(baseUrl))
                .client(okHttpClient)
                // 添加FastJson转换器
                .addConverterFactory(FastJsonConverterFactory.create())
                // 添加Retrofit到RxJava的转换器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    private Retrofit.Builder getBaseRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    private Retrofit.Builder setBaseUrl(String baseUrl) {
        return getBaseRetrofitBuilder()
                .baseUrl(baseUrl);
    }

    /**
     * Entry point for every request; all callers share one instance and its mutable settings.
     */
    public static HttpManager request() {
        return HttpManagerInstance.manager;
    }
}
