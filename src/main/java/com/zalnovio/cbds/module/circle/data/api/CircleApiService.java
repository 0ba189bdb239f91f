/*
 * Declares the Retrofit endpoints for circles: listing circles and posts, owner and circle pages,
 * comments and replies, creating and publishing, likes, follows, forwarding and post details. Each
 * method returns an RxJava Observable, and the HTTP request is made when that Observable is
 * subscribed. Paths are relative to the base URL of the Retrofit instance that creates this
 * interface, and each @Path value is substituted into its braces.
 */
package com.zalnovio.cbds.module.circle.data.api;

import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.circle.CircletoCommmentReq;
import com.zalnovio.cdbs.domain.bean.request.circle.CreateCircleReq;
import com.zalnovio.cdbs.domain.bean.request.circle.PublishCircleReq;
import com.zalnovio.cdbs.domain.bean.response.circle.Circle;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleComment;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleDetails;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleForward;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleOwner;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleUpgrade;
import com.zalnovio.cdbs.domain.bean.response.circle.OwnerCircle;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/*
 * 圈子相关api
 */
public interface CircleApiService {

    //查询圈子升级信息
    @GET("caibin/user/invite/upgrading")
    Observable<CircleUpgrade> GetCircleUpgrade();

    //根据城市code查询圈子信息
    @GET("caibin/circle/index/state/list")
    Observable<List<Circle>> getCircleList(
            @Query("regionCode") String code,
            @Query("refreshType") int refreshType
    );

    //查询用户所关注的圈子信息
    @GET("caibin/circle/index/state/attention/page/list")
    Observable<PageLoadMoreResponse<Circle>> getCircleFollowList(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize
    );

    //查询某个圈主的信息及圈子信息
    @GET("caibin/circle/leader/home/{circleLeaderId}/info")
    Observable<CircleOwner> getCircleOwner(
            @Path("circleLeaderId") long circleLeaderId,
            @Query("uuid") String uuid
    );

    //查询某个圈主下的圈子
    @GET("caibin/circle/leader/home/{circleLeaderId}/list")
    Observable<List<OwnerCircle>> getOwnerCircles(
            @Path("circleLeaderId") long circleLeaderId
    );

    //圈子信息接口
    @GET("caibin/circle/home/{circleId}/info")
    Observable<OwnerCircle> getCircleInfo(
            @Path("circleId") long circleId
    );

    //查询某一个圈子下的所有动态列表
    @GET("caibin/circle/home/{circleId}/list")
    Observable<PageLoadMoreResponse<Circle>> getOwnerCircleList(
            @Path("circleId") long circleId,
            @Query("uuid") String uuid,
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize
    );

    //某个圈子动态的评论列表接口
    @GET("caibin/circle/index/state/{circleStateId}/comment/list")
    Observable<PageLoadMoreResponse<CircleComment>> getAllCircleComment(
            @Path("circleStateId") long circleStateId,
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize
    );

    //动态评论接口
    @POST("caibin/circle/index/state/{circleStateId}/comment")
    Observable<CBApiResult> ToCircleComment(
            @Path("circleStateId") long circleStateId,
            @Body CircletoCommmentReq circletoCommmentReq
    );

    //针对评论回复接口
    @POST("caibin/circle/index/state/{circleStateId}/comment/{commentId}/reply")
    Observable<CBApiResult> ToCircleReply(
            @Path("circleStateId") long circleStateId,
            @Path("commentId") int commentId,
            @Body CircletoCommmentReq circletoCommmentReq
    );

    /**
     * The request object travels as the body, serialised by the Retrofit converter, and the answer
     * is a plain CBApiResult rather than the created circle.
     */
    @POST("caibin/circle/index/create")
    Observable<CBApiResult> createCircle(@Body CreateCircleReq createCircleReq);

    /**
     * Like createCircle, no identifier appears in the path, so all post data travels in the
     * PublishCircleReq body.
     */
    @POST("caibin/circle/index/state/publish")
    Observable<CBApiResult> publishCircle(@Body PublishCircleReq publishCircleReq);

    /**
     * Likes the post whose id is placed in the path; the cancel call below targets the same id
     * with an extra cancel segment.
     */
    @POST("caibin/circle/index/state/{circleStateId}/like")
    Observable<CBApiResult> like(@Path("circleStateId") long circleStateId);

    @POST("caibin/circle/index/state/{circleStateId}/like/cancel")
    Observable<CBApiResult> cancellike(@Path("circleStateId") long circleStateId);

    /**
     * Comment likes use a different path shape, with the comment id after state/comment, and the
     * undo path uses the segment cancle/like, which must match the server exactly as written.
     */
    @POST("caibin/circle/index/state/comment/{commentId}/like")
    Observable<CBApiResult> commentlike(@Path("commentId") long commentId);

    @POST("caibin/circle/index/state/comment/{commentId}/cancle/like")
    Observable<CBApiResult> commentcancelLike(@Path("commentId") long commentId);

    /**
     * Reply likes sit directly under caibin/circle/index with no state segment, keyed by the reply
     * id.
     */
    @POST("caibin/circle/index/{commentReplyId}/like")
    Observable<CBApiResult> replylike(@Path("commentReplyId") long commentReplyId);

    @POST("caibin/circle/index/{commentReplyId}/cancle/like")
    Observable<CBApiResult> replycancelLike(@Path("commentReplyId") long commentReplyId);

    /**
     * Follow and its cancel counterpart take a circle id, not a post id.
     */
    @POST("caibin/circle/home/{circleId}/follow")
    Observable<CBApiResult> follow(@Path("circleId") long circleId);

    @POST("caibin/circle/home/{circleId}/follow/cancel")
    Observable<CBApiResult> cancelFollow(@Path("circleId") long circleId);

    /**
     * A bodiless POST that returns forwarding data for one post; ForwardCallback below reports a
     * forward on the same post id.
     */
    @POST("caibin/circle/index/state/{circleStateId}/forward/detail")
    Observable<CircleForward> ForwardData (@Path("circleStateId") long circleStateId);

    @FormUrlEncoded
    @POST("caibin/circle/index/state/{circleStateId}/forward/callback")
    Observable<CBApiResult> ForwardCallback (
            @Path("circleStateId") long circleStateId,
            @Field("category") int category
    );

    /**
     * Fetches one post's details by the same circleStateId used by like, comment and forward.
     */
    @GET("caibin/circle/index/state/{circleStateId}/info")
    Observable<CircleDetails> getCircleDetails(@Path("circleStateId") long circleStateId);

}
