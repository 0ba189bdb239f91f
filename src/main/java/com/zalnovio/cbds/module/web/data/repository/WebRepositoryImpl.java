/*
 * Wraps the caller's key string in a SessionKey request body and hands it to WebRemoteDataStore.
 * The resulting Observable is returned untouched, so the caller decides threading and
 * subscription.
 */
package com.zalnovio.cbds.module.web.data.repository;

import com.zalnovio.cbds.module.web.data.repository.datastore.WebLocalDataStore;
import com.zalnovio.cbds.module.web.data.repository.datastore.WebRemoteDataStore;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.mall.SessionKey;

import io.reactivex.Observable;

public class WebRepositoryImpl implements IWebRepository {

    private WebLocalDataStore mLocalDataStore = new WebLocalDataStore();
    private WebRemoteDataStore mRemoteDataStore = new WebRemoteDataStore();

    /**
     * 获取淘宝订单记录
     */
    @Override
    public Observable<CBApiResult> getTobaokeRecord(String key) {
        // No null or empty check happens here; WebPresenter rejects an empty key before calling
        // this method.
        SessionKey request = new SessionKey();
        request.setSessionKey(key);
        return mRemoteDataStore.getTobaokeRecord(request);
    }
}
