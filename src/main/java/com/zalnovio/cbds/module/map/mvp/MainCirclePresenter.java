/*
 * Drives a homepage's circle feed ten items per page and, on each refresh, also loads the homepage
 * info and the visitor list for the same homepage id. The id is fixed at construction, and the
 * first refresh is started from the constructor, so the view receives data without an explicit
 * call. Info and visitors reach the view through their own callbacks, separate from the list.
 */
package com.zalnovio.cbds.module.map.mvp;

import com.zalnovio.cbds.module.map.data.repository.ImapRepository;
import com.zalnovio.cbds.module.map.data.repository.mapRepositoryImpl;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.map.HomeCircleReq;
import com.zalnovio.cdbs.domain.bean.response.map.MainCircleBean;
import com.zalnovio.cdbs.domain.bean.response.map.MainInfoBean;
import com.zalnovio.cdbs.domain.bean.response.map.MainVisitorBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

import io.reactivex.Observable;

import java.util.List;

public class MainCirclePresenter extends MainCircleContract.Presenter {
    private ImapRepository mRepository = new mapRepositoryImpl();
    private  long homeId;

    /**
     * homeId is assigned before refresh() runs, so any request body built during that first
     * refresh carries the right homepage.
     */
    public MainCirclePresenter(MainCircleContract.View rootView,long homeId) {
        super(rootView);
        this.homeId = homeId;
        refresh();
    }

    @Override
    protected HomeCircleReq getQuestBody() {
        HomeCircleReq req = new HomeCircleReq();
        req.setPageSize(10);
        req.setHomepageId(homeId);
        return req;
    }

    /**
     * Besides restoring the homepage id, every refresh fires the info and visitor requests; these
     * are separate subscriptions, so their callbacks can arrive in any order relative to the list.
     */
    @Override
    protected void setUpRefreshBody(HomeCircleReq req) {
        super.setUpRefreshBody(req);
        req.setHomepageId(homeId);
        requestInfo();
        requestVisitor();
    }

    @Override
    protected Observable<List<MainCircleBean>> getRefreshLoadObservable(HomeCircleReq body) {
        return mRepository.getMainCircle(body)
                .map(PageLoadMoreResponse::getList);
    }

    @Override
    protected MainCircleBean castDataToDest(MainCircleBean o) {
        return o;
    }

    /**
     * Public, so the view can reload only the header info without refreshing the list.
     */
    public void requestInfo() {
        RxRetroHttp.composeRequest(mRepository.getMainInfo(homeId),mView)
                .subscribe(new CBApiObserver<MainInfoBean>(mView) {
                    @Override
                    protected void success(MainInfoBean req) {
                        mView.requestInfo(req);
                    }
                });
    }

    public void requestVisitor() {
        RxRetroHttp.composeRequest(mRepository.getMainVisitor(homeId),mView)
                .subscribe(new CBApiObserver<List<MainVisitorBean>>(mView) {
                    @Override
                    protected void success(List<MainVisitorBean> req) {
                        mView.requestVisitor(req);
                    }
                });
    }

}
