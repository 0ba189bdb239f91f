/*
 * Contract for one coupon's detail screen: getMechantCouponDetail loads it, and the view gets
 * either the detail bean via SuccessData or an error message string via errorData.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cdbs.domain.bean.response.merchant.MechantCouponDetailBean;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface MerchantCouponDetailContract {
    interface View extends BaseView {
        void SuccessData(MechantCouponDetailBean bean);

        void errorData(String message);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void getMechantCouponDetail();

    }
}
