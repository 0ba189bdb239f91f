/*
 * Toggles the like on a circle comment. After a login check it calls the like or cancel endpoint
 * based on the comment's boolean flag. On success it flips the flag and moves the count by one in
 * place, then notifies the view. On error it also shows the error message as a toast.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cbds.module.circle.data.repository.CircleRepositoryImpl;
import com.zalnovio.cbds.module.circle.data.repository.ICircleRepository;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleComment;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

import io.reactivex.Observable;

public class CircleCommentAdapterPresenter extends CircleCommentAdapterContract.Presenter {

    private ICircleRepository mRepository;

    public CircleCommentAdapterPresenter(CircleCommentAdapterContract.View view) {
        super(view);
        mRepository=new CircleRepositoryImpl();
    }

    /**
     * 点赞
     * @param circleComment
     * @param position
     */
    @Override
    public void commentlike(final CircleComment circleComment, final int position) {
        // Without a logged-in user it returns before any request, and the comment stays unchanged.
        if (!UserCacheUtil.checkIsLoginWithJump(null)){
            return;
        }

        Observable<CBApiResult> observable;
        // A liked comment is unliked, and any other comment is liked.
        observable=circleComment.isLike()?mRepository.commentcancelLike(circleComment.getId()):mRepository.commentlike(circleComment.getId());

        RxRetroHttp.composeRequest(observable,mView).subscribe(new CBApiObserver<CBApiResult>(mView,false,true) {
            @Override
            protected void success(CBApiResult data) {
                // Flip before counting: once the flag is false the count drops by 1, and once it
                // is true it rises. Example: unliked with 2 likes goes to liked with 3.
                circleComment.setLike(!circleComment.isLike());
                circleComment.setLikeCount(circleComment.getLikeCount()+(!circleComment.isLike()?-1:1));
                mView.circleCommentLikeNotify(position);
            }

            @Override
            protected void error(Throwable e) {
                // Runs the base error handling and then shows the exception's message as a toast.
                super.error(e);
                mView.showToast(e.getMessage());
            }

            @Override
            protected void complete() {
                super.complete();
            }
        });
    }
}
