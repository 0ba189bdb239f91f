/*
 * Ties the notice list to the paged load-more framework: requests are plain PageLoadMoreRequest,
 * and source and display items are both MessageNoticeBean, so no conversion is needed.
 */
package com.zalnovio.cbds.module.message.mvp;

import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
import com.zalnovio.cdbs.domain.bean.response.message.MessageNoticeBean;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.libs.loadmore.mvp.PageLoadMorePresenter;

public interface MessageNoticeContract {
    abstract class Presenter extends PageLoadMorePresenter<View, PageLoadMoreRequest, MessageNoticeBean, MessageNoticeBean> {

        public Presenter(View view) {
            super(view);
        }
    }

    /**
     * Adds nothing beyond the generic load-more view for notice items.
     */
    interface View extends LoadMoreContract.View<MessageNoticeBean> {
    }
}
