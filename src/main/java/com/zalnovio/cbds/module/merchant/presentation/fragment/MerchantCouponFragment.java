/*
 * Shows a merchant's coupons as a padded list and lets the user take a coupon off or put it back
 * on after a confirmation dialog. shopId and status arrive as route arguments and are kept in
 * saved state. beforeInitView hands both to a MerchantCouponPresenter, which later receives the on
 * and off requests. The first lazy load calls refresh, tapping a row opens that coupon's detail by
 * id, and a text view replaces the list when it is empty.
 */
package com.zalnovio.cbds.module.merchant.presentation.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.merchant.mvp.MerchantCouponContract;
import com.zalnovio.cbds.module.merchant.mvp.MerchantCouponPresenter;
import com.zalnovio.cbds.module.merchant.presentation.adapter.MerchantCouponAdapter;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantCouponBean;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.mvpbase.widgets.recycleview.SpaceItemDecoration;
import com.zalnovio.libs.common.fragment.CBBaseListPresenterFragment;
import com.zalnovio.libs.widgets.dialog.SimpleCallback;
import com.zalnovio.libs.widgets.dialog.TipDialog;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;

import icepick.State;

/**
 * 优惠卡券
 */

@Route(path = "/merchant/coupon/frgment")
public class MerchantCouponFragment extends CBBaseListPresenterFragment<MerchantCouponPresenter,
        MerchantCouponAdapter,
        MechantCouponBean> implements MerchantCouponContract.View {

    /**
     * The shop whose coupons are listed, filled from the "shopId" argument and carried through
     * saved instance state.
     */
    @State
    @Autowired
    long shopId;

    @State
    @Autowired
    String status;

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        // The presenter gets shopId and status only at construction, so both must already be
        // filled when this runs.
        setPresenter(new MerchantCouponPresenter(this, shopId, status));
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        mRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecycleView.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(10)));
        // Padding is 15dp left and right, 10dp at the top and 0 at the bottom, converted to pixels
        // for the screen density.
        mRecycleView.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(10), ConvertUtils.dp2px(15), 0);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_commen, null, false);
        TextView emptyText = view.findViewById(R.id.empty_text);
        emptyText.setText("暂无优惠卷。。。");
        mDelegate.setEmptyView(view);

        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // Status 1 is handled as a coupon that is currently on, so the dialog offers "off".
            // Any other value offers "on". The row is looked up again by position when Yes is
            // pressed.
            if (mAdapter.getData().get(position).getStatus() == 1) {
                TipDialog.with(getContext()).title("提示")
                        .message("确定下架" + mAdapter.getData().get(position).getTitle() + "?")
                        .onYes(new SimpleCallback<Void>() {
                            @Override
                            public void onResult(Void value) {
                                mPresenter.postOperate("off",
                                        mAdapter.getData().get(position).getId());
                            }

                            @Override
                            public void onEditResult(String text) {
                                LogUtil.i("onEditResult");
                            }
                        }).cancelable(true).show();
            } else {
                TipDialog.with(getContext()).title("提示")
                        .message("确定上架" + mAdapter.getData().get(position).getTitle() + "?")
                        .onYes(new SimpleCallback<Void>() {
                            @Override
                            public void onResult(Void value) {
                                mPresenter.postOperate("on",
                                        mAdapter.getData().get(position).getId());
                            }

                            @Override
                            public void onEditResult(String text) {
                                LogUtil.i("onEditResult");
                            }
                        }).cancelable(true).show();
            }
        });
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // A tap on the row opens the detail screen for that coupon's id.
            Navigation.navigateToMerchantCouponDetail(mAdapter.getData().get(position).getId());
        });
    }

    @Override
    protected void lazyLoadOnce() {
        super.lazyLoadOnce();
        // refresh runs only on the first lazy load, after the base class's own lazy-load step.
        refresh();
    }

    @Override
    protected MerchantCouponAdapter getAdapter() {
        return new MerchantCouponAdapter();
    }


}
