/*
 * Retrofit declaration of one GET call for goods detail. The whole payload travels as a single
 * string in the "data" query parameter, which the caller must format.
 */
package com.zalnovio.cbds.module.taobao.data.api;

import com.zalnovio.cdbs.domain.bean.response.taobao.TaobaoGoodDetail;
import com.zalnovio.cdbs.rxretrofit.annotation.RetroTag;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

@RetroTag(tag = "Taobao")
public interface TaobaoApiService {

    @GET("h5/mtop.taobao.detail.getdesc/6.0/")
    Observable<TaobaoGoodDetail> getTaobaoGoodDetail(
            @Query("data") String data
    );

}
