/*
 * Repository for the version check that forwards each request object unchanged to the remote
 * store. Both stores are created in the constructor, one pair per repository instance.
 */
package com.zalnovio.cbds.module.update.data.repository;

import com.zalnovio.cbds.module.update.data.repository.datastore.UpdateLocalDataStore;
import com.zalnovio.cbds.module.update.data.repository.datastore.UpdateRemoteDataStore;
import com.zalnovio.cdbs.domain.bean.request.update.UpdateRequest;
import com.zalnovio.cdbs.domain.bean.response.update.UpdateInfoResponse;

import io.reactivex.Observable;

public class UpdateRepositoryImpl implements IUpdateRepository {

    private UpdateRemoteDataStore mRemoteDataStore;
    private UpdateLocalDataStore mLocalDataStore;

    public UpdateRepositoryImpl() {
        mRemoteDataStore = new UpdateRemoteDataStore();
        mLocalDataStore = new UpdateLocalDataStore();
    }

    @Override
    public Observable<UpdateInfoResponse> getUpdateInfo(UpdateRequest request) {
        // Returns the remote Observable directly. Nothing is sent until a subscriber attaches, and
        // errors reach that subscriber without being altered here.
        return mRemoteDataStore.getUpdateInfo(request);
    }
}
