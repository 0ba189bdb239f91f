/*
 * Contract for actions on circle list rows. The presenter toggles likes and follows and fetches
 * share data, then reports back through the view using the row position it was given, so only that
 * row needs redrawing.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cdbs.domain.bean.response.circle.Circle;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleForward;
import com.zalnovio.cdbs.domain.bean.response.circle.OwnerCircle;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface CircleActionContract {
    interface View extends BaseView {
        /**
         * Called after a follow toggle succeeds, with the position that was passed to follow.
         */
        void circleFollowNotify(int position);
        void circleLikeNotify(int position);
        void ForwardData(CircleForward forward);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * The position is not used for the request; it is handed back in circleLikeNotify.
         */
        public abstract void like(Circle circle, int position);
        public abstract void follow(OwnerCircle ownerCircle, int position);
        public abstract void ForwardData(long circleId);
    }
}
