/*
 * Remote side of the agent data layer: each method forwards its arguments unchanged to one call on
 * a Retrofit service interface and returns that call's Observable. No request runs here. Nothing
 * is sent until a caller subscribes.
 */
package com.zalnovio.cbds.module.agent.data.repository.datastore;

import com.zalnovio.cbds.module.agent.data.api.AgentApiService;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.response.agent.ActivityDetailBean;
import com.zalnovio.cdbs.domain.bean.response.agent.ActivityListBean;
import com.zalnovio.cdbs.domain.bean.response.agent.AgentInviteBean;
import com.zalnovio.cdbs.domain.bean.response.qr.CodeQrBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;

import io.reactivex.Observable;

public class AgentRemoteDataStore {

    /**
     * The service proxy is built once per instance from the interface by the shared HTTP helper
     * and reused for all four calls.
     */
    private AgentApiService mService = RxRetroHttp.create(AgentApiService.class);


    public Observable<CodeQrBean> getAgentQrCode(){
        return mService.getAgentQrCode();
    }

    /**
     * currentPage, pageSize and month pass through as given, with no range or null checks.
     */
    public Observable<AgentInviteBean> getInviteData(int currentPage,int pageSize,String month){
        return mService.getInviteData(currentPage,pageSize,month);
    }

    /**
     * Only the page number and page size are read from the request; any other fields it carries
     * are not sent.
     */
    public Observable<PageLoadMoreResponse<ActivityListBean>> getActivitys(PageLoadMoreRequest request){
        return mService.getActivitys(request.getCurrentPage(),request.getPageSize());
    }

    /**
     * The id is forwarded as is; zero or negative ids are not rejected here.
     */
    public Observable<ActivityDetailBean> getActivityDetail(long activityId){
        return mService.getActivityDetail(activityId);
    }
}
