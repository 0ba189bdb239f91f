/*
 * Thin remote layer for merchant screens: each method forwards to a Retrofit-style API service
 * built once in the constructor and returns its Observable unchanged. The calls cover shop
 * application pricing and payment, audit photos, the shop home page, paged shop, coupon and order
 * lists, search, statistics, refunds, coupon details and publishing, and rule categories. Request
 * objects are passed whole where the service takes a body, and split into single fields where it
 * takes separate parameters. No caching, retry or threading is added here; callers compose
 * scheduling and lifecycle themselves.
 */
package com.zalnovio.cbds.module.merchant.data.repository.datastore;

import com.zalnovio.cbds.module.merchant.data.api.MerchantApiService;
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
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;

import io.reactivex.Observable;

import java.util.List;

public class MerchantRemoteDataStore {

    /**
     * Created once per data store and shared by every call below.
     */
    private MerchantApiService mService;

    public MerchantRemoteDataStore() {
        // RxRetroHttp.create builds the service from the interface, so each endpoint method below
        // returns a cold Observable and the request is sent only when someone subscribes.
        mService = RxRetroHttp.create(MerchantApiService.class);
    }

    public Observable<MerchantPriceResponse> getShowApply(){
        return  mService.getShowApply();
    }

    public Observable<CBApiResult> postShopPhoto(MerchantPhotoReq req){
        return  mService.postShopPhoto( req);
    }



    public Observable<MechantAuditBean> getShopAudit(){
      return  mService.getShopAudit();
    }

    public Observable<PayResponse> getShowApplyPay(MerchantPayReq req){
        return  mService.getShowApplyPay(req);
    }



    public Observable<MechantHomeBean> getShopHome(long shopId){
        return  mService.getShopHome(shopId);
    }

    public Observable<PageLoadMoreResponse<MechantListBean>> getShopListBean(MechantListReq req){
        // The request is taken apart in the order region code, current page, page size, and must
        // match the service method's parameter order.
        return  mService.getShopListBean(req.getRegionCode(), req.getCurrentPage(), req.getPageSize());
    }

    public Observable<List<HotShopResponse>> getHotSearch(String shopName){
        return mService.getHotSearch(shopName);
    }

    public Observable<List<HotShopResponse>> postSearch(MerchantSearchReq req){
        return mService.postSearch(req);
    }

   /**
    * The shop id is passed as a String here, while the other shop endpoints take a long.
    */
   public Observable<CBApiResult> selectPersolShop(String shopId){
       return mService.selectPersolShop(shopId);
   }

    public Observable<UserStatisticsBean> getMerchantStatistics(){
        return mService.getMerchantStatistics();
    }


    /**
     * The fields are passed as status, page size, current page, shop id. Page size comes before
     * current page here, the reverse of getShopListBean, so swapping them silently requests the
     * wrong page.
     */
    public Observable<PageLoadMoreResponse<MechantCouponBean>> getMechantCoupon(MechantCouponReq req){
        return mService.getMechantCoupon(
                req.getStatus(),
                req.getPageSize(),
                req.getCurrentPage(),
                req.getShopId());
    }

    public Observable<CBApiResult> postOperate(String type,long id){
        return  mService.postOperate(type, id);
    }


    /**
     * Uses the same argument order as getMechantCoupon: status, page size, current page, shop id.
     */
    public Observable<PageLoadMoreResponse<MechantOrderBean>> getMechantOrder(MechantOrderReq req){
        return mService.getMechantOrder(
                req.getStatus(),
                req.getPageSize(),
                req.getCurrentPage(),
                req.getShopId());
    }

    public Observable<MechantRefundBean> getMerchantOrderRefuned(long shopNo){
        return mService.getMerchantOrderRefuned(shopNo);
    }

    public Observable<MechantCouponDetailBean> getMerchantCouponDetail(long id){
            return mService.getMerchantCouponDetail(id);
    }

    /**
     * Publishes a created or edited coupon through the service's postPushCoupon endpoint; the
     * request carries a null id for a new coupon.
     */
    public Observable<CBApiResult> PushCoupon(MerchantCouponEditReq req){
                return mService.postPushCoupon(req);
    }

    public Observable<List<MechantRulesCategory>> getMerchantCategory(){
       return mService.getMerchantCategory();
    }
}
