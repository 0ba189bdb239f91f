/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, where each abstract method
 * stands for exactly one request. A caller passes arguments, Retrofit turns the annotations into
 * the method, URL, query string, headers and body, and the response body is converted into a
 * RespEntity wrapping the typed payload. Each call is returned as an RxJava Observable, so the
 * Retrofit instance that creates this interface must have an RxJava call adapter and a body
 * converter registered. The interface holds no state and no call depends on another one first.
 * Paged lists usually send a one-based-looking currentPage together with pageSize as query
 * parameters.
 */
package com.zalnovio.cbds.net;

import com.zalnovio.cbds.module.map.bean.MapData;
import com.zalnovio.cbds.module.pay.bean.BuyRequest;
import com.zalnovio.cbds.module.pay.bean.CouponBuy;
import com.zalnovio.cbds.module.pay.bean.PayRequest;
import com.zalnovio.cbds.module.red.bean.PushFileResp;
import com.zalnovio.cbds.module.red.bean.PushRedRequest;
import com.zalnovio.cbds.module.red.bean.ReceivedRequest;
import com.zalnovio.cbds.module.red.bean.RedInfo;
import com.zalnovio.cbds.module.red.bean.SUser;
import com.zalnovio.cbds.module.red.bean.ShopGoods;
import com.zalnovio.cbds.module.statistics.bean.AmtInfo;
import com.zalnovio.cbds.module.statistics.bean.AmtInfoList;
import com.zalnovio.cbds.module.statistics.bean.EarBean;
import com.zalnovio.cbds.module.statistics.bean.PayPartner;
import com.zalnovio.cbds.module.statistics.bean.PayPartnerReq;
import com.zalnovio.cbds.module.statistics.bean.SalesmanAuditRequest;
import com.zalnovio.cbds.module.statistics.bean.SalesmanCode;
import com.zalnovio.cbds.module.statistics.bean.SalesmanDetail;
import com.zalnovio.cbds.module.statistics.bean.SalesmanItem;
import com.zalnovio.cbds.module.statistics.bean.SalesmanListItem;
import com.zalnovio.cbds.module.statistics.bean.ShopListRequest;
import com.zalnovio.cbds.module.statistics.bean.ShopListResp;
import com.zalnovio.cbds.module.statistics.bean.TeamCenter;
import com.zalnovio.cbds.module.statistics.bean.WithdrawRecord;
import com.zalnovio.cbds.module.statistics.bean.Wrap;
import com.zalnovio.cbds.module.statistics.bean.WrapBill;
import com.zalnovio.cbds.module.statistics.bean.WrapRecord;
import com.zalnovio.cbds.module.store.bean.AddVipCardList2;
import com.zalnovio.cbds.module.store.bean.Coupon;
import com.zalnovio.cbds.module.store.bean.CouponInfo;
import com.zalnovio.cbds.module.store.bean.GiftDetail;
import com.zalnovio.cbds.module.store.bean.GoodsInfo;
import com.zalnovio.cbds.module.store.bean.HCoupon;
import com.zalnovio.cbds.module.store.bean.HVariant;
import com.zalnovio.cbds.module.store.bean.MenuItem;
import com.zalnovio.cbds.module.store.bean.NBanner;
import com.zalnovio.cbds.module.store.bean.Present2Bean;
import com.zalnovio.cbds.module.store.bean.PresentInfo;
import com.zalnovio.cbds.module.store.bean.PresentInfo2;
import com.zalnovio.cbds.module.store.bean.PresentRequest;
import com.zalnovio.cbds.module.store.bean.QRCodeRequest;
import com.zalnovio.cbds.module.store.bean.ReceiveBean;
import com.zalnovio.cbds.module.store.bean.SearchRequest;
import com.zalnovio.cbds.module.store.bean.SecKillRequest;
import com.zalnovio.cbds.module.store.bean.ServiceLocation;
import com.zalnovio.cbds.module.store.bean.ShopPlaza;
import com.zalnovio.cbds.module.store.bean.ShopSecKill;
import com.zalnovio.cbds.module.store.bean.StoreBannerIcon;
import com.zalnovio.cbds.module.store.bean.StoreInfo;
import com.zalnovio.cbds.module.store.bean.WrapCoupons;
import com.zalnovio.cbds.module.store.bean.WrapGoods;
import com.zalnovio.cbds.module.user.bean.AddVipCardList;
import com.zalnovio.cbds.module.user.bean.ApplyShopRequest;
import com.zalnovio.cbds.module.user.bean.CircleDetails;
import com.zalnovio.cbds.module.user.bean.CircleEarnings;
import com.zalnovio.cbds.module.user.bean.Clerk;
import com.zalnovio.cbds.module.user.bean.ClerkDetailed;
import com.zalnovio.cbds.module.user.bean.Commission;
import com.zalnovio.cbds.module.user.bean.EditVipCardReq;
import com.zalnovio.cbds.module.user.bean.MeAllVipCard;
import com.zalnovio.cbds.module.user.bean.MeInfo;
import com.zalnovio.cbds.module.user.bean.MemberDetail;
import com.zalnovio.cbds.module.user.bean.OpenShopRequest;
import com.zalnovio.cbds.module.user.bean.SelTic;
import com.zalnovio.cbds.module.user.bean.ShopManagerResponse;
import com.zalnovio.cbds.module.user.bean.ToolBuyRequest;
import com.zalnovio.cbds.module.user.bean.ToolBuyResponse;
import com.zalnovio.cbds.module.user.bean.ToolPrice;
import com.zalnovio.cbds.module.user.bean.VipCard;
import com.zalnovio.cbds.module.user.bean.VipCardList3Req;
import com.zalnovio.cbds.module.user.bean.VipUserInfo;
import com.zalnovio.cbds.net.bean.RespEntity;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayQueryBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.UserStatisticsBean;
import com.zalnovio.libs.third.pay.alipay.PayResult2;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit.create builds the implementation of this interface at runtime, so nothing here has a
 * body. Adding an endpoint only needs a new annotated method. Most paths have no leading slash and
 * resolve under the base URL's path, and the response type must be one the registered converter
 * can produce. Returning RespEntity everywhere lets callers check one common envelope before they
 * read the payload.
 */
