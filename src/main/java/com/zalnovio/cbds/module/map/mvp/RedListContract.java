/*
 * Declares the paged red-packet list contract on the shared load-more base, where requests use
 * RedListReq and both the fetched and the shown item type are RedListBean.
 */
package com.zalnovio.cbds.module.map.mvp;

import com.zalnovio.cdbs.domain.bean.request.map.RedListReq;
import com.zalnovio.cdbs.domain.bean.response.map.RedListBean;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.libs.loadmore.mvp.PageLoadMorePresenter;

public interface RedListContract {

    interface View extends LoadMoreContract.View<RedListBean> {
    }

    abstract class Presenter extends PageLoadMorePresenter<RedListContract.View, RedListReq,RedListBean,RedListBean> {
        public Presenter(RedListContract.View view) {
            super(view);
        }
    }

}
