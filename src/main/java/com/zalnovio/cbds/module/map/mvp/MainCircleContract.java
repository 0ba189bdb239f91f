/*
 * Defines a paged homepage circle list whose view also receives the homepage info bean and the
 * visitor list, each through its own callback.
 */
package com.zalnovio.cbds.module.map.mvp;

import com.zalnovio.cdbs.domain.bean.request.map.HomeCircleReq;
import com.zalnovio.cdbs.domain.bean.response.map.MainCircleBean;
import com.zalnovio.cdbs.domain.bean.response.map.MainInfoBean;
import com.zalnovio.cdbs.domain.bean.response.map.MainVisitorBean;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.libs.loadmore.mvp.PageLoadMorePresenter;

import java.util.List;

public interface MainCircleContract {
    interface View extends LoadMoreContract.View<MainCircleBean> {
        void requestInfo(MainInfoBean bean);
        void requestVisitor(List<MainVisitorBean> bean);
    }

    /**
     * Source and display item types are both MainCircleBean, so items can pass through
     * castDataToDest unchanged.
     */
    abstract class Presenter extends PageLoadMorePresenter<View, HomeCircleReq, MainCircleBean, MainCircleBean> {

        public Presenter(View rootView) {
            super(rootView);
        }
    }
}