public interface Api {

    /**
     * Posts the PushRedRequest as the JSON or otherwise converted body. The result has the same
     * CouponBuy payload type as couponBuy and brokerPay, so code that handles that response shape
     * can be shared across these three calls.
     */
    @POST("caibin/promote/publish")
    Observable<RespEntity<CouponBuy>> pushRed(@Body PushRedRequest request);

    /**
     * Retrofit URL-encodes tradeType as a path segment, so a value such as a slash would be sent
     * as %2F and not split the path. Together with the alipay and balancepay methods below, it
     * takes the same PayRequest body and returns the payload as a plain String, so only the path
     * prefix chooses the channel.
     */
    @POST("caibin/wxpay/{tradeType}")
    Observable<RespEntity<String>> wechatPay(@Path("tradeType") String tradeType, @Body PayRequest request);

    @POST("caibin/wxpay/query/{tradeNo}")
    Observable<RespEntity<WechatPayQueryBean>> wechatPay2(@Path("tradeNo") String tradeNo);

    /**
     * Same request shape as the wxpay call, only under the alipay prefix. For example, tradeType
     * "app" with a PayRequest gives POST caibin/alipay/app carrying that body.
     */
    @POST("caibin/alipay/{tradeType}")
    Observable<RespEntity<String>> aliPay(@Path("tradeType") String tradeType, @Body PayRequest request);

    /**
     * Third channel with the identical signature, under the balancepay prefix. Callers can swap
     * between the three methods without changing how they build PayRequest or read the String
     * result.
     */
    @POST("caibin/balancepay/{tradeType}")
    Observable<RespEntity<String>> cBPay(@Path("tradeType") String tradeType, @Body PayRequest request);

    /**
     * Sends a PayResult2 as the body to a fixed notify path with no path variables. The server's
     * answer comes back as a String payload.
     */
    @POST("caibin/alipay/notify")
    Observable<RespEntity<String>> aliPay2(@Body PayResult2 request);

    /**
     * A POST without parameters, sent with an empty body. The price data comes back as a ToolPrice
     * inside the usual envelope.
     */
    @POST("caibin/shop/marketing-tool/price")
    Observable<RespEntity<ToolPrice>> toolPrice();

    /**
     * Posts the ToolBuyRequest body to the buy path next to the price endpoint. It returns its own
     * ToolBuyResponse type and not a String.
     */
    @POST("caibin/shop/marketing-tool/buy")
    Observable<RespEntity<ToolBuyResponse>> toolBuy(@Body ToolBuyRequest request);

    /**
     * A plain GET with no arguments, so every call hits the same URL. The result depends only on
     * server-side state or headers added outside this interface.
     */
    @GET("caibin/map/location")
    Observable<RespEntity<ServiceLocation>> getLocal();

