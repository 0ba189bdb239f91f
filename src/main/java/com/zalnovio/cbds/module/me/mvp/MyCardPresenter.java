/*
 * Loads the user's cards page by page for one status and passes each page's list straight through
 * to the load-more base presenter.
 */
package com.zalnovio.cbds.module.me.mvp;

import com.zalnovio.cbds.module.me.data.repository.IMeRepository;
import com.zalnovio.cbds.module.me.data.repository.MeRepositoryImpl;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.card.MyCardReq;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardBean;

import io.reactivex.Observable;

import java.util.List;

public class MyCardPresenter extends MyCardContract.Presenter {

    private IMeRepository mRepository;
    /**
     * Status filter fixed at construction; it is written into both the initial and the refresh
     * request bodies.
     */
    private String status;
    public MyCardPresenter(MyCardContract.View view, String status) {
        super(view);
        mRepository = new MeRepositoryImpl();
        this.status = status;
    }

    @Override
    protected MyCardReq getQuestBody() {
        // Only the status is set here.
        MyCardReq bean = new MyCardReq();

        bean.setStatus(status);
        return bean;
    }

    @Override
    protected Observable<List<MyCardBean>> getRefreshLoadObservable(MyCardReq mbean) {
        // Only the page's list is kept; the other fields of PageLoadMoreResponse are dropped.
        // Unlike IncomeChartPresenter, the request is not wrapped in composeRequest here.
        return mRepository.getMyCardBean(mbean).map(PageLoadMoreResponse::getList);
    }

    @Override
    protected void setUpRefreshBody(MyCardReq refreshBody) {
        // The base setup runs first, then the status is set again so the refresh body keeps the
        // filter.
        super.setUpRefreshBody(refreshBody);

        refreshBody.setStatus(status);
    }

    @Override
    protected MyCardBean castDataToDest(MyCardBean myCardBean) {
        return myCardBean;
    }
}
