/*
 * Declares four Retrofit endpoints for VIP upgrade details, VIP payment, shop photo submission and
 * shop audit status, each resolved against the client's base URL. Each method returns an RxJava
 * Observable, and the request runs when that Observable is subscribed.
 */
package com.zalnovio.cbds.module.leader.data.api;

import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.merchant.MerchantPhotoReq;
import com.zalnovio.cdbs.domain.bean.response.leader.LeaderResponse;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantAuditBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface LeaderApiService {

    /**
     * Each map entry becomes a query parameter; an empty map sends the request with no parameters.
     */
    @GET("caibin/vip/upgrade")
    Observable<LeaderResponse> getVipUpgrade(@QueryMap Map<String,String> map);

    /**
     * The map is serialized as the request body by the client's converter, not as form or query
     * fields.
     */
    @POST("caibin/vip/pay")
    Observable<PayResponse> getVipPay(@Body Map<String,String> map);

    @POST("caibin/shop/apply/photo")
    Observable<CBApiResult> postShopPhoto(@Body MerchantPhotoReq merchantPhotoReq);

    @GET("caibin/shop/apply/photo/audit")
    Observable<MechantAuditBean> getShopAudit();
}
