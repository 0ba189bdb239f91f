/*
 * Builds the tabbed coupon screen. Init finds the views, wires the back, search and location
 * buttons, shows the reverse-geocoded city, and asks the presenter for the top categories. When
 * the "caibin/shop/coupon/top-category" reply reaches onSuccess, it builds a pager with a fixed
 * "本地优选" CouponHomeFragment first and one CouponFragment per returned MenuItem. Only then is the
 * tab strip bound to the pager, so tabs appear once data has loaded.
 */
package com.zalnovio.cbds.module.store.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.base.BaseActivity;
import com.zalnovio.cbds.manager.GaodeApiManager;
import com.zalnovio.cbds.module.store.adapter.StoreAdapter;
import com.zalnovio.cbds.module.store.bean.MenuItem;
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl;
import com.zalnovio.cbds.module.xmap.view.GDSearchMapActivity;
import com.zalnovio.cbds.ui.wedgit.CustomViewPage;
import com.zalnovio.cbds.utils.comm.StatusBarUtil;
import com.zalnovio.cbds.utils.comm.StrUtil;
import com.zalnovio.cbds.utils.comm.rx.RxBusManager;

import java.util.ArrayList;
import java.util.List;

@LayoutResId(R.layout.activity_coupon)
public class CouponActivity extends BaseActivity {

    private TextView tvLocationName;
    private XTabLayout xtbView;
    private CustomViewPage cvpContent;
    private StorePresenterImpl presenter;
    private List<Fragment> fragments;
    private List<String> titles;
    private ImageView ivBack;
    private RelativeLayout rlLocation;
    private LinearLayout llSearch;

    /**
     * Views must be found before initEvent attaches listeners, and initData starts the category
     * request last.
     */
    @Override
    protected void init (Bundle savedInstanceState) {
        initView();
        initData();
        initEvent();
    }

    private void initEvent () {
        ivBack.setOnClickListener(view -> onBackPressed());
        llSearch.setOnClickListener(view -> startActivity(new Intent(this, StoreSearchActivity.class)));
        rlLocation.setOnClickListener(v -> {
            startActivity(new Intent(this, GDSearchMapActivity.class));
        });
        // The city is shown only when the geocode result, its address and its formatted address
        // are all present, though the text comes from getCity.
        new GaodeApiManager().getSearch(getApplication(), regeocodeResult -> {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                tvLocationName.setText(regeocodeResult.getRegeocodeAddress().getCity());
            }
        });
        RxBusManager.get().updatePointB();
    }

    private void initView () {
        findViews();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // With no stored home menu item, the screen skips the subscription that keeps
        // tvLocationName updated, after the status bar is already set.
        if (TextUtils.isEmpty(StrUtil.getHomeMenuItem(getApplicationContext())))
            return;
        addDisposable(RxBusManager.get().updatePointA(tvLocationName, getApplicationContext()));
    }

    private void findViews () {
        cvpContent = (CustomViewPage) findViewById(R.id.cvpContent);
        xtbView = (XTabLayout) findViewById(R.id.xtbView);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setVisibility(View.VISIBLE);
        rlLocation = (RelativeLayout) findViewById(R.id.rlLocation);
        tvLocationName = (TextView) findViewById(R.id.tvLocationName);
        llSearch = (LinearLayout) findViewById(R.id.llSearch);
        // ll_coupon isn't kept as a field; its background is only set to white once here.
        LinearLayout llCoupon = (LinearLayout) findViewById(R.id.ll_coupon);
        llCoupon.setBackgroundResource(R.color.white);
    }

    private void initData () {
        // CouponFragment builds its presenter with this same activity class name as the second
        // argument.
        presenter = new StorePresenterImpl(this, getClass().getName());
        presenter.getTopCategory();
    }

    @Override
    public void onSuccess (String path, String mode, boolean fromCache, Object result) {
        super.onSuccess(path, mode, fromCache, result);
        // Only the top-category path is handled here; every other reply is left to the base class.
        switch (path) {
            case "caibin/shop/coupon/top-category":
                // The pager is filled before the tab layout is bound, so the tabs can take their
                // titles from the adapter.
                initViewPage((List<MenuItem>) result);
                initTabLayout();
                break;
        }
    }

    private void initTabLayout () {
        // setupWithViewPager reads page titles from the adapter, which initViewPage has just set.
        xtbView.setupWithViewPager(cvpContent);
    }

    /**
     * fragments and titles are parallel lists, so index 0 is always the local tab. For example,
     * three menu items give four tabs, with item i at index i + 1.
     */
    private void initViewPage (List<MenuItem> menuItems) {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("本地优选");
        CouponHomeFragment localFragment = new CouponHomeFragment();
        Bundle localBundle = new Bundle();
        // The local tab's bundle carries no STR_ID, unlike the category tabs below.
        localBundle.putString("-1", "-1");
        localFragment.setArguments(localBundle);
        fragments.add(localFragment);

        for (int i = 0; i < menuItems.size(); i++) {
            titles.add(menuItems.get(i).getName());
            CouponFragment couponFragment = new CouponFragment();
            Bundle bundle = new Bundle();
            // CouponFragment reads this id as tagId and uses it for getSelect requests.
            bundle.putString("STR_ID", menuItems.get(i).getId());
            couponFragment.setArguments(bundle);
            fragments.add(couponFragment);
        }
        StoreAdapter storeAdapter = new StoreAdapter(getSupportFragmentManager(), fragments, titles);
        cvpContent.setAdapter(storeAdapter);
    }
}
