/*
 * Retrofit interface for the broker endpoints. Each method returns an RxJava Observable of the
 * parsed response body, and relative paths resolve against the Retrofit base URL.
 */
package com.zalnovio.cbds.module.agent.data.api;

import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.response.agent.ActivityDetailBean;
import com.zalnovio.cdbs.domain.bean.response.agent.ActivityListBean;
import com.zalnovio.cdbs.domain.bean.response.agent.AgentInviteBean;
import com.zalnovio.cdbs.domain.bean.response.qr.CodeQrBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * currentPage, pageSize and month go out as query parameters. activityId is placed into the path,
 * so 42 gives caibin/vip/broker/activity/42. The activity list comes wrapped in
 * PageLoadMoreResponse for paged loading.
 */
public interface AgentApiService {


    /**
     * 获取经纪人二维码
     */
    @GET(value = "caibin/vip/broker/qrcode")
    Observable<CodeQrBean> getAgentQrCode();

    /**
     * 获取邀请人用户列表
     */
    @GET(value = "caibin/vip/broker/invite")
    Observable<AgentInviteBean> getInviteData(@Query(value = "currentPage") int currentPage, @Query(value = "pageSize") int pageSize, @Query(value = "month") String month);

    /**
     * 获取活动模块列表
     */
    @GET(value = "caibin/vip/broker/activity")
    Observable<PageLoadMoreResponse<ActivityListBean>> getActivitys(@Query(value = "currentPage") int currentPage, @Query(value = "pageSize") int pageSize);

    /**
     * 获取活动模块详情
     */
    @GET(value = "caibin/vip/broker/activity/{activityId}")
    Observable<ActivityDetailBean> getActivityDetail(@Path(value = "activityId") long activityId);
}
