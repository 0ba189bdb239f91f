/*
 * Paged list of the user's own orders, filtered by the status string from the fragment arguments;
 * the presenter is set before the views are built, and lazyLoadOnce triggers the first refresh.
 */
package com.zalnovio.cbds.module.mall.presentation.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.module.mall.mvp.OrderPersonContract;
import com.zalnovio.cbds.module.mall.mvp.OrderPersonPresenter;
import com.zalnovio.cbds.module.mall.presentation.adapter.PersonOrderAdapter;
import com.zalnovio.cdbs.domain.bean.response.mall.PersonOrder;
import com.zalnovio.libs.common.fragment.CBBaseListPresenterFragment;

/**
 * 我的订单：个人的淘宝推广订单，按状态（"status"，如 "3,14"）分页。
 */
@Route(path = "/mall/order/person")
public class OrderPersonFragment extends CBBaseListPresenterFragment<OrderPersonPresenter, PersonOrderAdapter, PersonOrder> implements OrderPersonContract.View {

    @Override
    protected void beforeInitView() {
        // Without an arguments bundle the presenter receives a null status.
        setPresenter(new OrderPersonPresenter(this, getArguments() == null ? null : getArguments().getString("status")));
    }

    @Override
    protected PersonOrderAdapter getAdapter() {
        return new PersonOrderAdapter();
    }

    @Override
    protected void lazyLoadOnce() {
        refresh();
    }
}
