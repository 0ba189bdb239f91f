/*
 * Declares the Retrofit endpoints for the merchant side: voucher detail, voucher operations and
 * submission, refund detail, paged order and voucher lists, statistics and categories. It also
 * covers the shop application, its payment, shop home info, the nearby shop list, hot search,
 * search, photo upload, the audit result and choosing a shop type. Each method returns an RxJava
 * Observable that emits the converted response body. Path segments are filled from @Path
 * arguments, query strings from @Query arguments, and request bodies from @Body objects.
 */
package com.zalnovio.cbds.module.merchant.data.api;

import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.merchant.MerchantCouponEditReq;
import com.zalnovio.cdbs.domain.bean.request.merchant.MerchantPayReq;
import com.zalnovio.cdbs.domain.bean.request.merchant.MerchantPhotoReq;
import com.zalnovio.cdbs.domain.bean.request.merchant.MerchantSearchReq;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantAuditBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantCouponBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantCouponDetailBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantHomeBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantListBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantOrderBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantRefundBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantRulesCategory;
import com.zalnovio.cdbs.domain.bean.response.merchant.MerchantPriceResponse;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.cdbs.domain.bean.response.merchant.UserStatisticsBean;
import com.zalnovio.cdbs.domain.bean.response.shop.HotShopResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paged calls send pageSize and currentPage as query parameters. For example, getMechantOrder("x",
 * 10, 2, 5) requests caibin/shop/coupon/manger/x?pageSize=10&currentPage=2&shopId=5, resolved
 * against the base URL. postOperate puts the operation name in the path and the voucher id in the
 * query. getShopListBean takes currentPage before pageSize, which is the reverse of the order and
 * voucher list methods, so positional arguments must follow each method's own order.
 */
public interface MerchantApiService {
    /**
     * 代金券详情
     */
    @GET("caibin/shop/coupon/{id}/details")
    Observable<MechantCouponDetailBean> getMerchantCouponDetail(@Path("id") long id);

    /**
     * 代金券 操作接口
     */
    @POST("caibin/shop/coupon/edit/{operate}")
    Observable<CBApiResult> postOperate(@Path("operate") String operate, @Query("id") long id);

    /**
     * 代金券 审核提交数据接口
     */
    @POST("caibin/shop/coupon/edit")
    Observable<CBApiResult> postPushCoupon(@Body MerchantCouponEditReq req);



    /**
     * 查询 代金券退款详情
     */
    @GET("caibin/shop/coupon/refuned/details")
    Observable<MechantRefundBean> getMerchantOrderRefuned(@Query("couponReceiveId") long couponReceiveId);

    /**
     * 商家 订单 列表
     */
    @GET("caibin/shop/coupon/manger/{status}")
    Observable<PageLoadMoreResponse<MechantOrderBean>> getMechantOrder(@Path("status") String status, @Query("pageSize") int pageSize, @Query("currentPage") int currentPage, @Query("shopId") long id);

    /**
     * 获得 商家 我的 代金券 列表
     */
    @GET("caibin/shop/coupon/order/{status}")
    Observable<PageLoadMoreResponse<MechantCouponBean>> getMechantCoupon(@Path("status") String status, @Query("pageSize") int pageSize, @Query("currentPage") int currentPage, @Query("shopId") long id);

    /**
     * 商家 - 首页 统计
     */
    @GET("caibin/shop/coupon/statistics")
    Observable<UserStatisticsBean> getMerchantStatistics();

    /**
     * 查询 代金券 分类
     */
    @GET("caibin/shop/coupon/category")
    Observable<List<MechantRulesCategory>> getMerchantCategory();


    //普通商户申请
    @GET("caibin/shop/apply/")
    Observable<MerchantPriceResponse> getShowApply();

    //支付申请
    @POST("caibin/shop/apply/pay")
    Observable<PayResponse> getShowApplyPay(@Body MerchantPayReq req);

    //获取商家基本信息接口
    @GET("caibin/shop/home/{id}")
    Observable<MechantHomeBean> getShopHome(@Path("id") long id);

    //商家列表接口
    @GET("caibin/shop/near/list")
    Observable<PageLoadMoreResponse<MechantListBean>> getShopListBean(@Query("regionCode") String regionCode, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    //热搜接口
    @GET("caibin/shop/hot")
    Observable<List<HotShopResponse>> getHotSearch(@Query("regionCode") String regionCode);

    //搜索接口
    @POST("caibin/shop/search")
    Observable<List<HotShopResponse>> postSearch(@Body MerchantSearchReq req);

    //上传商铺图片接口
    @POST("caibin/shop/apply/photo")
    Observable<CBApiResult> postShopPhoto(@Body MerchantPhotoReq req);

    //获取提交审核结果
    @GET("caibin/shop/apply/photo/audit")
    Observable<MechantAuditBean> getShopAudit();

    //选择商铺类型
    @POST("caibin/shop/apply/select/{type}")
    Observable<CBApiResult> selectPersolShop(@Path("type") String type);
}
