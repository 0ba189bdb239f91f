/*
 * MVP pair for the paged list of the user's cards: the presenter extends PageLoadMorePresenter
 * with MyCardReq as the request body and MyCardBean as both the loaded and the shown item type.
 */
package com.zalnovio.cbds.module.me.mvp;

import com.zalnovio.cdbs.domain.bean.request.card.MyCardReq;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardBean;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.libs.loadmore.mvp.PageLoadMorePresenter;

public interface MyCardContract {

    interface View extends LoadMoreContract.View<MyCardBean> {

    }

    abstract class Presenter extends PageLoadMorePresenter<MyCardContract.View, MyCardReq, MyCardBean, MyCardBean> {
        public Presenter(View view) {
            super(view);
        }

    }
}
