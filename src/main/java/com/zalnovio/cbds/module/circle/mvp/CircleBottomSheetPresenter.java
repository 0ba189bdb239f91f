/*
 * Toggles the like on a single comment reply. It picks the like or cancel call from the reply's
 * int like flag, sends it through composeRequest, and on success flips the flag and count on the
 * same bean before notifying the view. No login check is made here.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cbds.module.circle.data.repository.CircleRepositoryImpl;
import com.zalnovio.cbds.module.circle.data.repository.ICircleRepository;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleComment;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

import io.reactivex.Observable;

public class CircleBottomSheetPresenter extends CircleBottomSheetContract.Presenter {

    private ICircleRepository mRepository;
    public CircleBottomSheetPresenter(CircleBottomSheetContract.View view) {
        super(view);
        mRepository=new CircleRepositoryImpl();
    }

    @Override
    public void like(final CircleComment.ReplyListBean bean, final int position) {
        Observable<CBApiResult> observable;
        // Only the value 1 counts as liked. Any other value, such as 0, sends replylike.
        observable=bean.getLike()==1?mRepository.replycancelLike(bean.getId()):mRepository.replylike(bean.getId());
        RxRetroHttp.composeRequest(observable,mView).subscribe(new CBApiObserver<CBApiResult>(mView,false,true) {
            @Override
            protected void success(CBApiResult data) {
                // The flag is flipped first, so the count line below reads the new value. Example:
                // like 1 with count 3 sends the cancel call; on success like becomes 0 and the
                // count becomes 2.
                bean.setLike(bean.getLike()==1?0:1);
                bean.setLikeCount(bean.getLike()==1?bean.getLikeCount()+1:bean.getLikeCount()-1);
                // The view gets the caller's position back to redraw that row.
                mView.circleLikeNotify(position);
            }
        });
    }
}
