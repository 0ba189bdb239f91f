/*
 * Loads a paged list of team orders for one status fixed at construction, fetching pages through
 * the repository's team order call. The status goes into the first request and into each refresh
 * request. Each fetched order reaches the view unchanged.
 */
package com.zalnovio.cbds.module.mall.mvp;

import com.zalnovio.cbds.module.mall.data.repository.IMallRepository;
import com.zalnovio.cbds.module.mall.data.repository.MallRepositoryImpl;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.mall.OrderListReq;
import com.zalnovio.cdbs.domain.bean.response.mall.TeamOrder;

import io.reactivex.Observable;

import java.util.List;

public class OrderTeamPresenter extends OrderTeamContract.Presenter {
    private IMallRepository mRepository = new MallRepositoryImpl();
    private String status;

    public OrderTeamPresenter(OrderTeamContract.View view, String status) {
        super(view);
        this.status = status;
    }

    @Override
    protected OrderListReq getQuestBody() {
        OrderListReq req = new OrderListReq();
        req.setTkStatus(status);
        return req;
    }

    @Override
    protected void setUpRefreshBody(OrderListReq orderListReq) {
        super.setUpRefreshBody(orderListReq);
        // Written after the superclass call so the status is still on the request once the base
        // setup has run.
        orderListReq.setTkStatus(status);
    }

    @Override
    protected Observable<List<TeamOrder>> getRefreshLoadObservable(OrderListReq baseReq) {
        // Only the list part of the paged response is passed on to the view.
        return mRepository.getOrderTeam(baseReq).map(PageLoadMoreResponse::getList);
    }

    @Override
    protected TeamOrder castDataToDest(TeamOrder data) {
        return data;
    }
}
