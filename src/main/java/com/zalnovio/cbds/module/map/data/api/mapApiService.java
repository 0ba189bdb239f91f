/*
 * Declares the map module's HTTP endpoints for Retrofit, each returning an RxJava Observable of
 * the parsed response. The calls cover charge statistics and lists, drawing and history for one
 * charge, homepage data, publishing, payment through Alipay, WeChat Pay or balance, region-owner
 * purchase and settings, and nearby shops, circles and charges by region code. Paged calls send
 * currentPage and pageSize as query parameters and return a PageLoadMoreResponse.
 */
package com.zalnovio.cbds.module.map.data.api;

import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.map.MapPayReq;
import com.zalnovio.cdbs.domain.bean.request.map.MapPublishRedReq;
import com.zalnovio.cdbs.domain.bean.request.map.MasterSettingReq;
import com.zalnovio.cdbs.domain.bean.response.map.AllCityBean;
import com.zalnovio.cdbs.domain.bean.response.map.CircleleaderBean;
import com.zalnovio.cdbs.domain.bean.response.map.DrawBean;
import com.zalnovio.cdbs.domain.bean.response.map.HistoryRedListBean;
import com.zalnovio.cdbs.domain.bean.response.map.MainCircleBean;
import com.zalnovio.cdbs.domain.bean.response.map.MainInfoBean;
import com.zalnovio.cdbs.domain.bean.response.map.MainVisitorBean;
import com.zalnovio.cdbs.domain.bean.response.map.NearbyAllBean;
import com.zalnovio.cdbs.domain.bean.response.map.NearbyRedBean;
import com.zalnovio.cdbs.domain.bean.response.map.PayRedPaperInfo;
import com.zalnovio.cdbs.domain.bean.response.map.RedBeanNum;
import com.zalnovio.cdbs.domain.bean.response.map.RedListBean;
import com.zalnovio.cdbs.domain.bean.response.map.RedShareBean;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayBean;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayQueryBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantNearBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface mapApiService {

    @GET("caibin/mine/charge/statics")
    Observable<RedBeanNum> getRedBeanNum();

    /**
     * The path argument fills the last URL segment, so one method serves several list endpoints
     * under caibin/mine/charge/; currentPage and pageSize go in the query string.
     */
    @GET("caibin/mine/charge/{path}")
    Observable<PageLoadMoreResponse<RedListBean>> RedList(@Path(value = "path") String path,
                                                          @Query(value = "currentPage") int currentparams,
                                                          @Query(value = "pageSize") int pagesizeparams);

    /**
     * A POST with no body, where the charge id is the only input and is placed in the URL.
     */
    @POST("caibin/charge/{chargeId}/draw")
    Observable<DrawBean> getmMapRedDraw(@Path(value = "chargeId") String chargeId);

    @GET("caibin/charge/{chargeId}")
    Observable<DrawBean> getHistoryRed(@Path(value = "chargeId") String chargeId);


    @GET("caibin/charge/draw/list/{chargeId}")
    Observable<PageLoadMoreResponse<HistoryRedListBean>> getHistoryRedList(@Path(value = "chargeId") String chargeId,
                                                                           @Query(value = "currentPage") int currentparams,
                                                                           @Query(value = "pageSize") int pagesizeparams);

    @GET("caibin/homepage/find/circleState/byleader/{homepageId}")
    Observable<PageLoadMoreResponse<MainCircleBean>> getMainCircle( @Path("homepageId") long homepageId,
                                                                    @Query(value = "currentPage") int currentparams,
                                                                    @Query(value = "pageSize") int pagesizeparams);

    /**
     * Retrofit resolves a path with a leading slash from the host root and not from the base URL's
     * path; only this method and getRedShare start with one.
     */
    @GET("/caibin/homepage/statistic/info/{homepageId}")
    Observable<MainInfoBean> getMainInfo(@Path("homepageId") long homepageId);


    @GET("caibin/homepage/visitor/{homepageId}")
    Observable<List<MainVisitorBean>> getMainVisitor(@Path("homepageId") long homepageId);

    @POST("caibin/charge/publish")
    Observable<PayRedPaperInfo> PayRedInfo(@Body MapPublishRedReq data);

    /**
     * The trade type is a path segment, so the Alipay, WeChat and balance payments send the same
     * MapPayReq body and differ in endpoint prefix and response type: a String here, WechatPayBean
     * and CBApiResult below.
     */
    @POST("caibin/alipay/{tradeType}")
    Observable<String> PayALI(@Path("tradeType")String tradeType ,@Body MapPayReq mapPayReq);


    @POST("caibin/wxpay/{tradeType}")
    Observable<WechatPayBean> PayWechat(@Path("tradeType")String tradeType ,@Body MapPayReq mapPayReq);

    /**
     * Takes the trade number in the path and sends no body.
     */
    @POST("caibin/wxpay/query/{tradeNo}")
    Observable<WechatPayQueryBean> QueryWechat(@Path("tradeNo")String tradeNo);


    @POST("caibin/balancepay/{tradeType}")
    Observable<CBApiResult> PayBalance(@Path("tradeType")String tradeType ,@Body MapPayReq mapPayReq);

    @POST("caibin/alipay/notify")
    Observable<CBApiResult> PayALIRESULT(@Body String Parms);



    @POST("caibin/order/pay/region-owner")
    Observable<String> OrderLeader(@Body MapPayReq mapPayReq);

    /**
     * The parameter is named lon but fills the chargeId path segment.
     */
    @GET("/caibin/charge/share/link/{chargeId}")
    Observable<RedShareBean> getRedShare(@Path("chargeId") String lon);


    /**
     * The lon argument here and in the next five methods is sent as the region code: as a query
     * parameter in the three nearby lists, and as a path segment in the three region-owner calls.
     */
    @GET("caibin/shop/near/map")
    Observable<List<MechantNearBean>> getNearShop(@Query(value = "regionCode") String lon);

    @GET("caibin/circle/nearby")
    Observable<List<NearbyAllBean>> getNearByALL(@Query(value = "regionCode") String lon);

    @GET("caibin/charge/nearby")
    Observable<List<NearbyRedBean>> getmMapRedPaperList(@Query(value = "regionCode") String lon);

    @GET("caibin/circle/region-owner/{regionCode}")
    Observable<CircleleaderBean> getmCircleleaderBean(@Path("regionCode") String lon);

    @POST("caibin/circle/region-owner/tobuy/{regionCode}")
    Observable<PayRedPaperInfo> CircleleaderBuy(@Path("regionCode") String lon);

    /**
     * The region code goes in the path and the settings object is the request body.
     */
    @POST("caibin/circle/region-owner/{regionCode}/setting")
    Observable<CBApiResult> LeaderSetting(@Path("regionCode") String lon, @Body MasterSettingReq masterSettingReq);


    @GET("caibin/circle/index/region/all")
    Observable<List<AllCityBean>> getAllCity();

}
