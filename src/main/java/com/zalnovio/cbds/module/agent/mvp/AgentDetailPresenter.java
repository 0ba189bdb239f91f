/*
 * Fetches one activity's detail for the id fixed at construction and passes the bean to the view.
 * On error it shows the exception message as a toast.
 */
package com.zalnovio.cbds.module.agent.mvp;

import com.zalnovio.cbds.module.agent.data.repository.AgentRepositoryImpl;
import com.zalnovio.cbds.module.agent.data.repository.IAgentRepository;
import com.zalnovio.cdbs.domain.bean.response.agent.ActivityDetailBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class AgentDetailPresenter extends AgentDetailContract.Presenter {
    private IAgentRepository mRepository = new AgentRepositoryImpl();
    /**
     * Set only in the constructor. Every call to getDetailData asks for this same id.
     */
    private long activityId;

    public AgentDetailPresenter(AgentDetailContract.View view,long activityId) {
        super(view);
        this.activityId=activityId;
    }

    /**
     * No failure callback exists on the view, so an error only produces the toast plus whatever
     * the base observer does.
     */
    public void getDetailData() {
        RxRetroHttp.composeRequest(mRepository.getActivityDetail(activityId), mView)
                .subscribe(new CBApiObserver<ActivityDetailBean>() {
                    @Override
                    protected void success(ActivityDetailBean bean) {
                        mView.successGetDate(bean);
                    }

                    @Override
                    protected void error(Throwable e) {
                        super.error(e);
                        mView.showToast(e.getMessage());
                    }
                });
    }
}
