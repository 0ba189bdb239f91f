/*
 * Ties the add or edit coupon screen to its presenter; the view only adds a hook for reporting a
 * failed upload.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface MerchantAddCouponContract {

    interface View extends BaseView {


        /**
         * Receives the failure message as text for the screen to show.
         */
        void uploadFailed(String message);

    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View mView) {
            super(mView);
        }

    }

}
