/*
 * Remote source that passes each call to a GlobalApiService proxy and returns its Observable
 * unchanged.
 */
package com.zalnovio.cbds.module.global.data.repository.datastore;

import com.zalnovio.cbds.module.global.data.api.GlobalApiService;
import com.zalnovio.cdbs.domain.bean.response.user.AppMasterInfo;
import com.zalnovio.cdbs.domain.bean.response.user.GlobalUserInfo;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;

import io.reactivex.Observable;

public class GlobalRemoteDataStore {

    private GlobalApiService mService;

    public GlobalRemoteDataStore() {
        // RxRetroHttp builds the proxy once per store, and the repository creates one store in its
        // constructor.
        mService = RxRetroHttp.create(GlobalApiService.class);
    }


    public Observable<AppMasterInfo> getMasterInfo() {
        return mService.getMasterInfo();
    }

    public Observable<GlobalUserInfo> getGlobalUserInfo() {
        return mService.getGlobalUserInfo();
    }
}
