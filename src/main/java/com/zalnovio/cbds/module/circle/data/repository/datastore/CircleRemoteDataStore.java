/*
 * Fetches and changes circle data remotely by passing each call straight to one CircleApiService
 * obtained in the constructor. Request objects are unpacked here into the separate arguments the
 * service takes. Each method returns the service's Observable as is and adds no threading, caching
 * or error handling, so callers must subscribe and handle results. No state is shared apart from
 * the single service reference.
 */
package com.zalnovio.cbds.module.circle.data.repository.datastore;

import com.zalnovio.cbds.module.circle.data.api.CircleApiService;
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
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;

import io.reactivex.Observable;

import java.util.List;

public class CircleRemoteDataStore {

    /**
     * Set once in the constructor and reused by every method; there is no other way to replace it.
     */
    private CircleApiService mService;

    /**
     * Each new store asks RxRetroHttp for its own CircleApiService, so the service must be
     * creatable at construction time.
     */
    public CircleRemoteDataStore() {
        mService = RxRetroHttp.create(CircleApiService.class);
    }

    /**
     * Only the region code and refresh type are read from the request; any other CircleReq fields
     * are not sent.
     */
    public Observable<List<Circle>> getCircleList(CircleReq req) {
        return mService.getCircleList(req.getRegionCode(), req.getRefreshType());
    }

    /**
     * Page number and page size go through unchanged, so the caller decides the paging, for
     * example page 1 with size 20.
     */
    public Observable<PageLoadMoreResponse<Circle>> getCircleFollowList(PageLoadMoreRequest request) {
        return mService.getCircleFollowList(request.getCurrentPage(), request.getPageSize());
    }

    public Observable<CircleOwner> getCircleOwner(long circleId, String uuid) {
        return mService.getCircleOwner(circleId,uuid);
    }

    public Observable<List<OwnerCircle>> getOwnerCircles(long userId){
        return mService.getOwnerCircles(userId);
    }

    public Observable<OwnerCircle> getCircleInfo(long circleId){
        return mService.getCircleInfo(circleId);
    }
    /**
     * Unpacks four values in the order the service expects: circle id, uuid, current page, page
     * size.
     */
    public Observable<PageLoadMoreResponse<Circle>> getOwnerCircleList(OwnerCircleReq req){
        return mService.getOwnerCircleList(req.getCircleId(),req.getUuid(),req.getCurrentPage(),req.getPageSize());
    }

    public Observable<CircleDetails> getCircleDetails(long circleId){
        return mService.getCircleDetails(circleId);
    }

    /**
     * Sends the circle id and paging values from the request; its uuid is not passed on.
     */
    public Observable<PageLoadMoreResponse<CircleComment>> getAllCircleCommentList(OwnerCircleReq req){
        return mService.getAllCircleComment(req.getCircleId(),req.getCurrentPage(),req.getPageSize());
    }

    public Observable<CBApiResult> toComment(long circleId,CircletoCommmentReq req){
        return mService.ToCircleComment(circleId,req);
    }

    /**
     * The comment id and the id of the user being replied to travel as separate arguments, while
     * the reply content stays in the request object.
     */
    public Observable<CBApiResult> toReply(long commentId,int replyUserId, CircletoCommmentReq req){
        return mService.ToCircleReply(commentId, replyUserId, req);
    }

    public Observable<CBApiResult> createCircle(CreateCircleReq createCircleReq){
        return mService.createCircle(createCircleReq);
    }
    public Observable<CBApiResult> publishCircle(PublishCircleReq publishCircleReq){
        return mService.publishCircle(publishCircleReq);
    }
    /**
     * Like and cancel like are separate endpoints. The caller picks one from the item's current
     * state, as the presenters in this package do.
     */
    public Observable<CBApiResult> like(long CircleId){
        return mService.like(CircleId);
    }
    public Observable<CBApiResult> cancelLike(long CircleId){
        return mService.cancellike(CircleId);
    }
    /**
     * Same like and cancel pair as above, but keyed by a comment id instead of a circle id.
     */
    public Observable<CBApiResult> commentlike(long commentId){
        return mService.commentlike(commentId);
    }
    public Observable<CBApiResult> commentcancelLike(long commentId){
        return mService.commentcancelLike(commentId);
    }
    /**
     * Same like and cancel pair, keyed by a reply id; CircleBottomSheetPresenter drives it through
     * the repository.
     */
    public Observable<CBApiResult> replylike(long replyId){
        return mService.replylike(replyId);
    }
    public Observable<CBApiResult> replycancelLike(long replyId){
        return mService.replycancelLike(replyId);
    }
    /**
     * Follow and cancel follow take an id named userId. CircleActionPresenter passes an
     * OwnerCircle id into the matching repository calls.
     */
    public Observable<CBApiResult> follow(long userId){
        return mService.follow(userId);
    }
    public Observable<CBApiResult> cancelFollow(long userId){
        return mService.cancelFollow(userId);
    }

    /**
     * Returns the share payload for a circle, which callers hand to their view's ForwardData.
     */
    public Observable<CircleForward> forward(long circleId){
        return mService.ForwardData(circleId);
    }

    /**
     * Reports that a circle was shared. The int is passed through as given; the presenters send
     * their forward type here.
     */
    public Observable<CBApiResult> forwardCallback(long circleId,int forward){
        return mService.ForwardCallback(circleId, forward);
    }

    /**
     * Takes no arguments and just returns the service's upgrade info Observable.
     */
    public Observable<CircleUpgrade> GetCircleUpgrade(){
        return mService.GetCircleUpgrade();
    }
}
