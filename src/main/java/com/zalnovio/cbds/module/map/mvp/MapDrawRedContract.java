/*
 * Defines a contract in which the presenter requests a draw by charge id and the view receives
 * either the resulting DrawBean or an error message string.
 */
package com.zalnovio.cbds.module.map.mvp;

import com.zalnovio.cdbs.domain.bean.response.map.DrawBean;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface MapDrawRedContract {
    interface View extends BaseView {
        void requestMapRedDrawData( DrawBean path);
        /**
         * Failure is delivered as a plain message string rather than a Throwable.
         */
        void requestMapRedDrawDataErroy(String erroy);

    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View rootView) {
            super(rootView);
        }

        public abstract void getmMapRedDraw(String chargeId);
    }
}