    /**
     * The id fills the path and the ReceivedRequest is sent as the body, so one request carries
     * both. For example, id "42" posts to caibin/promote/42/received.
     */
    @POST("caibin/promote/{id}/received")
    Observable<RespEntity<String>> redReceived(@Path("id") String id, @Body ReceivedRequest request);

    /**
     * The id is a path segment, while sharerId is a query parameter. Retrofit omits a query
     * parameter whose value is null, so passing null sharerId sends just
     * caibin/promote/{id}/takeout with no query string.
     */
    @POST("caibin/promote/{id}/takeout")
    Observable<RespEntity<RedInfo>> takeout(@Path("id") String id, @Query("sharerId") String sharerId);

    @Multipart
    @POST("uploadFile")
    Observable<RespEntity<PushFileResp>> uploadFile(@Part("description") RequestBody description,
                                                    @Part MultipartBody.Part file,
                                                    @Query("sign") String sign);

    /**
     * Body-less POST keyed only by the id in the path. It is paired with the cancel call below,
     * which appends /cancel to the same path.
     */
    @POST("caibin/promote/{id}/like")
    Observable<RespEntity<String>> redLike(@Path("id") String id);

    /**
     * Mirrors the like call with the extra /cancel segment and also sends an empty body. Both
     * return a String payload, so the response carries no counts.
     */
    @POST("caibin/promote/{id}/like/cancel")
    Observable<RespEntity<String>> redUnLike(@Path("id") String id);

    /**
     * 创建礼品卡
     *
     * @param request 请求
     */
    @POST("caibin/shop/gift/addOrEdit")
    Observable<RespEntity<String>> addGift(@Body PresentRequest request);

    /**
     * 关闭礼品卡
     *
     * @param giftId 券id
     */
    @GET("caibin/shop/gift/end/{id}")
    Observable<RespEntity<String>> closeGift(@Path("id") long giftId);

    /**
     * 获得礼品卡列表
     */
    @GET("caibin/shop/gift/giftPage")
    Observable<RespEntity<Wrap<Present2Bean>>> getPresents2(@Query("typeStr") String status,
                                                            @Query("status") int type,
                                                            @Query("currentPage") int currentPage,
                                                            @Query("pageSize") int pageSize);

    /**
     * 获得优惠券列表
     */
    @GET("caibin/shop/gift/mine/gift/list")
    Observable<RespEntity<Wrap<Present2Bean>>> getDiscountList(@Query("status") String status,
                                                               @Query("type") String type,
                                                               @Query("currentPage") int currentPage,
                                                               @Query("pageSize") int pageSize);

    /**
     * 获得礼品卡列表
     */
    @GET("caibin/shop/gift/discount/gift")
    Observable<RespEntity<Wrap<Present2Bean>>> getDiscountGift(@Query("id") String id,
                                                               @Query("skuId") String skuId,
                                                               @Query("num") String num,
                                                               @Query("currentPage") int currentPage,
                                                               @Query("pageSize") int pageSize);

    /**
     * 获得礼品卡列表
     */
    @GET("caibin/shop/gift/mine/{status}")
    Observable<RespEntity<Wrap<Present2Bean>>> getPresents(@Path("status") String status,
                                                           @Query("currentPage") int currentPage,
                                                           @Query("pageSize") int pageSize);

    /**
     * 获得礼品卡详情
     *
     * @param giftId 券id
     */
    @GET("caibin/shop/gift/details/{id}")
    Observable<RespEntity<PresentInfo>> getGiftInfo(@Path("id") long giftId);

    /**
     * 退款查询
     *
     * @param giftId 券id
     */
    @POST("caibin/shop/gift/cancellation/query/{id}")
    Observable<RespEntity<String>> giftQuery(@Path("id") long giftId);

    /**
     * 获得收益列表简报
     *
     * @param giftId 券id
     */
    @GET("caibin/shop/gift/details/statistics/{id}")
    Observable<RespEntity<String>> getGiftInfo3(@Path("id") long giftId);

    /**
     * 获得收益列表简报
     *
     * @param giftId 券id
     */
    @GET("caibin/shop/gift/details/statistics/{id}")
    Observable<RespEntity<PresentInfo2>> getGiftInfo2(@Path("id") long giftId);

    /**
     * 获得礼品卡使用记录
     */
    @GET("caibin/shop/gift/details/user")
    Observable<RespEntity<Wrap<ReceiveBean>>> getGiftUser(@Query("id") long giftId,
                                                          @Query("status") String tag,
                                                          @Query("currentPage") int currentPage,
                                                          @Query("pageSize") int pageSize);

