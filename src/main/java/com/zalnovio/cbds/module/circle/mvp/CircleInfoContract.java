/*
 * Contract for one circle's page: a paged list of CircleItem posts keyed by an OwnerCircleReq,
 * plus a separate request for the circle's own information, which the presenter delivers through
 * setCircleInfo.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cdbs.domain.bean.request.circle.OwnerCircleReq;
import com.zalnovio.cdbs.domain.bean.response.circle.Circle;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleItem;
import com.zalnovio.cdbs.domain.bean.response.circle.OwnerCircle;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.libs.loadmore.mvp.PageLoadMorePresenter;

public interface CircleInfoContract {

    interface View extends LoadMoreContract.View<CircleItem> {

        /**
         * Receives the OwnerCircle fetched by requestCircleInfo, and only when that request
         * succeeds.
         */
        void setCircleInfo(OwnerCircle ownerCircle);

    }

    abstract class Presenter extends PageLoadMorePresenter<View, OwnerCircleReq, Circle, CircleItem> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 转发回调
         *
         * @param circleId 朋友圈id
         */
        public abstract void ForwardCallBack(long circleId,int type,int num);

        /**
         * 请求圈子信息
         */
        public abstract void requestCircleInfo();
    }
}
