/*
 * Ties the "other" message list to the paged load-more framework. Its request type is
 * MessageOtherReq, which also carries a category, and items stay MessageOtherBean end to end.
 */
package com.zalnovio.cbds.module.message.mvp;

import com.zalnovio.cdbs.domain.bean.request.message.MessageOtherReq;
import com.zalnovio.cdbs.domain.bean.response.message.MessageOtherBean;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.libs.loadmore.mvp.PageLoadMorePresenter;

public interface MessageOtherContract {
    abstract class Presenter extends PageLoadMorePresenter<View, MessageOtherReq, MessageOtherBean, MessageOtherBean> {

        public Presenter(View view) {
            super(view);
        }
    }

    /**
     * Adds nothing beyond the generic load-more view for these items.
     */
    interface View extends LoadMoreContract.View<MessageOtherBean> {
    }
}
