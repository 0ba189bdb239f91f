/*
 * Retrofit endpoints for the shop module. Each method maps to a path relative to the client's base
 * URL and returns an RxJava Observable that performs the HTTP call when subscribed and emits the
 * parsed response. Request objects marked @Body are serialized as the request body.
 */
package com.zalnovio.cbds.module.shop.data.api;

import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.shop.PayShopRequest;
import com.zalnovio.cdbs.domain.bean.request.shop.ShopEditRequest;
import com.zalnovio.cdbs.domain.bean.request.shop.UsedRequest;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.cdbs.domain.bean.response.shop.ShopCouponBean;
import com.zalnovio.cdbs.domain.bean.response.shop.ShopInfoResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShopApiService {

    @GET("caibin/shop/mine")
    Observable<ShopInfoResponse> getShopInfo();

    @POST("caibin/shop/mine/edit")
    Observable<CBApiResult> editShopInfo(@Body ShopEditRequest shopEditRequest);

    @POST("caibin/shop/mine/online")
    Observable<CBApiResult> onlineShop();

    @POST("caibin/shop/mine/offline")
    Observable<CBApiResult> offlineShop();

    /**
     * Sent as a GET with the shop id as a query parameter; shopId 42 requests
     * caibin/shop/coupon/valid?shopId=42.
     */
    @GET("caibin/shop/coupon/valid")
    Observable<ShopCouponBean> postShopCoupon(@Query("shopId") long shopId);

    /**
     * The PayResponse returned here is the type CodePayDialog reads from its "paydate" argument.
     */
    @POST("caibin/shop/pay")
    Observable<PayResponse> payShop(@Body PayShopRequest payShopRequest);

    @POST("caibin/shop/coupon/receive/used")
    Observable<CBApiResult> postUsed(@Body UsedRequest usedRequest);
}
