/*
 * Pages through red packets filtered by the status given at construction. The load-more base calls
 * back here for the request body, the observable and the check for whether more pages exist.
 */
package com.zalnovio.cbds.module.map.mvp;

import com.zalnovio.cbds.module.map.data.repository.ImapRepository;
import com.zalnovio.cbds.module.map.data.repository.mapRepositoryImpl;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.map.RedListReq;
import com.zalnovio.cdbs.domain.bean.response.map.RedListBean;

import io.reactivex.Observable;

import java.util.List;

public class RedListPresenter extends RedListContract.Presenter {

    private ImapRepository mRepository = new mapRepositoryImpl();
    private String status;

    public RedListPresenter(RedListContract.View view, String status) {
        super(view);
        this.status = status;
    }

    @Override
    protected RedListBean castDataToDest(RedListBean source) {
        return source;
    }

    /**
     * True only when the returned page is full, so a short or empty page ends the list.
     */
    @Override
    protected boolean hasMore(List<RedListBean> result) {
        return result != null && result.size() >= 10;
    }

    @Override
    protected RedListReq getQuestBody() {
        RedListReq message = new RedListReq();
        message.setTkStatus(status);
        // The page size of 10 matches the size check in hasMore, so a page of exactly 10 still
        // asks for one more page.
        message.setPageSize(10);
        return message;
    }

    @Override
    protected void setUpRefreshBody(RedListReq body) {
        super.setUpRefreshBody(body);
        // The status is set again after the base setup so that every refresh request carries the
        // constructor's filter.
        body.setTkStatus(status);

    }
    @Override
    protected Observable<List<RedListBean>> getRefreshLoadObservable(RedListReq body) {
        // The page wrapper is reduced to its list, which is what hasMore and castDataToDest
        // receive.
        return mRepository.RedList(body)
                .map(PageLoadMoreResponse::getList);
    }


}
