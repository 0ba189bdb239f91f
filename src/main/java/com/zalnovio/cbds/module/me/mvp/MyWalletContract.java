/*
 * Declares the wallet screen's MVP contract: a presenter asks for the balance and for one page of
 * statistics, and the view is handed each result.
 */
package com.zalnovio.cbds.module.me.mvp;

import com.zalnovio.cdbs.domain.bean.response.user.MineBanlanceBean;
import com.zalnovio.cdbs.domain.bean.response.user.MineStatisticsBean;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface MyWalletContract {
    abstract class Presenter extends BasePresenter<MyWalletContract.View> {

        public Presenter(MyWalletContract.View view) {super(view);}
        /**
         * The page number goes straight to the repository; the presenter keeps no paging state.
         */
        public abstract void requestStatistics(int page);
        public abstract void requestBanlance();
    }
    interface View extends BaseView {
        void getStatisticsSuccese(MineStatisticsBean mineStatisticsBean);
        void getBanlanceSuccses(MineBanlanceBean mineBanlanceBean);

    }

}
