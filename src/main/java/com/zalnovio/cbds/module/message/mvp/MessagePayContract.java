/*
 * Ties the pay message list to the paged load-more framework, with plain paging requests and
 * MessagePayBean as both source and display item.
 */
package com.zalnovio.cbds.module.message.mvp;

import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
import com.zalnovio.cdbs.domain.bean.response.message.MessagePayBean;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.libs.loadmore.mvp.PageLoadMorePresenter;

public interface MessagePayContract {
    abstract class Presenter extends PageLoadMorePresenter<View, PageLoadMoreRequest, MessagePayBean, MessagePayBean> {

        public Presenter(View view) {
            super(view);
        }
    }

    /**
     * Adds nothing beyond the generic load-more view for pay items.
     */
    interface View extends LoadMoreContract.View<MessagePayBean> {
    }
}
