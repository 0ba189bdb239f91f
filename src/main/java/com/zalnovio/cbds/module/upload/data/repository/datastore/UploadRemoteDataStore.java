/*
 * Builds its UploadApiService through RxRetroHttp once, at construction, and forwards each upload
 * call to it, returning the service's Observable as is.
 */
package com.zalnovio.cbds.module.upload.data.repository.datastore;

import com.zalnovio.cbds.module.upload.data.api.UploadApiService;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadRemoteDataStore {

    private UploadApiService mService;

    public UploadRemoteDataStore() {
        mService = RxRetroHttp.create(UploadApiService.class);
    }


    public Observable<String> uploadFile(RequestBody description, MultipartBody.Part multipart) {
        return mService.uploadFile(description, multipart);
    }
}
