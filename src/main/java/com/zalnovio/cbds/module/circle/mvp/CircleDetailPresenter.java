/*
 * Drives the detail screen for one circle id, which is fixed at construction. Every request reuses
 * that id. Detail and share data go to the view, while a posted comment or a reported share sends
 * an event with the caller's count plus one, so other screens can update their counts.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cbds.module.circle.data.repository.CircleRepositoryImpl;
import com.zalnovio.cbds.module.circle.data.repository.ICircleRepository;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.circle.CircletoCommmentReq;
import com.zalnovio.cdbs.domain.bean.response.circle.Circle;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleDetails;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleForward;
import com.zalnovio.cdbs.domain.event.circle.CommentEvent;
import com.zalnovio.cdbs.domain.event.circle.ShareEvent;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class CircleDetailPresenter extends CircleDetailContract.Presenter{

    private ICircleRepository mRepository;
    /**
     * Set once in the constructor, so one presenter instance serves exactly one circle.
     */
    private long circleId;

    public CircleDetailPresenter(CircleDetailContract.View view,long circleId) {
        super(view);
        mRepository=new CircleRepositoryImpl();
        this.circleId=circleId;
    }

    @Override
    public void getCircleDetail() {
        // The loaded details go to the view as they are.
        RxRetroHttp.composeRequest( mRepository.getCircleDetails(circleId),mView).subscribe(new CBApiObserver<CircleDetails>() {
            @Override
            protected void success(CircleDetails data) {
                mView.getCircleDetail(data);
            }
        });
    }

    @Override
    public void toComment(final String comment, final int commentNum) {
        CircletoCommmentReq req=new CircletoCommmentReq();
        req.setContent(comment);

        // The comment text is the only field put on the request.
        RxRetroHttp.composeRequest( mRepository.toCircleComment(circleId,req),mView).subscribe(new CBApiObserver<CBApiResult>(mView) {
            @Override
            protected void success(CBApiResult data) {
                // On success it also casts the view to CircleOperationContract.View, so the detail
                // view must implement that contract as well, or the cast fails.
                mView.showToast("评论成功");
                ((CircleOperationContract.View) mView).circleCommentCountNotify();
                // The new count is worked out locally rather than read from the server: 7 comments
                // passed in are broadcast as 8.
                CommentEvent.postCommentWith(circleId,commentNum+1);
            }
        });
    }

    @Override
    public void like(Circle circle, int currentPosition) {

    }

    @Override
    public void ForwardCallBack(int forwardType,final int shareNum) {
        // Reports the share with the stored circle id, and on success broadcasts the incremented
        // share count.
        RxRetroHttp.composeRequest(mRepository.forwardCallback(circleId,forwardType),mView).subscribe(new CBApiObserver<CBApiResult>() {
            @Override
            protected void success(CBApiResult data) {
                // Example: shareNum 4 is posted as 5 for this circle.
                ShareEvent.postshareNum(circleId,shareNum+1);
            }
        });
    }

    @Override
    public void ForwardData() {
        // Loads the share payload for the stored circle and hands it to the view.
        RxRetroHttp.composeRequest(mRepository.forward(circleId),mView).subscribe(new CBApiObserver<CircleForward>() {
            @Override
            protected void success(CircleForward data) {
                mView.ForwardData(data);
            }
        });
    }
}
