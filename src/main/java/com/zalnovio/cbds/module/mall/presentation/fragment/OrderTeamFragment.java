/*
 * Paged list of team orders, configured the same way as the personal list: the status string comes
 * from the arguments, and the first refresh runs from lazyLoadOnce.
 */
package com.zalnovio.cbds.module.mall.presentation.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.module.mall.mvp.OrderTeamContract;
import com.zalnovio.cbds.module.mall.mvp.OrderTeamPresenter;
import com.zalnovio.cbds.module.mall.presentation.adapter.TeamOrderAdapter;
import com.zalnovio.cdbs.domain.bean.response.mall.TeamOrder;
import com.zalnovio.libs.common.fragment.CBBaseListPresenterFragment;

/**
 * 团队订单：团队成员的淘宝推广订单，按状态（"status"，如 "3,14"）分页。
 */
@Route(path = "/mall/order/team")
public class OrderTeamFragment extends CBBaseListPresenterFragment<OrderTeamPresenter, TeamOrderAdapter, TeamOrder> implements OrderTeamContract.View {

    @Override
    protected void beforeInitView() {
        // A missing arguments bundle passes a null status to the presenter.
        setPresenter(new OrderTeamPresenter(this, getArguments() == null ? null : getArguments().getString("status")));
    }

    @Override
    protected TeamOrderAdapter getAdapter() {
        return new TeamOrderAdapter();
    }

    @Override
    protected void lazyLoadOnce() {
        refresh();
    }
}
