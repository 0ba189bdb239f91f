/*
 * Contract for a merchant order's refund screen: getMerchantOrderRefuned loads the refund, and the
 * view receives it as a MechantRefundBean through SucceseGet.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cdbs.domain.bean.response.merchant.MechantRefundBean;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface MerchantRefunedContract {
    interface View extends BaseView {
        void SucceseGet(MechantRefundBean refund);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void getMerchantOrderRefuned();
    }
}
