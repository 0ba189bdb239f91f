/*
 * MVP pair for a screen that loads one card's detail: the presenter's requestDate fetches it, and
 * the view receives the MyCardDetailBean through SucceseGet.
 */
package com.zalnovio.cbds.module.me.mvp;

import com.zalnovio.cdbs.domain.bean.response.card.MyCardDetailBean;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface CommonSucceseContract {

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void requestDate();

    }

    interface View extends BaseView {
        void SucceseGet(MyCardDetailBean bean);


    }

}
