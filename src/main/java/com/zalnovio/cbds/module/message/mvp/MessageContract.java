/*
 * Pairs an abstract presenter that must load the message index with a view that receives the
 * loaded MessageIndexBean.
 */
package com.zalnovio.cbds.module.message.mvp;

import com.zalnovio.cdbs.domain.bean.response.message.MessageIndexBean;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface MessageContract {
    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getMessageIndex();
    }

    interface View extends BaseView {
        /**
         * Receives the index once the presenter's request succeeds.
         */
        void getMessageIndex(MessageIndexBean bean);
    }
}
