/*
 * Declares the withdraw screen's MVP contract: a presenter loads withdraw info, applies for a
 * withdrawal with an amount and SMS code, and requests that code, and the view is given the info
 * and the state of the code button.
 */
package com.zalnovio.cbds.module.me.mvp;

import com.zalnovio.cdbs.domain.bean.response.user.WithdrawInfo;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface WithdrawContract {
    abstract class Presenter extends BasePresenter<WithdrawContract.View> {

        public Presenter(WithdrawContract.View view) {
            super(view);
        }

        public abstract void requestWithdrawInfo();

        public abstract void applyWithdraw(float amount, String vCode);

        public abstract void requestSmsCode();
    }

    interface View extends BaseView {
        void setWithdrawInfo(WithdrawInfo info);

        /**
         * enable says whether the code button can be pressed; msg is the label it shows.
         */
        void setCodeBtnStatus(boolean enable, String msg);
    }
}