    /**
     * 获得礼品卡领取记录
     *
     * @param giftId 券id
     */
    @GET("caibin/shop/gift/revice/details/{id}")
    Observable<RespEntity<GiftDetail>> getGiftDetails(@Path("id") long giftId);

    /**
     * 赠送礼品
     *
     * @param id codeId
     */
    @GET("caibin/shop/gift/receive/{id}")
    Observable<RespEntity<String>> giftReceive(@Path("id") String id);

    /**
     * 获得二维码
     *
     * @param id codeId
     */
    @GET("caibin/shop/gift/qrcode/{id}")
    Observable<RespEntity<String>> giftQR(@Path("id") long id);

    /**
     * 使用礼品
     *
     * @param id codeId
     */
    @GET("caibin/shop/gift/used/{id}")
    Observable<RespEntity<String>> giftUsed(@Path("id") String id);

    /**
     * 获得热点优币商品
     */
    @GET("caibin/mall/home/product")
    Observable<RespEntity<Wrap<HVariant>>> getProduct(@Query("regionCode") String regionCode,
                                                      @Query("platform") String platform,
                                                      @Query("currentPage") int currentPage,
                                                      @Query("pageSize") int pageSize);

    /**
     * 获得购买商品
     */
    @GET("caibin/mall/home/product/near")
    Observable<RespEntity<Wrap<HCoupon>>> getProductNear(@Query("type") String type,
                                                         @Query("currentPage") int currentPage,
                                                         @Query("pageSize") int pageSize);

    /**
     * 获得个人中心首页信息
     */
    @GET("caibin/mine/index/info")
    Observable<RespEntity<MeInfo>> getUserInfo(@Query("uuid") String uuid);

    /**
     * 获得二维码
     *
     * @param request 请求
     */
    @POST("caibin/caibingo/qrcode")
    Observable<RespEntity<String>> getQRCode(@Body QRCodeRequest request);

    @POST("caibin/todo")
    Observable<RespEntity<String>> setUserTodo(@Query("todoId") long todoId, @Query("businessStatus") int businessStatus);

