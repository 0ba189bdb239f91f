/*
 * Retrofit endpoints for master info and global user info, each a GET on a relative path that
 * emits the parsed response as an Observable.
 */
package com.zalnovio.cbds.module.global.data.api;

import com.zalnovio.cdbs.domain.bean.response.user.AppMasterInfo;
import com.zalnovio.cdbs.domain.bean.response.user.GlobalUserInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface GlobalApiService {

    @GET("caibin/app/master/info")
    Observable<AppMasterInfo> getMasterInfo();

    @GET("caibin/app/user/info")
    Observable<GlobalUserInfo> getGlobalUserInfo();



}
