/*
 * Loads an owner page for a leader id fixed at construction. requestOwnerInfo fires two
 * independent requests, the owner's profile and the owner's circles, and each result goes to its
 * own view callback. Both observers receive the view.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cbds.module.circle.data.repository.CircleRepositoryImpl;
import com.zalnovio.cbds.module.circle.data.repository.ICircleRepository;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleOwner;
import com.zalnovio.cdbs.domain.bean.response.circle.OwnerCircle;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

import java.util.List;

public class OwnerCirclePresenter extends OwnerCircleContract.Presenter {

    private ICircleRepository mRepository = new CircleRepositoryImpl();
    /**
     * Set once in the constructor and shared by both requests. There is no setter, so showing a
     * different leader needs a new presenter.
     */
    private long circleLeaderId;

    public OwnerCirclePresenter(OwnerCircleContract.View view, long circleLeaderId) {
        super(view);
        this.circleLeaderId = circleLeaderId;
    }

    @Override
    public void requestOwnerInfo() {
        RxRetroHttp.composeRequest(mRepository.getCircleOwner(circleLeaderId), mView)
                .subscribe(new CBApiObserver<CircleOwner>(mView) {
                    @Override
                    protected void success(CircleOwner circleOwner) {
                        mView.setOwnerInfo(circleOwner);
                    }
                });
        // This request is sent right after the first one without waiting for it. setOwnerInfo and
        // setCircles can therefore arrive in either order, and one can succeed while the other
        // fails.
        RxRetroHttp.composeRequest(mRepository.getOwnerCircles(circleLeaderId), mView)
                .subscribe(new CBApiObserver<List<OwnerCircle>>(mView) {
                    @Override
                    protected void success(List<OwnerCircle> ownerCircles) {
                        mView.setCircles(ownerCircles);
                    }
                });
    }
}
