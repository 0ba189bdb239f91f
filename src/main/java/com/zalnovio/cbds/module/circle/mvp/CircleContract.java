/*
 * Contract for the paged circle feed. The view is a load-more list of CircleItem with a location
 * label, and the presenter is a PageLoadMorePresenter over CircleReq requests and Circle results.
 * On top of paging, the presenter must load circle info for a chosen city, report shares and do a
 * full refresh.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cdbs.domain.bean.request.circle.CircleReq;
import com.zalnovio.cdbs.domain.bean.response.circle.Circle;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleItem;
import com.zalnovio.cdbs.domain.bean.response.location.City;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.libs.loadmore.mvp.PageLoadMorePresenter;

public interface CircleContract {

    /**
     * List items are CircleItem, not the Circle objects in the presenter's type parameters.
     */
    interface View extends LoadMoreContract.View<CircleItem> {
        void setLocation(String Location);
    }

    abstract class Presenter extends PageLoadMorePresenter<View, CircleReq, Circle, CircleItem> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void requestCircleInfo(City city);

        /**
         * Takes the share count the caller already has, alongside the circle id and forward type.
         */
        public abstract void ForwardCallBack(long circleId, int forwardType, final int shareCount);

        public abstract void totalRefresh();

    }

}
