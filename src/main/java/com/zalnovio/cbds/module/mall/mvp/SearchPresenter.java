/*
 * Loads hot search keywords through a composed network request and saved history keywords from the
 * repository. Each list goes to the view through its own callback. Adding a keyword only passes it
 * to the repository. Clearing does the same and then reloads both lists.
 */
package com.zalnovio.cbds.module.mall.mvp;

import com.zalnovio.cbds.module.mall.data.repository.IMallRepository;
import com.zalnovio.cbds.module.mall.data.repository.MallRepositoryImpl;
import com.zalnovio.cdbs.domain.bean.response.mall.MallHotSearch;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

import java.util.List;

public class SearchPresenter extends SearchContract.Presenter {
    private IMallRepository mRepository = new MallRepositoryImpl();

    public SearchPresenter(SearchContract.View view) {
        super(view);
    }


    @Override
    public void getSearch() {
        // Hot keywords go through composeRequest with the view, while the history load below is
        // subscribed to directly without it.
        RxRetroHttp.composeRequest(mRepository.getUserSearch(), mView)
                .subscribe(new CBApiObserver<List<MallHotSearch>>() {
                    @Override
                    protected void success(List<MallHotSearch> mallHotSearches) {
                        mView.hotSearchGet(mallHotSearches);
                    }
                });
        mRepository.getHistorySearch().subscribe(new CBApiObserver<List<String>>() {
            @Override
            protected void success(List<String> list) {
                mView.historySearchGet(list);
            }
        });
    }

    @Override
    public void addHistorySearch(String keyWord) {
        mRepository.addHistorySearch(keyWord);
    }

    @Override
    public void clearHistorySearch() {
        mRepository.clearHistorySearch();
        // Reloading after the clear refreshes the view's history list and also fetches the hot
        // list again.
        getSearch();
    }
}
