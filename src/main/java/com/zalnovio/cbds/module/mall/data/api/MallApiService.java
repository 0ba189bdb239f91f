/*
 * Declares the mall and order HTTP endpoints as a Retrofit interface. Each method returns an
 * RxJava Observable that performs its request when subscribed. Paths are relative to the Retrofit
 * base URL, GET parameters go into the query string, and postRecord sends its body through the
 * configured converter. Paged lists take currentPage and pageSize; superSearch pages too, but
 * returns a plain list rather than a PageLoadMoreResponse.
 */
package com.zalnovio.cbds.module.mall.data.api;

import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.mall.GoodRecordReq;
import com.zalnovio.cdbs.domain.bean.response.mall.MallBanner;
import com.zalnovio.cdbs.domain.bean.response.mall.MallCategoryResponse;
import com.zalnovio.cdbs.domain.bean.response.mall.MallGood;
import com.zalnovio.cdbs.domain.bean.response.mall.MallGoodDetail;
import com.zalnovio.cdbs.domain.bean.response.mall.MallHotSearch;
import com.zalnovio.cdbs.domain.bean.response.mall.MallPromotionProfit;
import com.zalnovio.cdbs.domain.bean.response.mall.PersonOrder;
import com.zalnovio.cdbs.domain.bean.response.mall.TeamOrder;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MallApiService {
    @GET("caibin/mall/index/banner")
    Observable<MallBanner> getMallBanner();

    @GET("caibin/mall/index/category/list")
    Observable<MallCategoryResponse> getMallCat(@Query("parentId") int parentId);

    /**
     * subcate is sent as a string, and Retrofit leaves a query parameter out entirely when its
     * value is null.
     */
    @GET("caibin/mall/index/product/list")
    Observable<PageLoadMoreResponse<MallGood>> getMallGood(@Query("subcate") String subcate, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    @GET("caibin/mall/index/product/user/search")
    Observable<List<MallHotSearch>> getUserSearch();

    @GET("caibin/mall/promotion/info")
    Observable<MallPromotionProfit> getPromotionProfit(@Query("itemId") long itemId);

    @GET("caibin/mall/super/search")
    Observable<List<MallGood>> superSearch(@Query("keyWord") String keyWord, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    @GET("caibin/mall/index/product/detail")
    Observable<MallGoodDetail> getGoodDetail(@Query("itemId") long itemId);

    @GET("caibin/mall/product/check")
    Observable<MallGood> getGoodCheck(@Query("keyWord") String keyWord);

    /**
     * The only POST endpoint: the request object is serialized as the body, and the reply is the
     * common CBApiResult wrapper.
     */
    @POST("taobao/taobaoke/record")
    Observable<CBApiResult> postRecord(@Body GoodRecordReq body);

    /**
     * Unlike getMallGood, this method and getOrderTeamList take pageSize before currentPage, so
     * callers passing two ints must keep this order. A null tkStatus is left out of the query.
     */
    @GET("caibin/mine/order/list")
    Observable<PageLoadMoreResponse<PersonOrder>> getOrderPersonList(@Query("pageSize") int pageSize, @Query("currentPage") int currentPage, @Query("tkStatus") String tkStatus);

    @GET("caibin/mine/order/team")
    Observable<PageLoadMoreResponse<TeamOrder>> getOrderTeamList(@Query("pageSize") int pageSize, @Query("currentPage") int currentPage, @Query("tkStatus") String tkStatus);

}
