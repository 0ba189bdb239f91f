/*
 * Remote data source that passes the SessionKey body unchanged to the Retrofit service and returns
 * that call's Observable.
 */
package com.zalnovio.cbds.module.web.data.repository.datastore;

import com.zalnovio.cbds.module.web.data.api.WebApiService;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.mall.SessionKey;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;

import io.reactivex.Observable;

public class WebRemoteDataStore {
    /**
     * The service proxy is created once per store instance through RxRetroHttp, when the store is
     * constructed.
     */
    private WebApiService mService = RxRetroHttp.create(WebApiService.class);

    /**
     * 获取淘宝订单记录
     */
    public Observable<CBApiResult> getTobaokeRecord(SessionKey sessionKey) {
        return mService.getTobaokeRecord(sessionKey);
    }
}