    /**
     * GET on the same path as the update call above, paged through currentPage and pageSize.
     * Primitive ints are always sent, so there is no way to leave paging out.
     */
    @GET("caibin/todo")
    Observable<RespEntity<Wrap<Commission>>> getUserTodo(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segments of the base URL. It therefore reaches a different URL from the relative caibin/...
     * paths whenever the base URL has a path part.
     */
    @GET("/caibin/mine/broker/user/invite/broker/code")
    Observable<RespEntity<String>> getBrokerCode();

    /**
     * Paged list of withdrawal records wrapped in Wrap, the same page container the other paged
     * endpoints use. Both paging values are required ints.
     */
    @GET("caibin/withdrawal/record")
    Observable<RespEntity<Wrap<WithdrawRecord>>> getWithdrawalRecord(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 获得精选列表
     */
    @GET("caibin/shop/coupon/selected/{category}")
    Observable<RespEntity<WrapCoupons>> getSelect(@Path("category") String code,
                                                  @Query("pageSize") int currentPage,
                                                  @Query("currentPage") int pageSize,
                                                  @Query("latest") String latest);

    /**
     * 获得精选列表
     */
    @GET("caibin/shop/coupon/recommend/page//{type}")
    Observable<RespEntity<WrapCoupons>> recommendPage(@Path("type") String code,
                                                      @Query("regionCode") String regionCode,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("currentPage") int currentPage);

    /**
     * 获取优惠券详情含代金券
     *
     * @param couponId 优惠券id
     */
    @GET("caibin/shop/coupon/{id}/details")
    Observable<RespEntity<CouponInfo>> getCouponInfo(@Path("id") long couponId);

    /**
     * 首页头商家瀑布流
     */
    @GET("caibin/mall/index/banner")
    Observable<RespEntity<StoreBannerIcon>> getStoreBanner();

    /**
     * 首页九宫格对应商家团购
     */
    @GET("caibin/shop/index/coupons")
    Observable<RespEntity<List<ShopGoods>>> getShopCoupons(@Query("orders") String orders);

    /**
     * 首页九宫格对应商家秒杀
     */
    @GET("caibin/shop/seckill/product/list")
    Observable<RespEntity<List<ShopGoods>>> getShopCoupons2();

    /**
     * 访问首页优惠券（按商家分类分组）
     *
     * @param regionCode 地区code
     */
    @GET("caibin/shop/coupon/preferential")
    Observable<RespEntity<List<Coupon>>> preferential(@Query("regionCode") String regionCode);

    /**
     * 优惠券搜索
     *
     * @param request 请求
     */
    @POST("caibin/shop/coupon/search")
    Observable<RespEntity<List<Coupon>>> searchCoupon(@Body SearchRequest request);

    /**
     * 发布秒杀活动
     *
     * @param request 请求
     */
    @POST("caibin/shop/seckill/create")
    Observable<RespEntity<String>> secKillCreate(@Body SecKillRequest request);

    /**
     * 查看秒杀详情
     *
     * @param id 秒杀id
     */
    @GET("caibin/shop/seckill/product/sku{id}")
    Observable<RespEntity<CouponInfo>> secKillSku(@Path("id") long id);

    /**
     * 提醒秒杀
     *
     * @param couponId  秒杀券id
     * @param seckillId 秒杀sku
     */
    @POST("caibin/shop/seckill/notify{couponId}/{seckillId}")
    Observable<RespEntity<String>> secKillNotify(@Path("couponId") long couponId,
                                                 @Path("seckillId") long seckillId);

    /**
     * 查看商户秒杀列表
     *
     * @param shopId 商家id
     */
    @GET("caibin/shop/seckill/shop/seckill/list/{shopId}")
    Observable<RespEntity<List<ShopSecKill>>> secKillShopList(@Path("shopId") long shopId);

    /**
     * 访问优惠券一级菜单
     */
    @GET("caibin/shop/coupon/top-category")
    Observable<RespEntity<List<MenuItem>>> getTopCategory();


    /**
     * 创建优惠券
     *
     * @param couponBuyRequest 请求
     */
    @POST("caibin/shop/coupon/buy")
    Observable<RespEntity<CouponBuy>> couponBuy(@Body BuyRequest couponBuyRequest);

    /**
     * 获取商家优惠券
     *
     * @param shopId 商家id
     */
    @GET("caibin/shop/index/{shopId}/coupons")
    Observable<RespEntity<List<Coupon>>> getStoreClass(@Path("shopId") long shopId,
                                                       @Query("orders") String orders);

    /**
     * 获得商家代金券
     *
     * @param shopId 商家id
     */
    @GET("caibin/shop/index/{shopId}/hot/coupons")
    Observable<RespEntity<List<Coupon>>> getStoreInfo(@Path("shopId") long shopId);

    /**
     * 获得商家主页信息
     *
     * @param shopId 商家id
     */
    @GET("caibin/shop/home/{id}")
    Observable<RespEntity<StoreInfo>> getShopHome(@Path("id") long shopId);

    /**
     * The only input is regionCode as a query parameter. Passing null omits it, giving a bare GET
     * caibin/circle/nearby.
     */
    @GET("caibin/circle/nearby")
    Observable<RespEntity<MapData>> getMapData(@Query("regionCode") String regionCode);

    /**
     * 申请开通商家页面信息
     *
     * @param request 请求
     */
    @POST("caibin/shop/optimize/shop/apply")
    Observable<RespEntity<String>> applyShop(@Body ApplyShopRequest request);

    /**
     * 获得我的会员卡信息
     *
     * @param cardId 券id
     */
    @GET("caibin/shop/memberCard/cartShopMemberCard")
    Observable<RespEntity<AddVipCardList2>> cartShopMemberCard(@Query("cardId") String cardId);

    /**
     * 获得我的会员卡详情
     *
     * @param cardId 券id
     */
    @GET("caibin/shop/memberCard/memberDetailByUser")
    Observable<RespEntity<MemberDetail>> memberDetailByUser(@Query("shopId") String cardId);

    /**
     * 获得我的礼品卡或者人例表
     */
    @GET("caibin/shop/memberCard/mine/memberCardGiftList/{cardId}")
    Observable<RespEntity<Wrap<MeAllVipCard>>> memberCardGiftList(@Path("cardId") String cardId,
                                                                  @Query("type") String type,
                                                                  @Query("currentPage") int currentPage,
                                                                  @Query("pageSize") int pageSize);

    /**
     * 我的会员卡列表
     */
    @GET("caibin/shop/memberCard/mine/memberCardList")
    Observable<RespEntity<Wrap<VipCard>>> mineMemberCardList(@Query("currentPage") int currentPage,
                                                             @Query("pageSize") int pageSize);

    /**
     * 接受会员卡
     */
    @POST("caibin/shop/memberCard/receiveMemberCard")
    Observable<RespEntity<String>> receiveMemberCard(@Body VipCardList3Req req, @Query("cardId") String cardId);

    /**
     * 获取用户详情-普通用户
     */
    @GET("caibin/shop/memberCard/memberUserDetail")
    Observable<RespEntity<VipUserInfo>> memberUserDetail();

    /**
     * 获取会员卡基础配置信息
     */
    @GET("caibin/shop/memberCard/memberDetail")
    Observable<RespEntity<AddVipCardList>> memberDetail();

    /**
     * 选择可添加的赠品列表（礼品卡类型）
     */
    @GET("caibin/shop/memberCard/select/gift/list")
    Observable<RespEntity<SelTic>> selectGiftList();

    /**
     * 新增会员卡
     *
     * @param editVipCardReq 请求
     */
    @POST("caibin/shop/memberCard/addOrEdit")
    Observable<RespEntity<String>> vipCardAddOrEdit(@Body EditVipCardReq editVipCardReq);

    /**
     * 选择可添加的赠品列表（礼品卡类型）
     */
    @GET("caibin/shop/memberCard/select/gift/list")
    Observable<RespEntity<String>> vipCardList();

    /**
     * 我的鸟店
     */
    @POST("caibin/shop/optimize/shopManger")
    Observable<RespEntity<ShopManagerResponse>> managerShop();

    /**
     * 开通鸟店
     *
     * @param request 请求
     */
    @POST("caibin/shop/optimize/openShop")
    Observable<RespEntity<String>> openShop(@Body OpenShopRequest request);

    /**
     * 添加店员
     *
     * @param contacts 联系方式
     * @param phone    联系人
     */
    @POST("caibin/shop/clerk/add")
    Observable<RespEntity<String>> clerkAdd(@Query("mobile") String contacts, @Query("name") String phone);

    /**
     * 查询店员列表
     *
     * @param type        类型
     * @param Page        页码
     * @param pageSize    一页多熟
     */
    @GET("caibin/shop/clerk/list")
    Observable<RespEntity<Wrap<Clerk>>> clerkList(@Query("status") String type, @Query("currentPage") int Page, @Query("pageSize") int pageSize);

    /**
     * 店员详情
     *
     * @param id id
     */
    @POST("caibin/shop/clerk/details/{id}")
    Observable<RespEntity<ClerkDetailed>> clerkDetails(@Path("id") String id);

    /**
     * 店员操作
     *
     * @param id     id
     * @param status 状态 2: 通过 3: 拒绝 4: 停用
     */
    @GET("caibin/shop/clerk/operation")
    Observable<RespEntity<String>> clerkOperation(@Query("id") String id, @Query("status") String status);

    /**
     * 获得券的统计
     */
    @GET("caibin/shop/coupon/statistics")
    Observable<RespEntity<UserStatisticsBean>> getUserStatistics();

    /**
     * 店员删除
     *
     * @param id id
     */
    @POST("caibin/shop/clerk/delete/{id}")
    Observable<RespEntity<String>> clerkDelete(@Path("id") String id);

    /**
     * 团队中心统计
     */
    @POST("caibin/mine/broker/teamCentre/statistics")
    Observable<RespEntity<TeamCenter>> teamCentreStatistics();

    /**
     * Sends the filter object as the body and the paging values in the URL in the same request.
     * For example, currentPage 2 and pageSize 10 give POST
     * caibin/mine/broker/trialCircle/list?currentPage=2&pageSize=10 carrying the ShopListRequest.
     */
    @POST("caibin/mine/broker/trialCircle/list")
    Observable<RespEntity<Wrap<ShopListResp>>> trialCircleList(@Body ShopListRequest request,
                                                               @Query("currentPage") int currentPage,
                                                               @Query("pageSize") int pageSize);

    /**
     * Same body, paging and Wrap<ShopListResp> result as the trial-circle list, only on the
     * shop/list path. A ShopListRequest built for one can be passed to the other.
     */
    @POST("caibin/mine/broker/shop/list")
    Observable<RespEntity<Wrap<ShopListResp>>> shopList(@Body ShopListRequest request,
                                                        @Query("currentPage") int currentPage,
                                                        @Query("pageSize") int pageSize);

    /**
     * Body-less POST that returns a PayPartner. Like the other no-argument POSTs here, it is sent
     * with an empty body.
     */
    @POST("caibin/mine/broker/recome/info")
    Observable<RespEntity<PayPartner>> recomeInfo();

    /**
     * Posts the PayPartnerReq body and gets a CouponBuy payload back. This is the same result type
     * as pushRed and couponBuy.
     */
    @POST("caibin/mine/broker/pay")
    Observable<RespEntity<CouponBuy>> brokerPay(@Body PayPartnerReq req);

    /**
     * 获得用户个人邀请二维码
     */
    @GET("caibin/mine/broker/broker/invite/saleMan/qrcode")
    Observable<RespEntity<SalesmanCode>> saleManQrCode();

    /**
     * 获得用户推荐人二维码
     */
    @POST("caibin/mine/broker/recommend/broker/qrcode")
    Observable<RespEntity<SalesmanCode>> brokerQrCode();

    /**
     * 待审核名单
     *
     * @param account     申请人
     * @param currentPage 第几页
     * @param pageSize    一页多少条数据
     */
    @GET("caibin/mine/broker/broker/salesman/apply")
    Observable<RespEntity<Wrap<SalesmanListItem>>> salesmanApply(@Query("account") String account,
                                                                 @Query("currentPage") int currentPage,
                                                                 @Query("pageSize") int pageSize);

    /**
     * 审核
     *
     * @param request 请求
     */
    @POST("caibin/mine/broker/broker/salesman/audit")
    Observable<RespEntity<String>> salesmanAudit(@Body SalesmanAuditRequest request);

    /**
     * @param currentPage 第几页
     * @param pageSize    一页多少条数据
     */
    @GET("caibin/mine/broker/business/user/list")
    Observable<RespEntity<Wrap<List<SalesmanItem>>>> salesmanList(@Query("currentPage") int currentPage,
                                                                  @Query("pageSize") int pageSize);

    /**
     * @param userId 用户id
     */
    @GET("caibin/mine/broker/business/user/statistics")
    Observable<RespEntity<SalesmanDetail>> salesmanStatistics(@Query("userId") long userId);

    /**
     * @param userId 用户id
     */
    @GET("caibin/mine/broker/business/delete/user")
    Observable<RespEntity<String>> deleteUser(@Query("userIds") long userId);

    /**
     * Reuses ShopListRequest as the body, with paging in the query string. It returns pages of
     * AmtInfoList, unlike the shop lists that use the same request type.
     */
    @POST("caibin/mine/broker/invite/list")
    Observable<RespEntity<Wrap<AmtInfoList>>> inviteList(@Body ShopListRequest request,
                                                         @Query("currentPage") int currentPage,
                                                         @Query("pageSize") int pageSize);

    /**
     * Takes the same ShopListRequest as the invite list but no paging, and returns a single
     * AmtInfo. It can be fed the filter object that was used for the list.
     */
    @POST("caibin/mine/broker/invite/count")
    Observable<RespEntity<AmtInfo>> inviteCount(@Body ShopListRequest request);


    /**
     * A third endpoint driven by ShopListRequest. It has no paging and returns one EarBean for the
     * given filter.
     */
    @POST("caibin/mine/broker/earnings/report")
    Observable<RespEntity<EarBean>> earningsReport(@Body ShopListRequest request);

    /**
     * 收益列表
     *
     * @param category 类型
     */
    @GET("caibin/mine/circle/count/{category}")
    Observable<RespEntity<CircleEarnings>> circleCountCategory(@Path("category") String category);

    /**
     * 商家圈
     *
     * @param request     请求
     * @param currentPage 第几页
     * @param pageSize    一页多少条数据
     */
    @POST("caibin/mine/broker/circle/list")
    Observable<RespEntity<Wrap<ShopListResp>>> circleList(@Body ShopListRequest request,
                                                          @Query("currentPage") int currentPage,
                                                          @Query("pageSize") int pageSize);

    /**
     * 商家圈详情
     */
    @GET("caibin/mine/circle/detail")
    Observable<RespEntity<CircleDetails>> circleDetail();

    /**
     * 商家试用圈详情
     */
    @GET("caibin/mine/broker/detail")
    Observable<RespEntity<CircleDetails>> brokerDetail();

    /**
     * 试用商家详情
     *
     * @param category 类型
     */
    @GET("caibin/mine/broker/count/{category}")
    Observable<RespEntity<CircleEarnings>> brokerCountCategory(@Path("category") String category);

    /**
     * Both ints become path segments and limit goes in the query. For example, platform 1, type 2
     * and limit 5 request caibin/banner/1/2?limit=5.
     */
    @GET("caibin/banner/{platform}/{type}")
    Observable<RespEntity<List<NBanner>>> banner(@Path("platform") int platform,
                                                 @Path("type") int type,
                                                 @Query("limit") int limit);

    /**
     * The banner id is sent only as a path segment. The String payload carries no banner data
     * back.
     */
    @GET("caibin/banner/click/{bannerId}")
    Observable<RespEntity<String>> banner2(@Path("bannerId") long bannerId);

    /**
     * 查看商圈
     */
    @GET("caibin/shop/charge/shopList")
    Observable<RespEntity<Wrap<ShopPlaza>>> shopPlaza(@Query("currentPage") int currentPage,
                                                      @Query("pageSize") int pageSize);

    /**
     * 列表
     */
    @GET("caibin/shop/charge/shopUserList")
    Observable<RespEntity<Wrap<SUser>>> shopUserList(@Query("shopId") String shopId,
                                                     @Query("listType") String listType,
                                                     @Query("searchType") String searchType,
                                                     @Query("currentPage") int currentPage,
                                                     @Query("pageSize") int pageSize);

    /**
     * Lives under api/ and not caibin/. Every parameter is a String, so any null is dropped from
     * the query. This includes currentPage and pageSize, which the caibin lists send as required
     * ints. For example, currentPage "1", pageSize "20" and every other argument null give
     * api/jd/goods/list?currentPage=1&pageSize=20.
     */
    @GET("api/jd/goods/list")
    Observable<RespEntity<WrapGoods>> jdGoods(@Query("ishot") String ishot,
                                              @Query("owner") String owner,
                                              @Query("uuid") String uuid,
                                              @Query("withCoupon") String withCoupon,
                                              @Query("cid1") String cid1,
                                              @Query("cid2") String cid2,
                                              @Query("cid3") String cid3,
                                              @Query("keyword") String keyword,
                                              @Query("currentPage") String currentPage,
                                              @Query("pageSize") String pageSize,
                                              @Query("sortname") String sortname);


    /**
     * Looks like the goods list above but has no ishot, adds an "integer" query key, and declares
     * cid1 and cid2 first. Callers must pass arguments by this method's order, not the other's.
     * Query keys appear in the URL in declaration order.
     */
    @GET("api/pdd/goods/list")
    Observable<RespEntity<WrapGoods>> pddGoods(@Query("cid1") String cid1,
                                               @Query("cid2") String cid2,
                                               @Query("integer") String integer,
                                               @Query("owner") String owner,
                                               @Query("uuid") String uuid,
                                               @Query("withCoupon") String withCoupon,
                                               @Query("cid3") String cid3,
                                               @Query("keyword") String keyword,
                                               @Query("currentPage") String currentPage,
                                               @Query("pageSize") String pageSize,
                                               @Query("sortname") String sortname);

    /**
     * Unlike the list calls, uuid is sent as an HTTP header named uuid and not as a query
     * parameter. A null value leaves the header out, and goodsId goes in the query.
     */
    @GET("api/jd/goods/details")
    Observable<RespEntity<GoodsInfo>> getJDGoodsInfo(@Query("goodsId") String goodsId, @Header("uuid") String uuid);


    /**
     * Same shape as the details call above: goodsId in the query and uuid as a header. Only the
     * api/pdd path differs, and both return GoodsInfo.
     */
    @GET("api/pdd/goods/details")
    Observable<RespEntity<GoodsInfo>> getPDDGoodsInfo(@Query("goodsId") String goodsId, @Header("uuid") String uuid);

    /**
     * Pages through current and size, not the currentPage and pageSize keys used elsewhere, so the
     * usual paging values have to be passed to these keys. teamType, current and size are ints and
     * always sent, while null String filters are left out.
     */
    @GET("api/all/order/list")
    Observable<RespEntity<WrapRecord>> getOrderList(@Query("teamType") int teamType,
                                              @Query("status") String status,
                                              @Query("source") String source,
                                              @Query("csStatus") String csStatus,
                                              @Query("orderNum") String orderNum,
                                              @Query("current") int current,
                                              @Query("size") int size);

    /**
     * The month filter is sent under the query key "mouth", exactly as written. The Java
     * parameters are named current and size but go out as currentPage and pageSize. A null mouth
     * drops that key, leaving only paging.
     */
    @GET("caibin/user/bill/list")
    Observable<RespEntity<WrapBill>> getBillList(@Query("mouth") String mouth,
                                                 @Query("currentPage") int current,
                                                 @Query("pageSize") int size);
}
