/*
 * Retrofit interface whose single GET call returns the circle permission response as an RxJava
 * Observable.
 */
package com.zalnovio.cbds.module.home.data.api;

import com.zalnovio.cdbs.domain.bean.response.circle.CircleJurisdiction;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface HomeApiService {

    /**
     * 获取圈子权限
     */
    @GET("caibin/circle/index/user-auth")
    Observable<CircleJurisdiction>GetJuridiction();



}
