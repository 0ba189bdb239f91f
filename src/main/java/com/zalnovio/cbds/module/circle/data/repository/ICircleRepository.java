/*
 * Defines the circle data operations, each returning an RxJava Observable; CircleRepositoryImpl
 * fulfils them all by delegating to a remote data store and adding the cached user's uuid where
 * needed.
 */
package com.zalnovio.cbds.module.circle.data.repository;

import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.circle.CircleReq;
import com.zalnovio.cdbs.domain.bean.request.circle.CircletoCommmentReq;
import com.zalnovio.cdbs.domain.bean.request.circle.CreateCircleReq;
import com.zalnovio.cdbs.domain.bean.request.circle.OwnerCircleReq;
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

public interface ICircleRepository {

    Observable<CircleUpgrade> GetCircleUpgrade();

    Observable<List<Circle>> getCircleList(CircleReq circleReq);

    Observable<PageLoadMoreResponse<Circle>> getCircleFollowList(PageLoadMoreRequest pageLoadMoreReq);

    /**
     * Callers pass only the leader id; the user uuid sent with it is supplied by the
     * implementation.
     */
    Observable<CircleOwner> getCircleOwner(long circleLeaderId);

    Observable<List<OwnerCircle>> getOwnerCircles(long circleLeaderId);

    Observable<OwnerCircle> getCircleInfo(long circleId);

    /**
     * Implementations may write into the request, and CircleRepositoryImpl sets its uuid before
     * sending.
     */
    Observable<PageLoadMoreResponse<Circle>> getOwnerCircleList(OwnerCircleReq ownerCircleReq);

    /**
     * Takes the same request type as getOwnerCircleList, though CircleRepositoryImpl adds no uuid
     * here.
     */
    Observable<PageLoadMoreResponse<CircleComment>> getCircleCommmentList(OwnerCircleReq ownerCircleReq);

    Observable<CBApiResult> toCircleComment(long circleStateId, CircletoCommmentReq circletoCommmentReq);

    /**
     * commentId is an int here while post ids and the other comment ids are longs, so callers
     * holding a long must narrow it.
     */
    Observable<CBApiResult> toCircleReply(long circleStateId, int commentId, CircletoCommmentReq circletoCommmentReq);

    Observable<CBApiResult> createCircle(CreateCircleReq createCircleReq);

    Observable<CBApiResult> publishCircle(PublishCircleReq publishCircleReq);

    Observable<CBApiResult> like(long circleStateId);

    Observable<CBApiResult> cancelLike(long circleStateId);

    Observable<CBApiResult> commentlike(long commentId);

    Observable<CBApiResult> commentcancelLike(long commentId);

    Observable<CBApiResult> replylike(long commentReplyId);

    Observable<CBApiResult> replycancelLike(long commentReplyId);

    Observable<CBApiResult> follow(long circleId);

    Observable<CBApiResult> cancelFollow(long circleId);

    /**
     * Returns the forwarding payload for a post, whereas forwardCallback below returns only a
     * status.
     */
    Observable<CircleForward> forward(long circleStateId);

    Observable<CBApiResult> forwardCallback(long circleStateId, int category);

    /**
     * Looks up one post by the same id used by like, cancelLike and forward.
     */
    Observable<CircleDetails> getCircleDetails(long circleStateId);

}
