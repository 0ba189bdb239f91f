/*
 * Maps each mall request onto a MallApiService proxy built by RxRetroHttp, spreading request beans
 * into the separate arguments the service methods take. It adds no caching, retries or response
 * mapping; each Observable comes straight from the service. Threading and error handling are left
 * to callers, such as RxRetroHttp.composeRequest in the presenters.
 */
package com.zalnovio.cbds.module.mall.data.repository.datastore;

import com.zalnovio.cbds.module.mall.data.api.MallApiService;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.mall.GoodRecordReq;
import com.zalnovio.cdbs.domain.bean.request.mall.GoodReq;
import com.zalnovio.cdbs.domain.bean.request.mall.OrderListReq;
import com.zalnovio.cdbs.domain.bean.response.mall.MallBanner;
import com.zalnovio.cdbs.domain.bean.response.mall.MallCategoryResponse;
import com.zalnovio.cdbs.domain.bean.response.mall.MallGood;
import com.zalnovio.cdbs.domain.bean.response.mall.MallGoodDetail;
import com.zalnovio.cdbs.domain.bean.response.mall.MallHotSearch;
import com.zalnovio.cdbs.domain.bean.response.mall.MallPromotionProfit;
import com.zalnovio.cdbs.domain.bean.response.mall.PersonOrder;
import com.zalnovio.cdbs.domain.bean.response.mall.TeamOrder;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;

import io.reactivex.Observable;

import java.util.List;

public class MallRemoteDataStore {

    /**
     * One service proxy per store instance, created when the store is constructed.
     */
    private MallApiService mService = RxRetroHttp.create(MallApiService.class);

    public Observable<MallCategoryResponse> getMallCat(int cateType) {
        // cateType is forwarded as given; MallRepositoryImpl passes 1.
        return mService.getMallCat(cateType);
    }

    public Observable<MallBanner> getMallBanner() {
        return mService.getMallBanner();
    }

    public Observable<PageLoadMoreResponse<MallGood>> getMallGood(GoodReq req) {
        // Argument order here is subcategory, page, size, while the order calls below put page
        // size first. Keep each call aligned with the parameters of its service method.
        return mService.getMallGood(req.getSubcate(), req.getCurrentPage(), req.getPageSize());
    }

    public Observable<PageLoadMoreResponse<PersonOrder>> getOrderPersonList(OrderListReq req) {
        return mService.getOrderPersonList(req.getPageSize(), req.getCurrentPage(), req.getTkStatus());
    }

    public Observable<PageLoadMoreResponse<TeamOrder>> getOrderTeamList(OrderListReq req) {
        return mService.getOrderTeamList(req.getPageSize(), req.getCurrentPage(), req.getTkStatus());
    }

    public Observable<List<MallHotSearch>> getUserSearch() {
        return mService.getUserSearch();
    }

    public Observable<MallGoodDetail> getGoodDetail(long itemId) {
        return mService.getGoodDetail(itemId);
    }

    public Observable<MallGood> getGoodCheck(String keyWord) {
        return mService.getGoodCheck(keyWord);
    }

    public Observable<List<MallGood>> superSearch(String keyWord, int currentPage, int pageSize) {
        // Takes page and size as plain ints, already unpacked by MallRepositoryImpl.
        return mService.superSearch(keyWord, currentPage, pageSize);
    }

    public Observable<MallPromotionProfit> getPromotionProfit(long itemId) {
        return mService.getPromotionProfit(itemId);
    }

    public Observable<CBApiResult> postRecord(GoodRecordReq req) {
        return mService.postRecord(req);
    }
}
