/*
 * Runs shop searches and records history through one merchant repository. Search builds a request
 * from the keyword and the cached city code, posts it, and on success passes the list and the
 * keyword back to the view. addHistory passes a shop straight to the repository.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cbds.module.merchant.data.repository.IMerchantRepository;
import com.zalnovio.cbds.module.merchant.data.repository.MerchantRepositoryImpl;
import com.zalnovio.cdbs.common.util.cache.LocationCacheUtil;
import com.zalnovio.cdbs.domain.bean.request.merchant.MerchantSearchReq;
import com.zalnovio.cdbs.domain.bean.response.shop.HotShopResponse;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

import java.util.List;

public class SearchResultPresenter extends SearchResultContract.Presenter {

    private IMerchantRepository mRepository = new MerchantRepositoryImpl();
    public SearchResultPresenter(SearchResultContract.View view) {
        super(view);
    }

    @Override
    public void Search(String key) {
        MerchantSearchReq req =new MerchantSearchReq();
        req.setKeyword(key);
        // The region is read from the location cache when the search is made, just as the
        // hot-search request does.
        req.setRegionCode(LocationCacheUtil.getCityCode());
        RxRetroHttp.composeRequest(mRepository.postSearch(req), mView)
                .subscribe(new CBApiObserver<List<HotShopResponse>>() {
                    @Override
                    protected void success(List<HotShopResponse> response) {
                        // The anonymous observer captures key, so each result list is returned
                        // with the keyword its own request was built from, even when several
                        // searches overlap.
                        mView.PostSearch(response,key);
                    }
                });
    }

    @Override
    public void addHistory(HotShopResponse response) {
        // Nothing is composed or subscribed here, and the view gets no callback after the shop is
        // added.
        mRepository.addHistorySearch(response);
    }
}
