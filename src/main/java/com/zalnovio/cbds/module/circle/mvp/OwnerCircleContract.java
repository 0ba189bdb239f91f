/*
 * Defines the owner page's contract: a single presenter trigger, requestOwnerInfo, feeds two
 * separate view callbacks, one for the owner's profile and one for the circles that owner has.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cdbs.domain.bean.response.circle.CircleOwner;
import com.zalnovio.cdbs.domain.bean.response.circle.OwnerCircle;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

import java.util.List;

public interface OwnerCircleContract {

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void requestOwnerInfo();
    }

    interface View extends BaseView {

        void setOwnerInfo(CircleOwner circleOwner);

        void setCircles(List<OwnerCircle> list);

    }
}
