/*
 * Network data store that builds a HomeApiService proxy once in its constructor and forwards each
 * permission request to it.
 */
package com.zalnovio.cbds.module.home.data.repository.datastore;

import com.zalnovio.cbds.module.home.data.api.HomeApiService;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleJurisdiction;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;

import io.reactivex.Observable;

public class HomeRemoteDataStore{

    private HomeApiService mService;

    public HomeRemoteDataStore() {
        // Each data store gets its own service instance from RxRetroHttp, created here before any
        // request method can be called.
        mService = RxRetroHttp.create(HomeApiService.class);
    }


    public Observable<CircleJurisdiction> GetJuridiction() {
        return mService.GetJuridiction();
    }

}
