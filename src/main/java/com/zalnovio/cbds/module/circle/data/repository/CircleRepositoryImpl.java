/*
 * Implements the circle repository by passing each call straight to a remote data store, whose
 * Observable is returned to the caller to subscribe. Two methods also add the cached user's uuid:
 * getCircleOwner passes it as an argument and getOwnerCircleList writes it into the request.
 * Nothing is cached or transformed here, so every value and error reaching the subscriber comes
 * from the remote store's Observable.
 */
package com.zalnovio.cbds.module.circle.data.repository;

import com.zalnovio.cbds.module.circle.data.repository.datastore.CircleLocalDataStore;
import com.zalnovio.cbds.module.circle.data.repository.datastore.CircleRemoteDataStore;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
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

/*
 * 仓库
 */
public class CircleRepositoryImpl implements ICircleRepository {

    private CircleLocalDataStore mLocalDataStore;
    /**
     * Source of every Observable this class returns; created once per repository instance.
     */
    private CircleRemoteDataStore mRemoteDataStore;

    /**
     * Builds its own stores, so each repository instance holds separate store objects and nothing
     * is injected.
     */
    public CircleRepositoryImpl() {
        mLocalDataStore = new CircleLocalDataStore();
        mRemoteDataStore = new CircleRemoteDataStore();
    }

    @Override
    public Observable<List<Circle>> getCircleList(CircleReq circleReq) {
        // The request object is handed over as is; turning it into query parameters is left to the
        // store.
        return mRemoteDataStore.getCircleList(circleReq);
    }

    @Override
    public Observable<PageLoadMoreResponse<Circle>> getCircleFollowList(PageLoadMoreRequest pageLoadMoreReq){
        return mRemoteDataStore.getCircleFollowList(pageLoadMoreReq);
    }

    @Override
    public Observable<CircleOwner> getCircleOwner(long circleLeaderId) {
        // The uuid is read from the user cache when this method is called, before any
        // subscription, so a delayed subscribe still sends the uuid from that moment.
        return mRemoteDataStore.getCircleOwner(circleLeaderId, UserCacheUtil.getUserInfo().getUuid());
    }

    @Override
    public Observable<List<OwnerCircle>> getOwnerCircles(long circleLeaderId){
        return mRemoteDataStore.getOwnerCircles(circleLeaderId);
    }

    @Override
    public Observable<OwnerCircle> getCircleInfo(long circleId){
        return mRemoteDataStore.getCircleInfo(circleId);
    }

    @Override
    public Observable<PageLoadMoreResponse<Circle>> getOwnerCircleList(OwnerCircleReq ownerCircleReq){
        // Overwrites any uuid already on the caller's request object, and the change stays on that
        // object after the call.
        ownerCircleReq.setUuid(UserCacheUtil.getUserInfo().getUuid());
        return mRemoteDataStore.getOwnerCircleList(ownerCircleReq);
    }

    @Override
    public Observable<PageLoadMoreResponse<CircleComment>> getCircleCommmentList(OwnerCircleReq ownerCircleReq){
        // Unlike getOwnerCircleList, no uuid is stamped on the request here; it is forwarded as
        // given.
        return mRemoteDataStore.getAllCircleCommentList(ownerCircleReq);
    }

    @Override
    public Observable<CBApiResult> toCircleComment(long circleStateId, CircletoCommmentReq circletoCommmentReq) {
        return mRemoteDataStore.toComment(circleStateId, circletoCommmentReq);
    }

    @Override
    public Observable<CBApiResult> toCircleReply(long circleStateId, int commentId, CircletoCommmentReq circletoCommmentReq) {
        // commentId stays an int all the way to the API, while the post id is a long.
        return mRemoteDataStore.toReply(circleStateId, commentId, circletoCommmentReq);
    }

    @Override
    public Observable<CBApiResult> createCircle(CreateCircleReq createCircleReq){
        return mRemoteDataStore.createCircle(createCircleReq);
    }

    @Override
    public Observable<CBApiResult> publishCircle(PublishCircleReq publishCircleReq) {
        return mRemoteDataStore.publishCircle(publishCircleReq);
    }

    /**
     * Likes, unlikes, comment and reply likes, and follows each take one id and return the store's
     * status Observable untouched.
     */
    @Override
    public Observable<CBApiResult> like(long circleStateId) {
        return mRemoteDataStore.like(circleStateId);
    }

    @Override
    public Observable<CBApiResult> cancelLike(long circleStateId) {
        return mRemoteDataStore.cancelLike(circleStateId);
    }

    @Override
    public Observable<CBApiResult> commentlike(long commentId) {
        return mRemoteDataStore.commentlike(commentId);
    }

    @Override
    public Observable<CBApiResult> commentcancelLike(long commentId) {
        return mRemoteDataStore.commentcancelLike(commentId);
    }

    @Override
    public Observable<CBApiResult> replylike(long commentReplyId) {
        return mRemoteDataStore.replylike(commentReplyId);
    }

    @Override
    public Observable<CBApiResult> replycancelLike(long commentReplyId) {
        return mRemoteDataStore.replycancelLike(commentReplyId);
    }

    @Override
    public Observable<CBApiResult> follow(long circleId) {
        return mRemoteDataStore.follow(circleId);
    }

    @Override
    public Observable<CBApiResult> cancelFollow(long circleId) {
        return mRemoteDataStore.cancelFollow(circleId);
    }

    @Override
    public Observable<CircleForward> forward(long circleStateId) {
        // The result is the CircleForward payload, not a status, unlike forwardCallback below.
        return mRemoteDataStore.forward(circleStateId);
    }

    @Override
    public Observable<CBApiResult> forwardCallback(long circleStateId, int category) {
        // category is forwarded unchanged, and its allowed values are not checked here.
        return mRemoteDataStore.forwardCallback(circleStateId, category);
    }

    @Override
    public Observable<CircleDetails> getCircleDetails(long circleStateId) {
        return mRemoteDataStore.getCircleDetails(circleStateId);
    }

    @Override
    public Observable<CircleUpgrade> GetCircleUpgrade() {
        return mRemoteDataStore.GetCircleUpgrade();
    }
}
