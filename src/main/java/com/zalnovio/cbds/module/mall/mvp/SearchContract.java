/*
 * Pairs a search screen view with a presenter. The view receives hot keywords and saved history
 * keywords through two separate callbacks. The presenter loads both lists, saves a new keyword and
 * clears the history.
 */
package com.zalnovio.cbds.module.mall.mvp;

import com.zalnovio.cdbs.domain.bean.response.mall.MallHotSearch;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

import java.util.List;

public interface SearchContract {
    interface View extends BaseView {
        void hotSearchGet(List<MallHotSearch> hotSearches);

        void historySearchGet(List<String> historySearches);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void getSearch();

        public abstract void addHistorySearch(String keyWord);

        public abstract void clearHistorySearch();
    }
}
