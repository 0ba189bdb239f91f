/*
 * Defines the merchant data operations that the presentation layer calls. Every method returns an
 * RxJava Observable except addHistorySearch and clearHistorySearch, which return nothing. Most
 * methods mirror the remote API one to one. The order, voucher and nearby shop lists instead take
 * a single request object in place of separate status, paging and id arguments. Three methods deal
 * with stored search history: reading it, adding an entry and clearing it.
 */
package com.zalnovio.cbds.module.merchant.data.repository;

import com.zalnovio.cbds.db.bean.SearchShopHistoryBin;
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

public interface IMerchantRepository {

    /**
     * 代金券详情
     */
    Observable<MechantCouponDetailBean> getMerchantCouponDetail(long id);

    /**
     * 代金券 操作接口
     */
    Observable<CBApiResult> postOperate(String operate, long id);

    /**
     * 代金券 审核提交数据接口
     */
    Observable<CBApiResult> postPushCoupon(MerchantCouponEditReq req);





    /**
     * 查询 代金券退款详情
     */
    Observable<MechantRefundBean> getMerchantOrderRefuned(long couponReceiveId);

    /**
     * 商家 订单 列表
     */
    Observable<PageLoadMoreResponse<MechantOrderBean>> getMechantOrder(MechantOrderReq req);

    /**
     * 获得 商家 我的 代金券 列表
     */
    Observable<PageLoadMoreResponse<MechantCouponBean>> getMechantCoupon(MechantCouponReq req);

    /**
     * 商家 - 首页 统计
     */
    Observable<UserStatisticsBean> getMerchantStatistics();

    /**
     * 查询 代金券 分类
     */
    Observable<List<MechantRulesCategory>> getMerchantCategory();
    /**
     * The implementation also saves the user carried in each response as the response passes
     * through.
     */
    Observable<MerchantPriceResponse> getShowApply();
    Observable<PayResponse> getShowApplyPay(MerchantPayReq req);
    Observable<MechantHomeBean> getShopHome(long id);
    Observable<PageLoadMoreResponse<MechantListBean>> getShopListBean(MechantListReq req);
    /**
     * Hot search and search both produce HotShopResponse items, the same type that
     * addHistorySearch accepts, so a chosen result can be stored in history directly.
     */
    Observable<List<HotShopResponse>> getHotSearch(String regionCode);
    Observable<List<HotShopResponse>> postSearch(MerchantSearchReq req);
    Observable<CBApiResult> postShopPhoto(MerchantPhotoReq req);
    Observable<MechantAuditBean> getShopAudit();
    /**
     *  存储的 历史搜索
     */
    Observable<List<SearchShopHistoryBin>> getSearchHistory();
    /**
     * Returns nothing, so callers cannot tell when the entry has been stored or whether storing it
     * failed.
     */
    void addHistorySearch(HotShopResponse shop);
    /**
     * 清空历史 搜索
     */
    void clearHistorySearch();

    Observable<CBApiResult> selectPersolShop(String type);
}
