/*
 * Pairs a paged list view of CircleItem rows with a presenter that fetches Circle pages, turns
 * each into a CircleItem, and can report a forward of one circle to the server.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
import com.zalnovio.cdbs.domain.bean.response.circle.Circle;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleItem;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.libs.loadmore.mvp.PageLoadMorePresenter;

public interface CircleFollowContract {

    interface View extends LoadMoreContract.View<CircleItem> {

    }

    /**
     * The type parameters fix the request as PageLoadMoreRequest, the fetched element as Circle
     * and the shown element as CircleItem.
     */
    abstract class Presenter extends PageLoadMorePresenter<View, PageLoadMoreRequest, Circle, CircleItem> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 转发回调
         *
         * @param circleId 朋友圈id
         */
        public abstract void ForwardCallBack(long circleId,int type,int num);
    }
}
