/*
 * Loads the history list for one charge id ten items per page and separately fetches share data
 * for the same id. The charge id given to the constructor is written into the first request body
 * and again on every refresh. Each paged response is reduced to its plain list before the base
 * presenter sees it.
 */
package com.zalnovio.cbds.module.map.mvp;

import com.zalnovio.cbds.module.map.data.repository.ImapRepository;
import com.zalnovio.cbds.module.map.data.repository.mapRepositoryImpl;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.map.HistoryRedListReq;
import com.zalnovio.cdbs.domain.bean.response.map.HistoryRedListBean;
import com.zalnovio.cdbs.domain.bean.response.map.RedShareBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

import io.reactivex.Observable;

import java.util.List;

public class HistoryListPresenter extends HistoryListContract.Presenter {
    private ImapRepository mRepository = new mapRepositoryImpl();

    private String chargeId;

    public HistoryListPresenter(HistoryListContract.View rootView,String chargeId) {
        super(rootView);
         this.chargeId = chargeId;
    }

    /**
     * Builds the initial body with a page size of 10 and the stored charge id.
     */
    @Override
    protected HistoryRedListReq getQuestBody() {
        HistoryRedListReq req = new HistoryRedListReq();
        req.setPageSize(10);
        req.setChargeId(chargeId);
        return req;
    }

    /**
     * Calls super first, then writes the charge id again, so every refresh queries the same id the
     * presenter was built with.
     */
    @Override
    protected void setUpRefreshBody(HistoryRedListReq req) {
        super.setUpRefreshBody(req);
        req.setChargeId(chargeId);
    }

    /**
     * Drops the paging wrapper and emits only its list of items.
     */
    @Override
    protected Observable<List<HistoryRedListBean>> getRefreshLoadObservable(HistoryRedListReq body) {
        return mRepository.getHistoryRedList(body)
                .map(PageLoadMoreResponse::getList);
    }

    @Override
    protected HistoryRedListBean castDataToDest(HistoryRedListBean o) {
        return o;
    }

    @Override
    public void getRedShare() {
        RxRetroHttp.composeRequest(mRepository.getRedShare(chargeId),mView)
                .subscribe(new CBApiObserver<RedShareBean>(mView) {
                    @Override
                    protected void success(RedShareBean redShareBean) {
                        mView.requestRedShare(redShareBean);
                    }
                });
    }
}
