/*
 * Contract between a comment list adapter and its presenter for liking comments. The view is told
 * the row position to redraw after a like changes.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cdbs.domain.bean.response.circle.CircleComment;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface CircleCommentAdapterContract {

    interface View extends BaseView {
        void circleCommentLikeNotify(int position);
    }
    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * The comment object is updated in place, and the position only flows back through
         * circleCommentLikeNotify.
         */
        public abstract void commentlike(CircleComment circleComment, int position);

    }

}
