/*
 * Presenter for a single circle's detail screen, bound to the circle id given at construction.
 * Comments are paged through getCircleCommmentList and shown as-is. Detail and forward data are
 * fetched on request and handed straight to the view. Comment, reply, like and forward actions
 * each call the repository and, only on success, update the view and post a comment, like or share
 * event with the new count so other screens can follow.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cbds.module.circle.data.repository.CircleRepositoryImpl;
import com.zalnovio.cbds.module.circle.data.repository.ICircleRepository;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.request.circle.CircletoCommmentReq;
import com.zalnovio.cdbs.domain.bean.request.circle.OwnerCircleReq;
import com.zalnovio.cdbs.domain.bean.response.circle.Circle;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleComment;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleDetails;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleForward;
import com.zalnovio.cdbs.domain.event.circle.CommentEvent;
import com.zalnovio.cdbs.domain.event.circle.LikeEvent;
import com.zalnovio.cdbs.domain.event.circle.ShareEvent;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

import io.reactivex.Observable;

import java.util.List;

public class CircleOperationPresenter extends CircleOperationContract.Presenter {

    private ICircleRepository mRepository = new CircleRepositoryImpl();
    /**
     * Fixed at construction; every request below, including forward reports, uses this id.
     */
    private long circleId;

    public CircleOperationPresenter(CircleOperationContract.View view, long circleId) {
        super(view);
        this.circleId = circleId;
    }

    @Override
    protected OwnerCircleReq getQuestBody() {
        OwnerCircleReq req = new OwnerCircleReq();
        req.setCircleId(circleId);
        return req;
    }

    @Override
    protected void setUpRefreshBody(OwnerCircleReq req) {
        super.setUpRefreshBody(req);
        // Reapplied after the base setup, so each comment refresh is for this circle.
        req.setCircleId(circleId);
    }

    @Override
    protected CircleComment castDataToDest(CircleComment source) {
        // Comments are shown as fetched, so the conversion returns its input.
        return source;
    }

    @Override
    protected Observable<List<CircleComment>> getRefreshLoadObservable(OwnerCircleReq req) {
        return mRepository.getCircleCommmentList(req).map(PageLoadMoreResponse::getList);
    }

    @Override
    public void ForwardCallBack(int type,int num) {
        RxRetroHttp.composeRequest(mRepository.forwardCallback(circleId,type), mView)
                .subscribe(new CBApiObserver<CBApiResult>() {
                    @Override
                    protected void success(CBApiResult o) {
                        ShareEvent.postshareNum(circleId,num+1);
                    }
                });

    }

    @Override
    public void ForwardData() {
        RxRetroHttp.composeRequest(mRepository.forward(circleId), mView)
                .subscribe(new CBApiObserver<CircleForward>() {
                    @Override
                    protected void success(CircleForward data) {
                        mView.ForwardData(data);
                    }
                });
    }

    @Override
    public void getCircleDetail() {
        RxRetroHttp.composeRequest(mRepository.getCircleDetails(circleId), mView)
                .subscribe(new CBApiObserver<CircleDetails>() {
                    @Override
                    protected void success(CircleDetails data) {
                        mView.getCircleDetail(data);
                    }
                });
    }

    @Override
    public void toComment(String comment,int count) {
        CircletoCommmentReq circletoCommmentReq = new CircletoCommmentReq();
        circletoCommmentReq.setContent(comment);
        // Only the content is set on the request; the circle is given by the id passed alongside
        // it.
        RxRetroHttp.composeRequest(mRepository.toCircleComment(circleId, circletoCommmentReq), mView)
                .subscribe(new CBApiObserver<CBApiResult>(mView) {
                    @Override
                    protected void success(CBApiResult o) {
                        // Reloads the comment list so the new comment appears. The view then
                        // updates its count, and a comment event carries count+1, for example 7
                        // becoming 8.
                        refresh();
                        ((LoadMoreContract.View) mView).showToast("评论成功");
                        mView.circleCommentCountNotify();
                        CommentEvent.postCommentWith(circleId,count+1);
                    }

                });
    }

    @Override
    public void like(Circle circle, int position) {

        // Sends nothing unless the login check passes; the null argument is handed to that check
        // as given.
        if(UserCacheUtil.checkIsLoginWithJump(null)){
            // Chooses the request from the current state: an already liked circle sends
            // cancelLike, otherwise like.
            RxRetroHttp.composeRequest(circle.isLike() ? mRepository.cancelLike(circle.getId()) :
                    mRepository.like(circle.getId()), mView)
                    .subscribe(new CBApiObserver<CBApiResult>(mView, false, true) {
                        @Override
                        protected void success(CBApiResult o) {
                            // Flips the flag first, then adjusts the count by the new state:
                            // unliked with 5 likes becomes liked with 6, and liked with 6 becomes
                            // unliked with 5. The event and the notify at position use these
                            // updated values.
                            circle.setLike(!circle.isLike());
                            circle.getCount().setLikeNumber(circle.getCount().getLikeNumber()+(!circle.isLike()?-1:1));
                            LikeEvent.postLikeWith(circle.getId(),circle.getCount().getLikeNumber(),circle.isLike());
                            mView.circleLikeNotify(position);

                        }

                        @Override
                        protected void complete() {
                            super.complete();
                        }
                    });
        }
    }

    @Override
    public void toReplay(int commentId, String comment, int num, int type ,int count) {
        CircletoCommmentReq request = new CircletoCommmentReq();
        request.setContent(comment);

        // The reply goes to commentId within this circle, with only the content in the request
        // body.
        RxRetroHttp.composeRequest(mRepository.toCircleReply(circleId,commentId, request), mView)
                .subscribe(new CBApiObserver<CBApiResult>(mView) {

                    @Override
                    protected void success(CBApiResult o) {
                        ((LoadMoreContract.View) mView).showToast("回复成功");
                        // The view receives num+1 as its first argument, then the comment text,
                        // type and count+1, while the comment event carries num+1 as the circle's
                        // count; num 2 and count 4 give 3 and 5.
                        mView.circleReplyNotify(num+1,comment,type,count+1);
                        CommentEvent.postCommentWith(circleId,num+1);

                    }
                });
    }
}
