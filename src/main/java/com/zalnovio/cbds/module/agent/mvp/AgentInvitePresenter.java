/*
 * Pages through invite data filtered by month. getInviteData starts a query at page 1 and
 * remembers the month. LoadMoreInviteData then fetches the following pages for that same month. It
 * therefore needs getInviteData to run first; otherwise month is still null when it is sent.
 */
package com.zalnovio.cbds.module.agent.mvp;

import com.zalnovio.cbds.module.agent.data.repository.AgentRepositoryImpl;
import com.zalnovio.cbds.module.agent.data.repository.IAgentRepository;
import com.zalnovio.cdbs.domain.bean.response.agent.AgentInviteBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class AgentInvitePresenter extends AgentInviteContract.Presenter {
    private IAgentRepository mRepository = new AgentRepositoryImpl();
    /**
     * Page counter starting at 1. Only LoadMoreInviteData advances it; getInviteData resets
     * it to 1 before sending.
     */
    private int currentpage = 1;
    /**
     * Package-private and fixed at 10 items per page for both first loads and load-more requests.
     */
    int pageSize=10;
    /**
     * Stored by getInviteData and reused by every load-more call until the next fresh query.
     */
    private String month;
    public AgentInvitePresenter(AgentInviteContract.View view) {
        super(view);
    }

    public void getInviteData(String month) {
        this.month=month;
        // Resetting here means a new month starts from page 1, however far the previous month was
        // paged.
        currentpage = 1;
        RxRetroHttp.composeRequest(mRepository.getInviteData(currentpage, pageSize,month), mView)
                .subscribe(new CBApiObserver<AgentInviteBean>(mView) {
                    @Override
                    protected void success(AgentInviteBean bean) {
                        mView.successGetDate(bean);

                    }

                    @Override
                    protected void error(Throwable e) {
                        super.error(e);
                        mView.showToast(e.getMessage());
                    }
                });
    }

    public void LoadMoreInviteData(){
        // Asks for the page after the last loaded one and advances only on success, so starting
        // from 1 the first load-more asks for page 2.
        final int nextPage = currentpage + 1;
        // Uses the same month as the last fresh query. A failed request leaves currentpage
        // unchanged, so retrying asks for the same page again.
        RxRetroHttp.composeRequest(mRepository.getInviteData(nextPage,pageSize,month), mView)
                .subscribe(new CBApiObserver<AgentInviteBean>(mView) {
                    @Override
                    protected void success(AgentInviteBean bean) {
                        // Example: after pages 1 and 2 have loaded, currentpage is 2. The next
                        // call asks for 3 and stores 3 only when it succeeds.
                        currentpage = nextPage;
                        mView.successLoadMoreDate(bean);
                    }

                    @Override
                    protected void error(Throwable e) {
                        super.error(e);
                        mView.showToast(e.getMessage());
                    }
                });
    }
}
