/*
 * Contract for the activity detail screen. Its view has a single callback that receives the loaded
 * detail bean.
 */
package com.zalnovio.cbds.module.agent.mvp;

import com.zalnovio.cdbs.domain.bean.response.agent.ActivityDetailBean;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface AgentDetailContract {

    interface View extends BaseView {
        void successGetDate(ActivityDetailBean bean);
    }

    abstract class Presenter extends BasePresenter<AgentDetailContract.View> {


        public Presenter(AgentDetailContract.View view) {
            super(view);
        }
    }
}
