/*
 * Defines the contract between a history screen and its presenter: the presenter loads a DrawBean
 * for a charge id and the view receives it through requestNearByData.
 */
package com.zalnovio.cbds.module.map.mvp;

import com.zalnovio.cdbs.domain.bean.response.map.DrawBean;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface HistoryContract {
    interface View extends BaseView {
       void requestNearByData(DrawBean data);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View rootView) {
            super(rootView);
        }
        /**
         * Implementations fetch afresh on every call; the charge id is supplied per call rather
         * than stored.
         */
        public abstract void requestInfo(String chargeId);
    }
}
