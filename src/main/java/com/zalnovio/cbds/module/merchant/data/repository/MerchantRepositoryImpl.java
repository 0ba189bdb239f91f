/*
 * Implements the merchant repository by sending network calls to a remote data store and search
 * history to a local data store. Both stores are created in the constructor and kept for the
 * repository's lifetime. Nearly every method returns the remote Observable unchanged, leaving
 * subscription, threading and error handling to the caller. Two methods add local side effects.
 * getShowApply saves the returned user as each response passes through. addHistorySearch starts
 * its local write itself instead of handing back an Observable.
 */
package com.zalnovio.cbds.module.merchant.data.repository;

import com.zalnovio.cbds.db.bean.SearchShopHistoryBin;
import com.zalnovio.cbds.module.merchant.data.repository.datastore.MerchantLocalDataStore;
import com.zalnovio.cbds.module.merchant.data.repository.datastore.MerchantRemoteDataStore;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.merchant.MechantCouponReq;
import com.zalnovio.cdbs.domain.bean.request.merchant.MechantListReq;
import com.zalnovio.cdbs.domain.bean.request.merchant.MechantOrderReq;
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

public class MerchantRepositoryImpl implements IMerchantRepository {

    /**
     * Holds search history and saved user info; only getShowApply, getSearchHistory,
     * addHistorySearch and clearHistorySearch use it.
     */
    private MerchantLocalDataStore mLocalDataStore;
    private MerchantRemoteDataStore mRemoteDataStore;

    /**
     * Each repository instance builds its own pair of data stores, so instances share nothing
     * through these fields.
     */
    public MerchantRepositoryImpl() {
        mLocalDataStore = new MerchantLocalDataStore();
        mRemoteDataStore = new MerchantRemoteDataStore();
    }



    @Override
    public Observable<MerchantPriceResponse> getShowApply() {

        // doOnNext runs the save for each emitted response before the subscriber receives it, and
        // only once something subscribes. The user from the response is passed to saveUserInfo as
        // it is, null included. An exception thrown by the save becomes an error on this
        // Observable.
        return mRemoteDataStore.getShowApply().doOnNext(response -> mLocalDataStore.saveUserInfo(response.getUser()));
    }

    @Override
    public Observable<CBApiResult> postShopPhoto(MerchantPhotoReq req) {
        return mRemoteDataStore.postShopPhoto(req);
    }

    @Override
    public Observable<MechantAuditBean> getShopAudit() {
        return mRemoteDataStore.getShopAudit();
    }

    @Override
    public Observable<PayResponse> getShowApplyPay(MerchantPayReq req) {
        return mRemoteDataStore.getShowApplyPay(req);
    }

    @Override
    public Observable<MechantHomeBean> getShopHome(long id) {
        return mRemoteDataStore.getShopHome(id);
    }

    @Override
    public Observable<PageLoadMoreResponse<MechantListBean>> getShopListBean(MechantListReq req) {
        return mRemoteDataStore.getShopListBean(req);
    }

    @Override
    public Observable<List<HotShopResponse>> getHotSearch(String regionCode) {
        return mRemoteDataStore.getHotSearch(regionCode);
    }

    @Override
    public Observable<List<HotShopResponse>> postSearch(MerchantSearchReq req) {
        return mRemoteDataStore.postSearch(req);
    }

    @Override
    public Observable<UserStatisticsBean> getMerchantStatistics() {
        return mRemoteDataStore.getMerchantStatistics();
    }

    @Override
    public Observable<List<SearchShopHistoryBin>> getSearchHistory() {
        return mLocalDataStore.getSearchHistory();
    }

    @Override
    public Observable<PageLoadMoreResponse<MechantCouponBean>> getMechantCoupon(MechantCouponReq req) {
        return mRemoteDataStore.getMechantCoupon(req);
    }

    @Override
    public Observable<PageLoadMoreResponse<MechantOrderBean>> getMechantOrder(MechantOrderReq req) {
        return mRemoteDataStore.getMechantOrder(req);
    }

    @Override
    public Observable<MechantRefundBean> getMerchantOrderRefuned(long couponReceiveId) {
        return mRemoteDataStore.getMerchantOrderRefuned(couponReceiveId);
    }

    @Override
    public Observable<MechantCouponDetailBean> getMerchantCouponDetail(long id) {
        return mRemoteDataStore.getMerchantCouponDetail(id);
    }

    @Override
    public Observable<CBApiResult> postOperate(String operate, long id) {
        return mRemoteDataStore.postOperate(operate, id);
    }

    @Override
    public Observable<CBApiResult> postPushCoupon(MerchantCouponEditReq req) {
        // The remote store names this submission call PushCoupon; the request passes through
        // unchanged.
        return mRemoteDataStore.PushCoupon(req);
    }

    @Override
    public Observable<List<MechantRulesCategory>> getMerchantCategory() {
        return mRemoteDataStore.getMerchantCategory();
    }

    @Override
    public void addHistorySearch(HotShopResponse shop) {
        // Subscribing with no callbacks starts the local write and returns without waiting for it,
        // so the caller gets no completion or error signal.
        mLocalDataStore.addSearchHistory(shop).subscribe();
    }

    @Override
    public void clearHistorySearch() {
        // Clearing goes straight to the local store, as reading and adding history do, and never
        // touches the remote store.
        mLocalDataStore.clearHistorySearch();
    }

    @Override
    public Observable<CBApiResult> selectPersolShop(String type) {
        return mRemoteDataStore.selectPersolShop(type);
    }
}
