/*
 * Declares how the shop search-history screen and its presenter talk to each other. The presenter
 * fetches hot searches and saved history, and the view receives each result as a list through the
 * matching callback.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cbds.db.bean.SearchShopHistoryBin;
import com.zalnovio.cdbs.domain.bean.response.shop.HotShopResponse;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

import java.util.List;

public interface SearchHistoryContract {
    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }


        public abstract void getHotSearch();

        public abstract void getHistory();
    }

    interface View extends BaseView {
        /**
         * The view receives hot shop results through this method; it does not fetch them.
         */
        void getHotShop(List<HotShopResponse> response);

        void getHistory(List<SearchShopHistoryBin> binList);
    }
}
