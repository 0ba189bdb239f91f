/*
 * Declares how the shop search-result screen and its presenter talk to each other. The presenter
 * runs a keyword search and adds a chosen shop to history. The view receives the results together
 * with the keyword that produced them.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cdbs.domain.bean.response.shop.HotShopResponse;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

import java.util.List;

public interface SearchResultContract {
    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void Search(String keyword);
        /**
         * The shop to record is the same response type that the search returns.
         */
        public abstract void addHistory(HotShopResponse response);

    }

    interface View extends BaseView {
        void PostSearch(List<HotShopResponse> response,String keyword);
    }
}
