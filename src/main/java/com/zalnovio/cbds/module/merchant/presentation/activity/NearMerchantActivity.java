/*
 * Lists nearby shops for a city code in a refreshable, paged list provided by a list-activity base
 * class, which gets the presenter, adapter and layout from the overrides here. afterInitView binds
 * the search icon, fills the title bar, sets an empty view with a create link, opens a shop's info
 * screen on tap, and starts the first refresh.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.merchant.mvp.MerchantNearContract;
import com.zalnovio.cbds.module.merchant.mvp.MerchantNearPresenter;
import com.zalnovio.cbds.module.merchant.presentation.adapter.NearMerchantAdapter;
import com.zalnovio.cbds.module.store.view.StoreInfoActivity;
import com.zalnovio.cbds.utils.comm.StatusBarUtil;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantListBean;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.activity.CBBaseListActivity;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/merchant/near")
public class NearMerchantActivity extends CBBaseListActivity<MerchantNearPresenter, NearMerchantAdapter, MechantListBean>
        implements MerchantNearContract.View {

    /**
     * Handed to the presenter when getPresenter runs, so it must already be set when the base
     * class asks for the presenter.
     */
    @Autowired
    @State
    String CityCode;
    @BindView(R.id.common_iv_iconR)
    ImageView commonIvIconR;
    private List<MechantListBean> listBeans = new ArrayList<>();

    @Override
    protected MerchantNearPresenter getPresenter() {
        return new MerchantNearPresenter(this, CityCode);
    }

    @Override
    protected NearMerchantAdapter getAdapter() {
        return new NearMerchantAdapter();
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        // Views are bound here rather than in onCreate, so commonIvIconR can only be used from
        // this point on.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        inflateBaseView();
        setTitleTxt("附近好店");
        commonIvIconR.setVisibility(View.VISIBLE);
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.mipmap.search));
        DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), R.color.color_333333));
        commonIvIconR.setImageDrawable(drawable);
        commonIvIconR.setOnClickListener(v -> Navigation.navigateToShopSearch());
        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The view is inflated without a parent, so the layout params of its root element are not
        // applied.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_order, null, false);
        ((TextView) view.findViewById(R.id.empty_order_tv)).setText("去创建");
        view.findViewById(R.id.empty_order_tv).setOnClickListener(v -> {
            Navigation.navigateToLeaderUpgrade();
        });
        mLoadMoreDelegate.setEmptyView(view);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent(this, StoreInfoActivity.class);
            // The click position indexes the adapter's data list directly. The shop id of that
            // item is sent as the ACTION_STORE_INFO_ID extra.
            intent.putExtra("ACTION_STORE_INFO_ID", ((NearMerchantAdapter)mAdapter).getData().get(position).getShop().getId());
            startActivity(intent);
        });
        // Allows load-more to trigger even when the first page does not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refresh();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_near_merchant;
    }

    /**
     * Scales sizes on this screen against a design height of 667dp instead of the width.
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
