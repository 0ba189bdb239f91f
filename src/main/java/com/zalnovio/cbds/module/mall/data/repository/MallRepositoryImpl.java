/*
 * Implements the mall repository by handing each call to one of two stores: search history goes to
 * MallLocalDataStore, everything else to MallRemoteDataStore. Calls pass through unchanged, except
 * that the category type is fixed and the paging request for super search is unpacked. Each
 * instance builds its own stores, and each presenter creates its own repository instance.
 */
package com.zalnovio.cbds.module.mall.data.repository;

import com.zalnovio.cbds.module.mall.data.repository.datastore.MallLocalDataStore;
import com.zalnovio.cbds.module.mall.data.repository.datastore.MallRemoteDataStore;
import com.zalnovio.cbds.module.taobao.data.repository.ITaobaoRepository;
import com.zalnovio.cbds.module.taobao.data.repository.TaobaoRepositoryImpl;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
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

import io.reactivex.Observable;

import java.util.List;

public class MallRepositoryImpl implements IMallRepository {

    /**
     * Holds no state of its own; its methods call static SearchCacheUtil functions.
     */
    private MallLocalDataStore mLocalDataStore = new MallLocalDataStore();

    private MallRemoteDataStore mRemoteDataStore = new MallRemoteDataStore();

    private ITaobaoRepository taobaoRepository=new TaobaoRepositoryImpl();

    @Override
    public Observable<MallCategoryResponse> getMallCat() {
        // Category type is fixed at 1, so callers cannot ask for any other type through this
        // interface.
        return mRemoteDataStore.getMallCat(1);
    }

    @Override
    public Observable<MallBanner> getMallBanner() {
        return mRemoteDataStore.getMallBanner();
    }

    @Override
    public Observable<PageLoadMoreResponse<MallGood>> getMallGood(GoodReq req) {
        return mRemoteDataStore.getMallGood(req);
    }

    @Override
    public Observable<PageLoadMoreResponse<PersonOrder>> getOrderPerson(OrderListReq req) {
        return mRemoteDataStore.getOrderPersonList(req);
    }

    @Override
    public Observable<PageLoadMoreResponse<TeamOrder>> getOrderTeam(OrderListReq req) {
        return mRemoteDataStore.getOrderTeamList(req);
    }

    @Override
    public Observable<List<MallHotSearch>> getUserSearch() {
        return mRemoteDataStore.getUserSearch();
    }

    @Override
    public Observable<List<String>> getHistorySearch() {
        // Delivers the blank-filtered history from the local store; no network request is made.
        return mLocalDataStore.getSearchHistory();
    }

    @Override
    public void addHistorySearch(String keyWord) {
        // The cache write happens inside MallLocalDataStore.addSearchHistory when it builds
        // Observable.just, not at subscription. Subscribing here only drains the Boolean result,
        // which is thrown away.
        mLocalDataStore
                .addSearchHistory(keyWord)
                .subscribe();
    }

    @Override
    public void clearHistorySearch() {
        mLocalDataStore.clearHistorySearch();
    }

    @Override
    public Observable<MallGoodDetail> getGoodDetail(long itemId) {
        return mRemoteDataStore.getGoodDetail(itemId);
    }

    @Override
    public Observable<MallGood> getGoodCheck(String keyWord) {
        return mRemoteDataStore.getGoodCheck(keyWord);
    }

    @Override
    public Observable<List<MallGood>> superSearch(String keyWord, PageLoadMoreRequest request) {
        // Unpacks the paging request into page number and page size; request must be non-null,
        // since both getters are called on it.
        return mRemoteDataStore.superSearch(keyWord, request.getCurrentPage(), request.getPageSize());
    }

    @Override
    public Observable<MallPromotionProfit> getPromotionProfit(long itemId) {
        return mRemoteDataStore.getPromotionProfit(itemId);
    }

    @Override
    public Observable<CBApiResult> postRecord(GoodRecordReq req) {
        return mRemoteDataStore.postRecord(req);
    }
}
