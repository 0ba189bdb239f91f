/*
 * Contract for a sheet of comment replies. The presenter toggles a reply's like, and the view is
 * told which position to redraw.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cdbs.domain.bean.response.circle.CircleComment;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface CircleBottomSheetContract {

    interface View extends BaseView{
        void circleLikeNotify(int position);
    }

    abstract class Presenter extends BasePresenter<View>{
        public Presenter(View view) {
            super(view);
        }

        /**
         * The bean is changed in place on success; the position is only passed back to the view.
         */
        public abstract void like(CircleComment.ReplyListBean replyListBean, int position);
    }
}
