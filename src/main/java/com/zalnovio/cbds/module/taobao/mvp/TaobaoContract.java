/*
 * Pairs the view and presenter types of this module. The view adds nothing to BaseView, and the
 * presenter only passes its view to BasePresenter.
 */
package com.zalnovio.cbds.module.taobao.mvp;

import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface TaobaoContract {
    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }
    }
}
