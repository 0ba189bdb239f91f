/*
 * Declares a contract where the presenter fetches a RedBeanNum with no arguments and the view
 * receives it through requestData.
 */
package com.zalnovio.cbds.module.map.mvp;

import com.zalnovio.cdbs.domain.bean.response.map.RedBeanNum;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface RedPagerListContract {
    interface View extends BaseView {
        void requestData(RedBeanNum data);

    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }
        public abstract void request() ;
    }

}
