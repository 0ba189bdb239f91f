package com.zalnovio.cdbs.rxretrofit;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.zalnovio.cdbs.rxretrofit.annotation.RetroTag;
import com.zalnovio.cdbs.rxretrofit.converter.ApiResultConverterFactory;
import com.zalnovio.cdbs.rxretrofit.exception.ApiExceptionHandler;
import com.zalnovio.cdbs.rxretrofit.exception.IExceptionHandler;
import com.zalnovio.cdbs.rxretrofit.func.RetryExceptionFunc;
import com.zalnovio.cdbs.rxretrofit.interfaces.IBaseApiAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * @Description: Retrofit + RxJava 请求入口，可注册多个客户端
 * <p>
 * The setters fill the settings of the next client; generateRetroClient([tag]) builds it from
 * them and registers it under the tag (no tag means the default client). Settings are kept after
 * a client is built, so interceptors must be reset explicitly before the next one.
 * Api interfaces choose their client with {@link RetroTag}.
 * <p>
 * When the system property {@code cbds.backend} is set, every base URL is pointed at it (see
 * {@link #baseUrl(String)}).
 */
public class RxRetroHttp {

    private static final String TAG = "RxRetroHttp";
    private static final String DEFAULT_TAG = "";
    private static final long DEFAULT_TIME_OUT = 60 * 1000;
    private static final String DEFAULT_ERR_MSG = "网络异常，请稍候再试";
    private static final int RETRY_COUNT = 3;
    private static final long RETRY_DELAY = 500;

    private static RxRetroHttp sInstance;

    private boolean mDebug;

    private String mBaseUrl;
    private Class<?> mApiResultClass;
    private long mTimeOut = DEFAULT_TIME_OUT;
    private final List<Interceptor> mInterceptors = new ArrayList<>();
    private String mDefaultErrMsg = DEFAULT_ERR_MSG;

    private final Map<String, Retrofit> mRetrofits = new HashMap<>();
    private final Map<String, IExceptionHandler> mHandlers = new HashMap<>();

    private RxRetroHttp() {
    }

    /**
     * debug logs each client built. The context is the application's.
     */
    public static RxRetroHttp init(Context context, boolean debug) {
        RxRetroHttp http = getInstance();
        http.mDebug = debug;
        return http;
    }

    public static synchronized RxRetroHttp getInstance() {
        if (sInstance == null) {
            sInstance = new RxRetroHttp();
        }
        return sInstance;
    }

    /**
     * Replaces scheme, host and port of url with the value of the system property
     * {@code cbds.backend} when it is set, keeping the path: with backend
     * "http://127.0.0.1:1234/", "https://x.example/api/" becomes "http://127.0.0.1:1234/api/".
     * Without the property, url is returned unchanged.
     */
    public static String baseUrl(String url) {
        String backend = System.getProperty("cbds.backend");
        if (TextUtils.isEmpty(backend) || url == null) {
            return url;
        }
        if (!backend.endsWith("/")) {
            backend = backend + "/";
        }
        HttpUrl parsed = HttpUrl.parse(url);
        String path = parsed == null ? "" : parsed.encodedPath();
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        return backend + path;
    }

    public RxRetroHttp setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl(baseUrl);
        return this;
    }

    /**
     * The class every response body of the next client is parsed as, usually an IApiResult.
     */
    public RxRetroHttp setApiResultClass(Class<?> apiResultClass) {
        mApiResultClass = apiResultClass;
        return this;
    }

    /**
     * Connect, read and write timeout in milliseconds.
     */
    public RxRetroHttp setTimeOut(long timeOut) {
        mTimeOut = timeOut;
        return this;
    }

    public RxRetroHttp addInterceptor(Interceptor interceptor) {
        mInterceptors.add(interceptor);
        return this;
    }

    public RxRetroHttp resetInterceptor() {
        mInterceptors.clear();
        return this;
    }

    /**
     * Message of errors that carry no server message (HTTP, timeout, connection errors).
     */
    public RxRetroHttp setDefaultErrMsg(String defaultErrMsg) {
        mDefaultErrMsg = defaultErrMsg;
        return this;
    }

    public RxRetroHttp generateRetroClient() {
        return generateRetroClient(DEFAULT_TAG);
    }

    public RxRetroHttp generateRetroClient(String tag) {
        if (mBaseUrl == null) {
            throw new IllegalStateException("RxRetroHttp: setBaseUrl before generateRetroClient");
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(mTimeOut, TimeUnit.MILLISECONDS)
                .readTimeout(mTimeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(mTimeOut, TimeUnit.MILLISECONDS);
        for (Interceptor interceptor : mInterceptors) {
            builder.addInterceptor(interceptor);
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mBaseUrl)
                .client(builder.build())
                .addConverterFactory(new ApiResultConverterFactory(mApiResultClass))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mRetrofits.put(tag, retrofit);
        mHandlers.put(tag, new ApiExceptionHandler(mDefaultErrMsg));
        if (mDebug) {
            Log.d(TAG, "client '" + tag + "' -> " + mBaseUrl);
        }
        return this;
    }

    /**
     * Creates the Api service on the client named by its {@link RetroTag}, or the default client.
     */
    public static <T> T create(Class<T> service) {
        Retrofit retrofit = getInstance().mRetrofits.get(tagOf(service));
        if (retrofit == null) {
            throw new IllegalStateException("RxRetroHttp: no client for " + service.getName());
        }
        return retrofit.create(service);
    }

    /**
     * Runs the request on the io scheduler with retries on connection errors, turns every error
     * into an ApiException of the default client, delivers on the main thread and ends with the
     * view's lifecycle.
     */
    public static <T> Observable<T> composeRequest(Observable<T> observable, IBaseApiAction action) {
        return composeRequest(observable, action, null);
    }

    /**
     * Same as {@link #composeRequest(Observable, IBaseApiAction)}, with the errors mapped by the
     * client the service class belongs to.
     */
    public static <T> Observable<T> composeRequest(Observable<T> observable, IBaseApiAction action, Class<?> service) {
        IExceptionHandler handler = getInstance().handlerOf(service == null ? DEFAULT_TAG : tagOf(service));
        Observable<T> result = observable
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryExceptionFunc(RETRY_COUNT, RETRY_DELAY))
                .onErrorResumeNext((io.reactivex.functions.Function<Throwable, Observable<T>>)
                        e -> Observable.error(handler.handleException(e)))
                .observeOn(AndroidSchedulers.mainThread());
        if (action != null) {
            result = result.compose(action.<T>getLifecycleTransformer());
        }
        return result;
    }

    private IExceptionHandler handlerOf(String tag) {
        IExceptionHandler handler = mHandlers.get(tag);
        return handler != null ? handler : new ApiExceptionHandler(mDefaultErrMsg);
    }

    private static String tagOf(Class<?> service) {
        RetroTag retroTag = service.getAnnotation(RetroTag.class);
        return retroTag == null ? DEFAULT_TAG : retroTag.tag();
    }
}
