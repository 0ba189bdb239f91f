/*
 * Defines the MVP pair for binding an Alipay account: the presenter takes a phone number and a
 * code, and the view is told only when binding succeeds.
 */
package com.zalnovio.cbds.module.me.mvp;

import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface BindAlipayContract {

    interface View extends BaseView {

        void bindSuccess();

    }

    abstract class Presenter extends BasePresenter<BindAlipayContract.View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void bindAlipay(String phone,String code);

    }

}
