/*
 * Supplies the paged list base class with its three hooks: the starting request, how to fetch one
 * page, and how to turn a server item into a view item. The base class decides when each hook
 * runs.
 */
package com.zalnovio.cbds.module.agent.mvp;

import com.zalnovio.cbds.module.agent.data.repository.AgentRepositoryImpl;
import com.zalnovio.cbds.module.agent.data.repository.IAgentRepository;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.response.agent.ActivityListBean;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

public class AgentActivityPresenter extends  AgentActivityContract.Presenter {

    private IAgentRepository mRepository = new AgentRepositoryImpl();

    public AgentActivityPresenter(AgentActivityContract.View view) {
        super(view);

    }


    /**
     * Every request built here starts at page 1 with 10 items per page.
     */
    @Override
    protected PageLoadMoreRequest getQuestBody() {
        PageLoadMoreRequest pageLoadMoreRequest = new PageLoadMoreRequest();
        pageLoadMoreRequest.setCurrentPage(1);
        pageLoadMoreRequest.setPageSize(10);
        return pageLoadMoreRequest;
    }

    @Override
    protected Observable<List<ActivityListBean>> getRefreshLoadObservable(PageLoadMoreRequest request) {
         // The repository returns a paged response wrapper. This mapping keeps only its item list,
         // so any other fields in the response are dropped before the base class sees it.
         return mRepository.getActivitys(request).map(new Function<PageLoadMoreResponse<ActivityListBean>, List<ActivityListBean>>() {
            @Override
            public List<ActivityListBean> apply(@NonNull PageLoadMoreResponse<ActivityListBean> activityListBeanPageLoadMoreResponse) throws Exception {
                return activityListBeanPageLoadMoreResponse.getList();
            }
        });
    }

    /**
     * Server items and view items share one type, so each item is returned unchanged.
     */
    @Override
    protected ActivityListBean castDataToDest(ActivityListBean bean) {
        return bean;
    }
}
