/*
 * Defines the global MVP pairing: an empty view contract and an abstract presenter that only hands
 * its view to the base presenter.
 */
package com.zalnovio.cbds.module.global.mvp;

import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface GlobalContract {

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }
    }
}
