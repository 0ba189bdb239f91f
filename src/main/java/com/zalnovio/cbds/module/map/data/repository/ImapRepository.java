/*
 * Declares the map module's data operations as RxJava Observables, with the same 23 operations and
 * result types as mapApiService, though a few names differ slightly (PayAli, PayBanlce). The paged
 * list calls take a single request object (RedListReq, HistoryRedListReq, HomeCircleReq) in place
 * of separate path, page and size values. mapRepositoryImpl implements every method by forwarding
 * it to its remote data store.
 */
package com.zalnovio.cbds.module.map.data.repository;

import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.map.HistoryRedListReq;
import com.zalnovio.cdbs.domain.bean.request.map.HomeCircleReq;
import com.zalnovio.cdbs.domain.bean.request.map.MapPayReq;
import com.zalnovio.cdbs.domain.bean.request.map.MapPublishRedReq;
import com.zalnovio.cdbs.domain.bean.request.map.MasterSettingReq;
import com.zalnovio.cdbs.domain.bean.request.map.RedListReq;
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

public interface ImapRepository {


    Observable<RedBeanNum> getRedBeanNum();
    /**
     * Takes one RedListReq where mapApiService.RedList takes a path segment, currentPage and
     * pageSize.
     */
    Observable<PageLoadMoreResponse<RedListBean>> RedList(RedListReq redListReq);

    Observable<DrawBean> getmMapRedDraw(String chargeId);

    Observable<DrawBean> getHistoryRed(String chargeId);

    /**
     * As with RedList, one request object stands in for the id, currentPage and pageSize that
     * mapApiService.getHistoryRedList takes; getMainCircle below does the same with HomeCircleReq.
     */
    Observable<PageLoadMoreResponse<HistoryRedListBean>> getHistoryRedList(HistoryRedListReq historyRedListReq);

    Observable<PageLoadMoreResponse<MainCircleBean>> getMainCircle(HomeCircleReq homeCircleReq);

    Observable<MainInfoBean> getMainInfo(long homepageId);

    Observable<List<MainVisitorBean>> getMainVisitor(long homepageId);

    Observable<PayRedPaperInfo> PayRedInfo(MapPublishRedReq data);

    Observable<String> PayAli(String tradeType ,MapPayReq mapPayReq);

    Observable<WechatPayBean> PayWechat(String tradeType ,MapPayReq mapPayReq);

    /**
     * The single argument is named tradeType here, while mapApiService.QueryWechat names its
     * argument tradeNo and puts it in the URL path.
     */
    Observable<WechatPayQueryBean> QueryWechat(String tradeType );

    Observable<CBApiResult> PayBanlce(String tradeType ,MapPayReq mapPayReq);

    Observable<CBApiResult> PayALIRESULT(String Parms);

    Observable<String> OrderLeader(MapPayReq mapPayReq);

    /**
     * In mapApiService the same-named methods send this string as the chargeId for getRedShare and
     * as the regionCode for the methods that follow.
     */
    Observable<RedShareBean> getRedShare(String  lon);


    Observable<List<MechantNearBean>> getNearShop(String  lon);

    Observable<List<NearbyAllBean>> getNearByALL(String  lon);

    Observable<List<NearbyRedBean>> getmMapRedPaperList(String  lon);

    Observable<CircleleaderBean> getmCircleleaderBean(String  lon);

    Observable<PayRedPaperInfo> CircleleaderBuy(String lon);

    Observable<CBApiResult> LeaderSetting(String lon, MasterSettingReq masterSettingReq);

    Observable<List<AllCityBean>> getAllCity();
}
