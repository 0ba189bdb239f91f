/*
 * MVP pair for a paged bill list shown in sections: the view is a load-more view of
 * BillListSection, and the presenter builds on SimplePageLoadMorePresenter without adding methods
 * of its own.
 */
package com.zalnovio.cbds.module.me.mvp;

import com.zalnovio.cdbs.domain.bean.entity.BillListSection;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.libs.loadmore.mvp.SimplePageLoadMorePresenter;

public interface IncomeChartContract {

    interface View extends LoadMoreContract.View<BillListSection> {

    }

    abstract class Presenter extends SimplePageLoadMorePresenter<IncomeChartContract.View, BillListSection> {
        public Presenter(View view) {
            super(view);
        }
    }

}
