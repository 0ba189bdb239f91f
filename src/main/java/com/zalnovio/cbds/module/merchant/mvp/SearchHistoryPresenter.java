/*
 * Supplies the search-history screen from a single merchant repository. getHotSearch requests hot
 * shops for the cached city code, and getHistory requests the saved history. Each one subscribes
 * an observer whose success callback passes the list to the matching view method.
 * clearHistorySearch clears the stored history and then calls getHistory, so the screen gets the
 * history list again after the clear.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cbds.db.bean.SearchShopHistoryBin;
import com.zalnovio.cbds.module.merchant.data.repository.IMerchantRepository;
import com.zalnovio.cbds.module.merchant.data.repository.MerchantRepositoryImpl;
import com.zalnovio.cdbs.common.util.cache.LocationCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.shop.HotShopResponse;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

import java.util.List;

public class SearchHistoryPresenter extends SearchHistoryContract.Presenter {

    private IMerchantRepository mRepository = new MerchantRepositoryImpl();

    public SearchHistoryPresenter(SearchHistoryContract.View view) {
        super(view);
    }

    @Override
    public void getHotSearch() {
        // The city code is read from the location cache each time this is called, so a changed
        // location is used on the next request.
        RxRetroHttp.composeRequest(mRepository.getHotSearch(LocationCacheUtil.getCityCode()), mView)
                .subscribe(new CBApiObserver<List<HotShopResponse>>() {
                    @Override
                    protected void success(List<HotShopResponse> response) {
                        mView.getHotShop(response);
                    }
                });
    }

    @Override
    public void getHistory() {
        RxRetroHttp.composeRequest(mRepository.getSearchHistory(), mView)
                .subscribe(new CBApiObserver<List<SearchShopHistoryBin>>() {
                    @Override
                    protected void success(List<SearchShopHistoryBin> response) {
                        mView.getHistory(response);
                    }
                });
    }

    public void clearHistorySearch() {
        mRepository.clearHistorySearch();
        // The clear call returns before this reload request is built. The view only gets the new
        // list through the getHistory callback.
        getHistory();
    }
}
