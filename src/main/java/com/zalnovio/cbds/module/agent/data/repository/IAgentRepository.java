/*
 * Contract for agent data: the broker QR code, invited users paged by month, a paged activity list
 * and one activity's detail, each delivered as an RxJava Observable.
 */
package com.zalnovio.cbds.module.agent.data.repository;

import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.response.agent.ActivityDetailBean;
import com.zalnovio.cdbs.domain.bean.response.agent.ActivityListBean;
import com.zalnovio.cdbs.domain.bean.response.agent.AgentInviteBean;
import com.zalnovio.cdbs.domain.bean.response.qr.CodeQrBean;

import io.reactivex.Observable;

public interface IAgentRepository {

    Observable<CodeQrBean> getAgentQrCode();

    Observable<AgentInviteBean> getInviteData(int currentPage, int pageSize, String month);

    /**
     * Paging arrives as one PageLoadMoreRequest, while getInviteData takes the page fields
     * directly.
     */
    Observable<PageLoadMoreResponse<ActivityListBean>> getActivitys(PageLoadMoreRequest request);

    Observable<ActivityDetailBean> getActivityDetail(long activityId);

}
