/*
 * Pairs the web screen's two view callbacks with the abstract presenter type bound to that view.
 * onSuccess carries the fetched record as text and onFailure carries an error message.
 */
package com.zalnovio.cbds.module.web.mvp;

import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface WebContract {
    interface View extends BaseView {
        /**
         * 成功返回
         */
        void onSuccess(String message);

        /**
         * 失败返回
         */
        void onFailure(String message);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }
    }
}
