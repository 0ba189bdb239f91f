/*
 * Shows a merchant's orders as a padded list backed by a MerchantOrderPresenter. beforeInitView
 * builds the presenter from the shopId and status route arguments, which Icepick also keeps in
 * saved state. The first lazy load calls refresh, and an order-specific layout fills the screen
 * when the list is empty.
 */
package com.zalnovio.cbds.module.merchant.presentation.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.merchant.mvp.MerchantOrderContract;
import com.zalnovio.cbds.module.merchant.mvp.MerchantOrderPresenter;
import com.zalnovio.cbds.module.merchant.presentation.adapter.MerchantOrderAdapter;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantOrderBean;
import com.zalnovio.cdbs.mvpbase.widgets.recycleview.SpaceItemDecoration;
import com.zalnovio.libs.common.fragment.CBBaseListPresenterFragment;

import icepick.State;

/**
 * 商家订单
 */

@Route(path = "/merchant/order/fragment")
public class MerchantOrderFragment extends CBBaseListPresenterFragment<MerchantOrderPresenter,
        MerchantOrderAdapter,
        MechantOrderBean> implements MerchantOrderContract.View {

    @State
    @Autowired
    long shopId;

    @State
    @Autowired
    String status;

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        // shopId and status must be filled before this point, because the presenter takes their
        // values only here.
        setPresenter(new MerchantOrderPresenter(this, shopId, status));
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        mRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecycleView.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(10)));
        // Padding is 15dp on each side, 10dp at the top and none at the bottom, converted to
        // pixels.
        mRecycleView.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(10), ConvertUtils.dp2px(15), 0);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_order, null, false);
        view.findViewById(R.id.empty_order_tv).setOnClickListener(v -> {

        });
        mDelegate.setEmptyView(view);
    }

    @Override
    protected MerchantOrderAdapter getAdapter() {
        return new MerchantOrderAdapter();
    }

    @Override
    protected void lazyLoadOnce() {
        super.lazyLoadOnce();
        // refresh runs only on the first lazy load, after the base class's own lazy-load step.
        refresh();
    }

}
