/*
 * Pairs a presenter that must implement GetJuridiction with a view that receives the resulting
 * CircleJurisdiction through a callback of the same name. BasePresenter binds the presenter to its
 * view when it is constructed.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cdbs.domain.bean.response.circle.CircleJurisdiction;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface JuridictionContract {
    abstract class Presenter extends BasePresenter<JuridictionContract.View> {

        public Presenter(View view) {
            super(view);
        }


        public abstract void GetJuridiction();
    }

    interface View extends BaseView {
        void GetJuridiction(CircleJurisdiction circleJurisdiction);

    }
}
