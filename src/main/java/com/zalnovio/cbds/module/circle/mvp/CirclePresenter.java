/*
 * Loads the circle feed for a chosen region ten items per page, converting each Circle to a
 * CircleItem. A refresh type in the request marks the first refresh after a reset (0), a later
 * refresh (1) or a load-more (2). requestCircleInfo and totalRefresh clear the flag behind that
 * type and ask the view to refresh.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cbds.module.circle.data.repository.CircleRepositoryImpl;
import com.zalnovio.cbds.module.circle.data.repository.ICircleRepository;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.circle.CircleReq;
import com.zalnovio.cdbs.domain.bean.response.circle.Circle;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleItem;
import com.zalnovio.cdbs.domain.bean.response.location.City;
import com.zalnovio.cdbs.domain.event.circle.ShareEvent;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

import io.reactivex.Observable;

import java.util.List;

public class CirclePresenter extends CircleContract.Presenter {

    private ICircleRepository mRepository = new CircleRepositoryImpl();

    public CirclePresenter(CircleContract.View view) {
        super(view);
    }

    @Override
    public void ForwardCallBack(long circleId,int type,int num) {
        RxRetroHttp.composeRequest(mRepository.forwardCallback(circleId,type), mView)
                .subscribe(new CBApiObserver<CBApiResult>() {
                    @Override
                    protected void success(CBApiResult o) {
                        ShareEvent.postshareNum(circleId,num+1);
                    }
                });
    }

    /**
     * Region code of the last city passed to requestCircleInfo; it is null until then and is sent
     * as-is on each refresh.
     */
    private String regionCode;
    private boolean hasRefresh = false;

    @Override
    protected CircleReq getQuestBody() {
        CircleReq req = new CircleReq();
        req.setPageSize(10);
        return req;
    }

    @Override
    protected void setUpRefreshBody(CircleReq req) {
        super.setUpRefreshBody(req);
        req.setRegionCode(regionCode);
        // The first refresh body built after a reset carries 0 and later ones carry 1, because the
        // flag is set right after.
        req.setRefreshType(hasRefresh ? 1 : 0);
        hasRefresh = true;
    }

    @Override
    protected void setUpLoadMoreBody(CircleReq req) {
        super.setUpLoadMoreBody(req);
        req.setRefreshType(2);
    }

    @Override
    protected CircleItem castDataToDest(Circle source) {
        return new CircleItem(source);
    }

    @Override
    protected Observable<List<Circle>> getRefreshLoadObservable(CircleReq req) {
        // The repository already returns a plain list here, so no unwrapping is needed.
        return mRepository.getCircleList(req);
    }

    @Override
    protected boolean hasMore(List<CircleItem> dataList) {
        // The list is ignored, so paging is never stopped by this check.
        return true;//不限制
    }

    @Override
    public void requestCircleInfo(City city) {
        // Stores the code and shows the city name before clearing the flag, so a refresh body
        // built after this call carries this region with type 0.
        regionCode = city.getCode();
        mView.setLocation(city.getName());
        hasRefresh = false;
        mView.refresh();
    }

    @Override
    public void totalRefresh() {
        hasRefresh = false;
        mView.refresh();
    }


}
