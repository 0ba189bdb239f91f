/*
 * Forwards each call to the matching method of one mapApiService instance and hands back that
 * method's Observable. No threading, mapping or error handling is added, so callers decide how and
 * where to subscribe. Most methods pass their arguments straight through. The three paged methods
 * instead unpack a request object into separate status or id, current-page and page-size
 * arguments. The only state is the service held in a field, which every method shares.
 */
package com.zalnovio.cbds.module.map.data.repository.datastore;

import com.zalnovio.cbds.module.map.data.api.mapApiService;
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
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;

import io.reactivex.Observable;

import java.util.List;

public class mapRemoteDataStore {
    /**
     * Obtained from RxRetroHttp.create when the store is constructed and reused by every method
     * below; each new store instance calls create again.
     */
    private  mapApiService mService = RxRetroHttp.create(mapApiService.class);
    /**
     * Returns the service Observable unchanged; chargeId is passed as given, with no null or empty
     * check here.
     */
    public Observable<List<NearbyRedBean>> getmMapRedPaperList(String chargeId) {
        return mService.getmMapRedPaperList(chargeId);
    }
    public Observable<PayRedPaperInfo> CircleleaderBuy(String chargeId) {

        return mService.CircleleaderBuy(chargeId);
    }
    public Observable<CBApiResult> LeaderSetting(String chargeId, MasterSettingReq req) {

        return mService.LeaderSetting(chargeId,req);
    }
    public Observable<List<AllCityBean>> getAllCity() {

        return mService.getAllCity();
    }
    public Observable<CircleleaderBean> getmCircleleaderBean(String chargeId) {

        return mService.getmCircleleaderBean(chargeId);
    }

    public Observable<DrawBean> getmMapRedDraw(String chargeId) {
        return mService.getmMapRedDraw(chargeId);
    }
    public Observable<PayRedPaperInfo> PayRedInfo(MapPublishRedReq req) {
        return mService.PayRedInfo(req);
    }

    /**
     * Delegates to PayALI with the same chargeId and payment body; the result arrives as a plain
     * String rather than a parsed bean, unlike PayWechat below.
     */
    public Observable<String> PayAli( String chargeId, MapPayReq bean) {
        return mService.PayALI(chargeId,bean);
    }
    public Observable<WechatPayBean> PayWechat(String chargeId, MapPayReq bean) {
        return mService.PayWechat(chargeId,bean);
    }
    public Observable<CBApiResult> PayALIRESULT(String content) {
        return mService.PayALIRESULT(content);
    }

    /**
     * Same chargeId and body shape as the other pay methods, but the result is only a CBApiResult
     * with no payment payload.
     */
    public Observable<CBApiResult> PayBalance(String chargeId, MapPayReq bean) {
        return mService.PayBalance(chargeId,bean);
    }
    public Observable<String> OrderLeader(MapPayReq bean) {
        return mService.OrderLeader(bean);
    }
    /**
     * Sends only tkStatus, currentPage and pageSize taken from the request; any other field set on
     * req is not sent. The paging wrapper is kept, so the caller extracts the list itself.
     */
    public Observable<PageLoadMoreResponse<RedListBean>> RedList(RedListReq req) {
        return mService.RedList(req.getTkStatus(),req.getCurrentPage(),req.getPageSize());
    }
    public Observable<RedBeanNum> getRedBeanNum() {
        return mService.getRedBeanNum();
    }
    public Observable<DrawBean> getHisetoryRed(String chargeId) {
        return mService.getHistoryRed(chargeId);
    }
    /**
     * Unpacks chargeId, currentPage and pageSize into separate service arguments, the same pattern
     * as RedList; HistoryListPresenter builds this request with a page size of 10.
     */
    public Observable<PageLoadMoreResponse<HistoryRedListBean>> getHisetoryRedList(HistoryRedListReq req) {
        return mService.getHistoryRedList( req.getChargeId(),req.getCurrentPage(),req.getPageSize());
    }
    /**
     * Same unpacking with homepageId as the key; MainCirclePresenter builds this request with a
     * page size of 10 and its stored homepage id.
     */
    public Observable<PageLoadMoreResponse<MainCircleBean>> getMainCircle(HomeCircleReq req) {
        return mService.getMainCircle( req.getHomepageId(),req.getCurrentPage(),req.getPageSize());
    }
    /**
     * Takes the homepage id directly as a long rather than a request object; getMainVisitor below
     * is called with the same id by MainCirclePresenter.
     */
    public Observable<MainInfoBean> getMainInfo(long req) {
        return mService.getMainInfo(req);
    }
    public Observable<List<MainVisitorBean>> getMainVisitor(long req ) {
        return mService.getMainVisitor(req );
    }

    /**
     * HistoryListPresenter passes its stored chargeId here as req.
     */
    public Observable<RedShareBean> getRedShare(String req) {
        return mService.getRedShare(req);
    }
    public Observable<List<MechantNearBean>> getNearShop(String req) {
        return mService.getNearShop(req);
    }
    public Observable<WechatPayQueryBean> QueryWechat(String req) {
        return mService.QueryWechat(req);
    }
    public Observable<List<NearbyAllBean>> getNearByALL(String id) {
        return mService.getNearByALL(id);
    }

}
