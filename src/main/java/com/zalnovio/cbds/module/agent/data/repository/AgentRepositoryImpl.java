/*
 * Implements the agent repository by forwarding each call to AgentRemoteDataStore and returning
 * its Observable unchanged.
 */
package com.zalnovio.cbds.module.agent.data.repository;

import com.zalnovio.cbds.module.agent.data.repository.datastore.AgentLocalDataStore;
import com.zalnovio.cbds.module.agent.data.repository.datastore.AgentRemoteDataStore;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.response.agent.ActivityDetailBean;
import com.zalnovio.cdbs.domain.bean.response.agent.ActivityListBean;
import com.zalnovio.cdbs.domain.bean.response.agent.AgentInviteBean;
import com.zalnovio.cdbs.domain.bean.response.qr.CodeQrBean;

import io.reactivex.Observable;

public class AgentRepositoryImpl implements IAgentRepository {

    private AgentLocalDataStore mLocalDataStore;
    /**
     * Every repository method is served by this store.
     */
    private AgentRemoteDataStore mRemoteDataStore;

    /**
     * Both stores are created here with no arguments, one pair per repository instance.
     */
    public AgentRepositoryImpl() {
        mLocalDataStore = new AgentLocalDataStore();
        mRemoteDataStore = new AgentRemoteDataStore();
    }

    @Override
    public Observable<CodeQrBean> getAgentQrCode() {
        return mRemoteDataStore.getAgentQrCode();
    }

    @Override
    public Observable<AgentInviteBean> getInviteData(int currentPage, int pageSize, String month) {
        // The page number, page size and month are passed separately, unlike getActivitys, which
        // takes a whole request object.
        return mRemoteDataStore.getInviteData(currentPage, pageSize, month);
    }

    @Override
    public Observable<PageLoadMoreResponse<ActivityListBean>> getActivitys(PageLoadMoreRequest request) {
        // The PageLoadMoreRequest is handed over as is, and the remote store decides how it maps
        // to page parameters.
        return mRemoteDataStore.getActivitys(request);
    }

    @Override
    public Observable<ActivityDetailBean> getActivityDetail(long activityId) {
        return mRemoteDataStore.getActivityDetail(activityId);
    }
}
