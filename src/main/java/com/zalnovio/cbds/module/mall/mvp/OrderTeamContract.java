/*
 * Declares the view and presenter pair for the team order list. The paged presenter fetches with
 * an order list request, and both the fetched and the shown items are team orders.
 */
package com.zalnovio.cbds.module.mall.mvp;

import com.zalnovio.cdbs.domain.bean.request.mall.OrderListReq;
import com.zalnovio.cdbs.domain.bean.response.mall.TeamOrder;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.libs.loadmore.mvp.PageLoadMorePresenter;

public interface OrderTeamContract {
    interface View extends LoadMoreContract.View<TeamOrder> {
    }

    abstract class Presenter extends PageLoadMorePresenter<View, OrderListReq, TeamOrder, TeamOrder> {
        public Presenter(View view) {
            super(view);
        }
    }
}
