/*
 * Declares the settings screen's MVP contract: a presenter loads settings info and binds a
 * third-party account, and the view is told the info and any successful bind.
 */
package com.zalnovio.cbds.module.me.mvp;

import com.zalnovio.cdbs.domain.bean.response.user.SettingIndexInfo;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface SettingContract {
    abstract class Presenter extends BasePresenter<SettingContract.View> {

        public Presenter(SettingContract.View view) {
            super(view);
        }

        public abstract void requestSettingInfo();

        /**
         * Only "weixin" does anything in SettingPresenter; any other value is ignored.
         */
        public abstract void thirdBind(String platform);

    }

    interface View extends BaseView {
        void setSettingInfo(SettingIndexInfo info);

        void bindSuccess();
    }
}
