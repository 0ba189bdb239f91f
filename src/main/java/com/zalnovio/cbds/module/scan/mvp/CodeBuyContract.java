/*
 * MVP contract for the pay-by-code screen. The view receives the payment response, and the
 * presenter base binds to that view through BasePresenter's constructor.
 */
package com.zalnovio.cbds.module.scan.mvp;

import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface CodeBuyContract {

    interface View extends BaseView {

        void payShop(PayResponse payResponse);

    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View baseView) {
            super(baseView);
        }

    }

}
