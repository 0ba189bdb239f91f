/*
 * Home MVP contract: an empty view type and an abstract presenter whose subclasses must implement
 * requestMasterInfo.
 */
package com.zalnovio.cbds.module.home.mvp;

import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface HomeContract {

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void requestMasterInfo();

    }
}
