/*
 * Repository that fetches master info and global user info from the remote store and caches each
 * result through the local store.
 */
package com.zalnovio.cbds.module.global.data.repository;

import com.zalnovio.cbds.module.global.data.repository.datastore.GlobalLocalDataStore;
import com.zalnovio.cbds.module.global.data.repository.datastore.GlobalRemoteDataStore;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.user.AppMasterInfo;
import com.zalnovio.cdbs.domain.bean.response.user.GlobalUserInfo;

import io.reactivex.Observable;

public class GlobalRepositoryImpl implements IGlobalRepository {

    private GlobalLocalDataStore mLocalDataStore;
    private GlobalRemoteDataStore mRemoteDataStore;

    public GlobalRepositoryImpl() {
        mLocalDataStore = new GlobalLocalDataStore();
        mRemoteDataStore = new GlobalRemoteDataStore();
    }

    @Override
    public Observable<AppMasterInfo> getMasterInfo() {
        // Always goes to the network. The cache write sits in doOnNext, so it runs only when a
        // response is emitted.
        return mRemoteDataStore.getMasterInfo()
                .doOnNext(appMasterInfo -> mLocalDataStore.saveMasterInfo(appMasterInfo));
    }

    @Override
    public Observable<GlobalUserInfo> getGlobalUserInfo() {
        GlobalUserInfo info = UserCacheUtil.getGlobalUserInfo();
        // Cached user info is returned without a request only when it is both bound and has a
        // channel record. Otherwise a fresh copy is fetched and saved.
        if(info.isBind() && info.isChannelRecord()){
            return Observable.just(info);
        }else {
            return mRemoteDataStore.getGlobalUserInfo()
                    .doOnNext(userInfo -> mLocalDataStore.saveGlobalUserInfo(userInfo));
        }
    }
}
