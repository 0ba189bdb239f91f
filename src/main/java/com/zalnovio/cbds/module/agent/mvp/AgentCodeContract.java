/*
 * Contract for the agent QR code screen. The presenter asks for the code, and the view gets either
 * the loaded bean or a bare failure signal.
 */
package com.zalnovio.cbds.module.agent.mvp;

import com.zalnovio.cdbs.domain.bean.response.qr.CodeQrBean;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface AgentCodeContract {

    interface View extends BaseView {
        void successQrCode(CodeQrBean bean);

        /**
         * Takes no argument, so the view learns only that loading failed. Any message reaches it
         * separately.
         */
        void errorQrCode();
    }


    abstract class Presenter extends BasePresenter<AgentCodeContract.View> {

        public Presenter(AgentCodeContract.View view) {
            super(view);
        }

    }
}
