/*
 * Declares the Retrofit endpoints for the personal-centre module. They cover statistics and
 * balance, the withdrawal flow, profile and share data, paged bills and invitations, card coupon
 * operations, and settings. Each method returns an RxJava Observable that Retrofit's call adapter
 * backs with an HTTP request. MeRepositoryImpl's matching methods supply uuid or mobile from the
 * user cache where these endpoints need them. Paths starting with a slash resolve from the host
 * root, while the others are appended to the base URL's path, so the two groups can land under
 * different prefixes.
 */
package com.zalnovio.cbds.module.me.data.api;

import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.me.ApplyWithdrawReq;
import com.zalnovio.cdbs.domain.bean.request.me.BindAlipayReq;
import com.zalnovio.cdbs.domain.bean.request.me.RefundReq;
import com.zalnovio.cdbs.domain.bean.request.me.UpdateHeadReq;
import com.zalnovio.cdbs.domain.bean.response.bill.BillListResponse;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardBean;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardDetailBean;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardQrCode;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardQueryBean;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardRefund;
import com.zalnovio.cdbs.domain.bean.response.user.InviteInfo;
import com.zalnovio.cdbs.domain.bean.response.user.MineBanlanceBean;
import com.zalnovio.cdbs.domain.bean.response.user.MineInfo;
import com.zalnovio.cdbs.domain.bean.response.user.MineInviteList;
import com.zalnovio.cdbs.domain.bean.response.user.MineStatisticsBean;
import com.zalnovio.cdbs.domain.bean.response.user.SettingIndexInfo;
import com.zalnovio.cdbs.domain.bean.response.user.ShareRefer;
import com.zalnovio.cdbs.domain.bean.response.user.UserCenterInfo;
import com.zalnovio.cdbs.domain.bean.response.user.WithdrawInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation at runtime, and the request for a method is made when its
 * returned Observable is subscribed, not when the method is called.
 */
public interface MeApiService {

    /**
     * Both values go into the query string. personType is an int, so it is always sent, while a
     * null uuid makes Retrofit leave that parameter out. The leading slash sends this to /cms at
     * the host root rather than under the base URL path.
     */
    @GET("/cms/mine/future/statistics")
    Observable<MineStatisticsBean> getStatistics(@Query("personType") int personType,@Query("uuid") String uuid);

    /**
     * Shares the /cms host-root prefix with getStatistics. MeRepositoryImpl forwards the caller's
     * uuid here rather than reading the cache.
     */
    @GET("/cms/mine/banlance")
    Observable<MineBanlanceBean> getBanlance(@Query("uuid") String uuid);

    /**
     * Relative path, so it resolves under the base URL, and no query parameters are attached.
     */
    @GET("caibin/mine/draw/info")
    Observable<WithdrawInfo> getWithdrawInfo();

    /**
     * The ApplyWithdrawReq is serialized as the body by the Retrofit instance's converter.
     * MeRepositoryImpl fills its amount and SMS code from the caller and its mobile from the user
     * cache. The outcome comes back as a CBApiResult rather than a typed payload.
     */
    @POST("caibin/mine/draw/apply")
    Observable<CBApiResult> applyWithdraw(@Body ApplyWithdrawReq req);

    /**
     * The body carries only the real name and Alipay account. MeRepositoryImpl adds no uuid or
     * mobile to it.
     */
    @POST("caibin/mine/draw/bindAlipay")
    Observable<CBApiResult> bindAlipay(@Body BindAlipayReq req);

    /**
     * MeRepositoryImpl.withdrawSms fills mobile from the cached user, the same value applyWithdraw
     * later puts into its request body.
     */
    @GET("caibin/mine/draw/send-code")
    Observable<CBApiResult> withdrawSms(@Query("mobile") String mobile);

    /**
     * 获取我的模块数据
     */
    @GET("caibin/mine/index/data")
    Observable<UserCenterInfo> getUserCenterInfo(@Query("uuid") String uuid);

    /**
     * 更新头像与昵称
     */
    @POST("caibin/mine/index/user/update")
    Observable<CBApiResult> updateInfo(@Body UpdateHeadReq req);

    /**
     * 获取我的界面数据
     */
    @GET("caibin/mine/index/info")
    Observable<MineInfo> getUserInfo(@Query("uuid") String uuid);

    /**
     * 获取分享信息
     */
    @GET("caibin/mine/share/refer")
    Observable<ShareRefer> getShareRefer(@Query("uuid") String uuid);

    /**
     * 获取分享的图片
     */
    @GET("caibin/mine/share/refer/image")
    Observable<String> getShareImg();

    /**
     * 账单明细
     */
    @GET("caibin/user/bill/list")
    Observable<BillListResponse> getBillList(@Query("currentPage") int currentPage,
                                             @Query("pageSize") int pageSize);

    /**
     * 无忧卡 - 分页
     */
    @GET("caibin/shop/coupon/mine/{status}")
    Observable<PageLoadMoreResponse<MyCardBean>> getMyCardBean(@Path("status") String status,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("currentPage") int currentPage);

    /**
     * 我的无忧卡 - 详情
     */
    @GET("caibin/shop/coupon/mine/info/{id}")
    Observable<MyCardDetailBean> getMyCardDetail(@Path("id") long id);

    /**
     * 无忧卡 - 申请退款
     */
    @POST("caibin/shop/coupon/refund")
    Observable<MyCardRefund> postRefund(@Body RefundReq refundReq);

    /**
     * 我的无忧卡 - 获取二维码
     */
    @GET("caibin/shop/coupon/mine/info/{id}/qrcode")
    Observable<MyCardQrCode> getCardQrCode(@Path("id") long id);

    /**
     * 我的无忧卡 - 核销查询
     */
    @POST("caibin/shop/coupon/mine/info/{id}/cancellation/query")
    Observable<MyCardQueryBean> postQuery(@Path("id") long id);


    /**
     * 获取邀请详情
     */
    @GET("caibin/mine/invite/statistics")
    Observable<InviteInfo> getInviteStatistics();

    /**
     * 获取我的邀请
     */
    @GET("caibin/mine/invite")
    Observable<MineInviteList> getMineIvnvite(@Query("currentPage") int currentPage,
                                              @Query("pageSize") int pageSize,
                                              @Query("mobile") String mobile);


    /**
     * 获取设置界面信息
     */
    @GET("caibin/mine/setting/index")
    Observable<SettingIndexInfo> getSettingIndex();

}
