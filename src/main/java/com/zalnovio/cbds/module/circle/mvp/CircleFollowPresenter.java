/*
 * Loads the followed-circles feed from the repository ten items per page, unwraps each paged
 * response to its list and wraps every Circle in a CircleItem for the view. It also reports a
 * forward to the server and, on success, broadcasts the new share count.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cbds.module.circle.data.repository.CircleRepositoryImpl;
import com.zalnovio.cbds.module.circle.data.repository.ICircleRepository;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.response.circle.Circle;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleItem;
import com.zalnovio.cdbs.domain.event.circle.ShareEvent;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

import io.reactivex.Observable;

import java.util.List;

public class CircleFollowPresenter extends CircleFollowContract.Presenter {

    /**
     * Each presenter builds its own repository, and every request below goes through it.
     */
    private ICircleRepository mRepository = new CircleRepositoryImpl();

    public CircleFollowPresenter(CircleFollowContract.View view) {
        super(view);
    }

    @Override
    protected PageLoadMoreRequest getQuestBody() {
        PageLoadMoreRequest req = new PageLoadMoreRequest();
        // Only the page size is set here; the page position is left to the base paged presenter.
        req.setPageSize(10);
        return req;
    }

    @Override
    public void ForwardCallBack(long circleId,int type,int num) {
        RxRetroHttp.composeRequest(mRepository.forwardCallback(circleId,type), mView)
                .subscribe(new CBApiObserver<CBApiResult>() {
                    @Override
                    protected void success(CBApiResult o) {
                        // Posts the incremented count, so num 3 gives an event with 4 for
                        // circleId; nothing is posted unless the request succeeds.
                        ShareEvent.postshareNum(circleId,num+1);
                    }
                });

    }


    @Override
    protected CircleItem castDataToDest(Circle source) {
        return new CircleItem(source);
    }

    @Override
    protected Observable<List<Circle>> getRefreshLoadObservable(PageLoadMoreRequest req) {
        // getList unwraps the paged response, so the base presenter sees a plain List of Circle.
        return mRepository.getCircleFollowList(req).map(PageLoadMoreResponse::getList);
    }
}
