/*
 * Defines the login MVP pair: the view takes code-button state and a success callback, and the
 * presenter holds an optional intercept event.
 */
package com.zalnovio.cbds.module.login.mvp;

import com.zalnovio.cdbs.domain.event.IInterceptEvent;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface LoginContract {

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Event delivered after a successful login; stays null unless setInterceptEvent is called,
         * and is then skipped.
         */
        protected IInterceptEvent mEvent;

        public Presenter(View view) {
            super(view);
        }

        public void setInterceptEvent(IInterceptEvent event) {
            mEvent = event;
        }

        public abstract void onDestroy();

        public abstract void phoneCode(String phone);

        public abstract void phoneLogin(String phone, String code);

        // 第三方登录
        public abstract void thirdLogin(String code);

    }

    interface View extends BaseView {

        void setCodeBtnStatus(boolean enable, String title);

        void loginSuccess();

    }

}
