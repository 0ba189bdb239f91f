/*
 * Loads the agent QR code through the repository and hands the result to the view. A failure
 * reaches the view in three steps: base observer handling, a toast with the exception message, and
 * then errorQrCode.
 */
package com.zalnovio.cbds.module.agent.mvp;

import com.zalnovio.cbds.module.agent.data.repository.AgentRepositoryImpl;
import com.zalnovio.cbds.module.agent.data.repository.IAgentRepository;
import com.zalnovio.cdbs.domain.bean.response.qr.CodeQrBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class AgentCodePresenter extends AgentCodeContract.Presenter {
    private IAgentRepository mRepository = new AgentRepositoryImpl();

    public AgentCodePresenter(AgentCodeContract.View view) {
        super(view);
    }

    /**
     * Each call starts a new request. Earlier requests that are still running are not cancelled
     * here.
     */
    public void getShopQrCode() {
        RxRetroHttp.composeRequest(mRepository.getAgentQrCode(), mView)
                .subscribe(new CBApiObserver<CodeQrBean>(mView) {
                    @Override
                    protected void success(CodeQrBean bean) {
                        mView.successQrCode(bean);
                    }

                    // super.error runs first, and the view-specific failure handling follows it.
                    @Override
                    protected void error(Throwable e) {
                        super.error(e);
                        mView.showToast(e.getMessage());
                        mView.errorQrCode();
                    }
                });
    }
}
