/*
 * Thin wrapper that owns the Retrofit service for the version check and passes each request
 * straight to it.
 */
package com.zalnovio.cbds.module.update.data.repository.datastore;

import com.zalnovio.cbds.module.update.data.api.UpdateApiService;
import com.zalnovio.cdbs.domain.bean.request.update.UpdateRequest;
import com.zalnovio.cdbs.domain.bean.response.update.UpdateInfoResponse;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;

import io.reactivex.Observable;

public class UpdateRemoteDataStore {
    private UpdateApiService mService;

    public UpdateRemoteDataStore() {
        // Built once per store instance through RxRetroHttp, so repeated checks on the same store
        // reuse this service proxy.
        mService = RxRetroHttp.create(UpdateApiService.class);
    }

    public Observable<UpdateInfoResponse> getUpdateInfo(UpdateRequest request) {
        return mService.getUpdateInfo(request);
    }
}
