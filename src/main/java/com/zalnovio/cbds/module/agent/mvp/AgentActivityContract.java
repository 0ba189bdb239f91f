/*
 * Binds the activity list screen to the generic paged load-more presenter. The view only receives
 * ActivityListBean items, and the presenter works on a PageLoadMoreRequest.
 */
package com.zalnovio.cbds.module.agent.mvp;

import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
import com.zalnovio.cdbs.domain.bean.response.agent.ActivityListBean;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.libs.loadmore.mvp.PageLoadMorePresenter;

public interface AgentActivityContract {

    interface View extends LoadMoreContract.View<ActivityListBean> {
    }

    /**
     * The fourth type argument is also ActivityListBean, so list items reach the view without
     * changing type.
     */
    abstract class Presenter extends PageLoadMorePresenter<AgentActivityContract.View, PageLoadMoreRequest, ActivityListBean, ActivityListBean> {

        public Presenter(AgentActivityContract.View view) {
            super(view);
        }

    }
}
