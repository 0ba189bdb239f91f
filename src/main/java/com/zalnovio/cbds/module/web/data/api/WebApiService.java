/*
 * Declares the Retrofit endpoint that posts a SessionKey body and returns an RxJava Observable of
 * the API result. WebRemoteDataStore builds its implementation.
 */
package com.zalnovio.cbds.module.web.data.api;

import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.mall.SessionKey;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WebApiService {

    /**
     * 获取淘宝订单记录
     */
    @POST("taobao/taobaoke/record")
    Observable<CBApiResult> getTobaokeRecord(@Body SessionKey taobaokeRecordRequest);


}
