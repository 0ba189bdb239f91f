/*
 * Declares the personal order list contract as a paged load-more view and presenter. PersonOrder
 * is both the fetched and the displayed type, so no separate item type is involved.
 */
package com.zalnovio.cbds.module.mall.mvp;

import com.zalnovio.cdbs.domain.bean.request.mall.OrderListReq;
import com.zalnovio.cdbs.domain.bean.response.mall.PersonOrder;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.libs.loadmore.mvp.PageLoadMorePresenter;

public interface OrderPersonContract {

    interface View extends LoadMoreContract.View<PersonOrder> {

    }

    abstract class Presenter extends PageLoadMorePresenter<View, OrderListReq, PersonOrder, PersonOrder> {
        public Presenter(View view) {
            super(view);
        }
    }
}
