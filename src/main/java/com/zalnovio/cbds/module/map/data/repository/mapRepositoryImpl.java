/*
 * Implements ImapRepository by handing each call straight to a mapRemoteDataStore and returning
 * its Observable unchanged, with no caching, retries or result mapping at this level. Both data
 * stores are created in the constructor, so each repository instance owns its own pair and needs
 * no setup before use. Arguments pass through as given, so null or empty values reach the data
 * store as they are; where names differ, PayBanlce goes to PayBalance, and getHistoryRed and
 * getHistoryRedList go to getHisetoryRed and getHisetoryRedList.
 */
package com.zalnovio.cbds.module.map.data.repository;

import com.zalnovio.cbds.module.map.data.repository.datastore.mapLocalDataStore;
import com.zalnovio.cbds.module.map.data.repository.datastore.mapRemoteDataStore;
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

public class mapRepositoryImpl implements ImapRepository {

    private mapLocalDataStore mLocalDataStore;
    /**
     * Every operation in this class is served from this store, so replacing it changes the source
     * of all map data returned here.
     */
    private mapRemoteDataStore mRemoteDataStore;

    /**
     * No arguments are needed: both stores are built here with their no-arg constructors, so the
     * fields are non-null from construction on.
     */
    public mapRepositoryImpl() {
        mLocalDataStore = new mapLocalDataStore();
        mRemoteDataStore = new mapRemoteDataStore();
    }

    /**
     * getmCircleleaderBean and CircleleaderBuy both take the same single string and call the
     * same-named data store methods; mapApiService declares same-named calls as a GET and a POST
     * under circle/region-owner.
     */
    @Override
    public Observable<CircleleaderBean> getmCircleleaderBean(String lon) {
        return mRemoteDataStore.getmCircleleaderBean(lon);
    }

    @Override
    public Observable<PayRedPaperInfo> CircleleaderBuy(String lon) {
        return mRemoteDataStore.CircleleaderBuy(lon);
    }

    @Override
    public Observable<List<NearbyRedBean>> getmMapRedPaperList(String lon) {
        return mRemoteDataStore.getmMapRedPaperList(lon);
    }

    /**
     * The first argument, named homepageId here and lon in the interface, is forwarded unchanged
     * as the first argument of the data store call.
     */
    @Override
    public Observable<CBApiResult> LeaderSetting(String homepageId, MasterSettingReq masterSettingReq) {
        return mRemoteDataStore.LeaderSetting(homepageId,masterSettingReq);
    }

    @Override
    public Observable<List<AllCityBean>> getAllCity() {
        return mRemoteDataStore.getAllCity();
    }

    @Override
    public Observable<DrawBean> getmMapRedDraw(String chargeId) {
        return mRemoteDataStore.getmMapRedDraw(chargeId);
    }

    @Override
    public Observable<PayRedPaperInfo> PayRedInfo(MapPublishRedReq data) {
        return mRemoteDataStore.PayRedInfo(data);
    }

    /**
     * The payment calls below take the trade type and the MapPayReq together and pass both on in
     * the same order; nothing here sets threads or handles errors on the returned Observable.
     */
    @Override
    public Observable<String> PayAli(String tradeType, MapPayReq mapPayReq) {
        return mRemoteDataStore.PayAli(tradeType,mapPayReq);
    }

    @Override
    public Observable<WechatPayBean> PayWechat(String tradeType, MapPayReq mapPayReq) {
        return mRemoteDataStore.PayWechat(tradeType,mapPayReq);
    }

    @Override
    public Observable<WechatPayQueryBean> QueryWechat(String tradeType) {
        return mRemoteDataStore.QueryWechat(tradeType);
    }

    @Override
    public Observable<CBApiResult> PayBanlce(String tradeType, MapPayReq mapPayReq) {
        return mRemoteDataStore.PayBalance(tradeType,mapPayReq);
    }

    @Override
    public Observable<CBApiResult> PayALIRESULT(String Parms) {
        return mRemoteDataStore.PayALIRESULT(Parms);
    }

    @Override
    public Observable<String> OrderLeader(MapPayReq mapPayReq) {
        return mRemoteDataStore.OrderLeader(mapPayReq);
    }

    /**
     * The request object is passed whole; this class reads none of its fields.
     */
    @Override
    public Observable<PageLoadMoreResponse<RedListBean>> RedList(RedListReq redListReq) {
        return mRemoteDataStore.RedList(redListReq);
    }

    @Override
    public Observable<RedBeanNum> getRedBeanNum() {
        return  mRemoteDataStore.getRedBeanNum();
    }

    @Override
    public Observable<DrawBean> getHistoryRed(String chargeId) {
        return  mRemoteDataStore.getHisetoryRed(chargeId);
    }

    @Override
    public Observable<PageLoadMoreResponse<HistoryRedListBean>> getHistoryRedList(HistoryRedListReq historyRedListReq) {
        return  mRemoteDataStore.getHisetoryRedList(historyRedListReq);
    }

    @Override
    public Observable<PageLoadMoreResponse<MainCircleBean>> getMainCircle(HomeCircleReq homeCircleReq) {
        return mRemoteDataStore.getMainCircle(homeCircleReq);
    }

    /**
     * homepageId stays a long all the way to the data store, matching the long path value that
     * mapApiService expects.
     */
    @Override
    public Observable<MainInfoBean> getMainInfo(long homepageId) {
        return mRemoteDataStore.getMainInfo(homepageId);
    }

    @Override
    public Observable<List<MainVisitorBean>> getMainVisitor(long homepageId) {
        return mRemoteDataStore.getMainVisitor(homepageId);
    }

    @Override
    public Observable<RedShareBean> getRedShare(String lon) {
        return mRemoteDataStore.getRedShare(lon);
    }

    @Override
    public Observable<List<MechantNearBean>> getNearShop(String lon) {
        return mRemoteDataStore.getNearShop(lon);
    }

    @Override
    public Observable<List<NearbyAllBean>> getNearByALL(String lon) {
        return mRemoteDataStore.getNearByALL(lon);
    }


}
