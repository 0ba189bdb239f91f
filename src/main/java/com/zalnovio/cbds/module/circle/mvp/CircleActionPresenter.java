/*
 * Handles like, follow and share actions for circle rows. Each action builds one repository call
 * and runs it through RxRetroHttp.composeRequest with the view. In the success callback it changes
 * the passed model object in place, fixes its counter, and then tells the view or posts events.
 * Like and follow stop early when the login check fails. Follow also keeps a busy flag, so only
 * one follow request runs at a time.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cbds.module.circle.data.repository.CircleRepositoryImpl;
import com.zalnovio.cbds.module.circle.data.repository.ICircleRepository;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.circle.Circle;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleForward;
import com.zalnovio.cdbs.domain.bean.response.circle.OwnerCircle;
import com.zalnovio.cdbs.domain.event.circle.FollowEvent;
import com.zalnovio.cdbs.domain.event.circle.LikeEvent;
import com.zalnovio.cdbs.domain.event.circle.RefreshFollowEvent;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

public class CircleActionPresenter extends CircleActionContract.Presenter {

    private ICircleRepository mRepository;
    /**
     * Shared by all rows: while one follow request is pending, a follow tap on any row is ignored.
     * It is cleared in complete(). The like method does not use it.
     */
    private boolean isRequesting;
    public CircleActionPresenter(CircleActionContract.View view) {
        super(view);
        mRepository=new CircleRepositoryImpl();
    }

    @Override
    public void ForwardData(long circleId) {
        // No login check here. The share data goes straight to the view, and nothing is posted on
        // the event bus.
        RxRetroHttp.composeRequest(mRepository.forward(circleId),mView).subscribe(new CBApiObserver<CircleForward>() {
            @Override
            protected void success(CircleForward data) {
                mView.ForwardData(data);
            }
        });
    }

    @Override
    public void like(final Circle circle, final int position) {
        // When the login check fails, no request is sent and no state changes.
        if (!UserCacheUtil.checkIsLoginWithJump(null)){
            return;
        }

        // The current flag picks the call: a liked circle is unliked, and any other circle is
        // liked.
        Observable<CBApiResult> observable=circle.isLike()?mRepository.cancelLike(circle.getId()):mRepository.like(circle.getId());

        RxRetroHttp.composeRequest(observable,mView).subscribe(new CBApiObserver<CBApiResult>(mView,false,true) {
            @Override
            protected void success(CBApiResult data) {
                // The flag is flipped first, so the next line reads the new state. Example: liked
                // with 5 likes calls cancelLike; on success the flag becomes false and 5 + (-1)
                // gives 4.
                circle.setLike(!circle.isLike());
                circle.getCount().setLikeNumber(circle.getCount().getLikeNumber()+(!circle.isLike()?-1:1));
                // The updated id, count and flag are broadcast after the change, so other screens
                // holding the same circle can sync. The row is redrawn after that.
                LikeEvent.postLikeWith(circle.getId(),circle.getCount().getLikeNumber(),circle.isLike());
                mView.circleLikeNotify(position);
            }
        });
    }

    @Override
    public void follow(final OwnerCircle ownerCircle, final int position) {
        if (!UserCacheUtil.checkIsLoginWithJump(null)){
            return;
        }

        // Drops the tap if a follow request is still in flight, so a double tap cannot send follow
        // and then cancel follow.
        if (isRequesting){
            return;
        }

        isRequesting=true;

        // Same choice as like: a followed item sends cancel follow, and any other sends follow,
        // keyed by the OwnerCircle id.
        Observable<CBApiResult> observable=ownerCircle.isFollow()?mRepository.cancelFollow(ownerCircle.getId()):mRepository.follow(ownerCircle.getId());

        RxRetroHttp.composeRequest(observable,mView).subscribe(new CBApiObserver<CBApiResult>(mView,false,true) {
            @Override
            protected void success(CBApiResult data) {
                ownerCircle.setFollow(!ownerCircle.isFollow());
                // Flip, then adjust the count. Example: not followed with 10 followers sends
                // follow; on success the flag becomes true and the count goes to 11.
                ownerCircle.getCount().setFollowNumber(ownerCircle.getCount().getFollowNumber()+(!ownerCircle.isFollow()?-1:1));
                mView.circleFollowNotify(position);

                FollowEvent.postnumWith(ownerCircle.getCount().getFollowNumber());

                // After the row update, it posts the new follower count and then a plain refresh
                // event, so listeners can reload their follow lists.
                EventBus.getDefault().post(new RefreshFollowEvent());
            }

            @Override
            protected void complete() {
                super.complete();
                isRequesting=false;
            }
        });
    }


}
