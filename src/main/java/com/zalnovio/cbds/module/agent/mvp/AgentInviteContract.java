/*
 * Contract for the invite list screen. The first page and later pages arrive through separate
 * callbacks, so the view can replace its data or append to it.
 */
package com.zalnovio.cbds.module.agent.mvp;

import com.zalnovio.cdbs.domain.bean.response.agent.AgentInviteBean;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface AgentInviteContract {

    interface View extends BaseView {
        /**
         * Receives the page 1 result of a fresh query.
         */
        void successGetDate(AgentInviteBean bean);

        /**
         * Receives each later page that loads successfully.
         */
        void successLoadMoreDate(AgentInviteBean bean);
    }

    abstract class Presenter extends BasePresenter<AgentInviteContract.View> {

        public Presenter(AgentInviteContract.View view) {
            super(view);
        }
    }
}
