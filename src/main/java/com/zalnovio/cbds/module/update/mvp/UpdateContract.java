/*
 * Contract of the update check. The view is told needUpdate with the server's response or noUpdate
 * with a message, and the presenter passes its view to BasePresenter.
 */
package com.zalnovio.cbds.module.update.mvp;

import com.zalnovio.cdbs.domain.bean.response.update.UpdateInfoResponse;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface UpdateContract {
    interface View extends BaseView {
        void needUpdate(UpdateInfoResponse appInfo);

        void noUpdate(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }
    }
}
