/*
 * Home repository that answers the permission request by delegating straight to the remote data
 * store, while also holding a local store created alongside it.
 */
package com.zalnovio.cbds.module.home.data.repository;

import com.zalnovio.cbds.module.home.data.repository.datastore.HomeLocalDataStore;
import com.zalnovio.cbds.module.home.data.repository.datastore.HomeRemoteDataStore;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleJurisdiction;

import io.reactivex.Observable;

public class HomeRepositoryImpl implements IHomeRepository {

    private HomeLocalDataStore mLocalDataStore = new HomeLocalDataStore();

    private HomeRemoteDataStore mRemoteDataStore = new HomeRemoteDataStore();


    @Override
    public Observable<CircleJurisdiction> GetJuridiction() {
        // The remote store's Observable is returned as is, so the HTTP request runs only when a
        // caller subscribes to it.
        return mRemoteDataStore.GetJuridiction();
    }
}
