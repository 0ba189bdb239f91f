/*
 * Contract for the circle detail screen. The presenter loads the details, posts comments, handles
 * likes and share data, and the view receives the loaded details and the share payload.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cdbs.domain.bean.response.circle.Circle;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleDetails;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleForward;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface CircleDetailContract {
    interface View extends BaseView {
        /**
         * Receives the loaded details; despite its name it is a callback, not a getter.
         */
        void getCircleDetail(CircleDetails circleDetails);
        void ForwardData(CircleForward forward);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void getCircleDetail();

        /**
         * The current comment count is passed in so the presenter can broadcast the new total.
         */
        public abstract void toComment(String comment, int commentNum);
        public abstract void like(Circle circle, int currentPosition);
        public abstract void ForwardData();
        /**
         * The current share count is passed in so the presenter can broadcast it plus one.
         */
        public abstract void ForwardCallBack(int forwardType, final int shareNum);
    }
}
