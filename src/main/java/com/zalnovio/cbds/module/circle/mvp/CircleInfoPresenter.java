/*
 * Drives one circle's page for a circle id fixed at construction. Paged posts come from
 * getOwnerCircleList and are unwrapped and wrapped as CircleItem. requestCircleInfo fetches the
 * circle's details separately and hands them to the view. Forward reports post the incremented
 * share count on success.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cbds.module.circle.data.repository.CircleRepositoryImpl;
import com.zalnovio.cbds.module.circle.data.repository.ICircleRepository;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.circle.OwnerCircleReq;
import com.zalnovio.cdbs.domain.bean.response.circle.Circle;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleItem;
import com.zalnovio.cdbs.domain.bean.response.circle.OwnerCircle;
import com.zalnovio.cdbs.domain.event.circle.ShareEvent;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

import io.reactivex.Observable;

import java.util.List;

public class CircleInfoPresenter extends CircleInfoContract.Presenter {

    private ICircleRepository mRepository = new CircleRepositoryImpl();
    /**
     * Set once in the constructor and copied into every list request body and the info request.
     */
    private long circleId;

    public CircleInfoPresenter(CircleInfoContract.View view, long circleId) {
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
        // Reapplies the id after the base refresh setup, so every refresh targets this presenter's
        // circle.
        req.setCircleId(circleId);
    }

    @Override
    public void ForwardCallBack(long circleId,int type,int num) {

        // Uses the circleId parameter, which shadows the field, so a forward can be reported for
        // any circle, not only this page's.
        RxRetroHttp.composeRequest(mRepository.forwardCallback(circleId,type), mView)
                .subscribe(new CBApiObserver<CBApiResult>() {
                    @Override
                    protected void success(CBApiResult o) {
                        ShareEvent.postshareNum(circleId,num+1);
                    }
                });
    }

    @Override
    protected CircleItem castDataToDest(Circle source) {
        return new CircleItem(source);
    }

    @Override
    protected Observable<List<Circle>> getRefreshLoadObservable(OwnerCircleReq req) {
        return mRepository.getOwnerCircleList(req).map(PageLoadMoreResponse::getList);
    }

    @Override
    protected boolean hasMore(List<CircleItem> dataList) {
        // Returns true whatever the list holds, so this hook never reports the end of the data.
        return true;
    }

    @Override
    public void requestCircleInfo() {
        RxRetroHttp.composeRequest(mRepository.getCircleInfo(circleId), mView)
                .subscribe(new CBApiObserver<OwnerCircle>() {
                    @Override
                    protected void success(OwnerCircle data) {
                        mView.setCircleInfo(data);
                    }
                });
    }
}
