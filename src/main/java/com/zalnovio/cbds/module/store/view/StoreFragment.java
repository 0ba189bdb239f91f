/*
 * Builds the store's tab pager from a home menu list saved as JSON, with category tabs merged in
 * after its first entry. At setup it parses the saved menu and builds tabs from cached categories.
 * It then requests top categories, and the response rebuilds the tabs. It also shows the current
 * city, updated from location results, and opens the search and map screens on tap.
 */
package com.zalnovio.cbds.module.store.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.androidkun.xtablayout.XTabLayout;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.app.CBApp;
import com.zalnovio.cbds.manager.SPManager;
import com.zalnovio.cbds.module.store.adapter.StoreAdapter;
import com.zalnovio.cbds.module.store.bean.MenuItem;
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl;
import com.zalnovio.cbds.module.xmap.view.GDSearchMapActivity;
import com.zalnovio.cbds.ui.wedgit.CustomViewPage;
import com.zalnovio.cbds.utils.comm.StrUtil;
import com.zalnovio.cbds.utils.comm.rx.RxBusManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 省钱
 */

@LayoutResId(R.layout.fragment_store)
public class StoreFragment extends BaseLocationFragment {
    CustomViewPage cvpContent;
    private StorePresenterImpl presenter;
    private XTabLayout xtbView;
    private List<Fragment> fragments;
    private List<String> titles;
    TextView tvLocationName;
    private LinearLayout llRoot, llSearch;
    private RelativeLayout rlLocation;
    private boolean isFirst = true;
    private List<MenuItem> menuItems, newMenuItems;

    @Override
    protected void initLocationView() {
        findViews();
        String menuItem = StrUtil.getHomeMenuItem(getContext());
        // With no saved home menu it returns before initData and initEvent, so no categories are
        // requested and the search and location taps do nothing.
        if (TextUtils.isEmpty(menuItem))
            return;
        menuItems = JSON.parseArray(menuItem, MenuItem.class);
        newMenuItems = new ArrayList<>();
        // This local list shadows the menuItems field and holds cached categories, not the home
        // menu.
        List<MenuItem> menuItems = SPManager.Companion.getSp().getCategory();
        if (menuItems.size() > 0)
            setTop(menuItems);
        String city = SPManager.Companion.getSp().getCity();
        if (!TextUtils.isEmpty(city)) {
            tvLocationName.setText(city);
        }
        RxBusManager.get().updatePointA(tvLocationName, getContext());
        initData();
        initEvent();
    }

    @Override
    protected void onLocationListener(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // The city is saved so the next launch can show it before location arrives, and the
            // area code is stored as the app's region.
            SPManager.Companion.getSp().putCity(amapLocation.getCity());
            CBApp.getContext().setRegion(amapLocation.getAdCode());
            tvLocationName.setText(amapLocation.getCity());
        }
    }

    private void initEvent() {
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), StoreSearchActivity.class);
                startActivity(intent);
            }
        });
        rlLocation.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), GDSearchMapActivity.class);
            startActivity(intent);
        });
    }

    private void initData() {
        if (getActivity() != null) {
            presenter = new StorePresenterImpl(this, getActivity().getClass().getName());
            presenter.getTopCategory();
        }
    }

    @Override
    public void onSuccess(String path, String mode, boolean isCache, Object data) {
        super.onSuccess(path, mode, isCache, data);
        switch (path) {
            case "caibin/shop/coupon/top-category":
                setTop((List<MenuItem>) data);
                break;
        }
    }

    /**
     * The first home menu item comes first, then the given categories, then the rest of the home
     * menu. For example, menu [Home, A, B] with categories [X, Y] gives [Home, X, Y, A, B].
     * Nothing is built when the home menu is empty. Each call rebuilds the pager, so the server
     * response replaces the cached tabs.
     */
    private void setTop(List<MenuItem> menuItem) {
        newMenuItems.clear();
        if (menuItems.size() > 0) {
            MenuItem menuItem1 = menuItems.get(0);
            newMenuItems.add(menuItem1);
            newMenuItems.addAll(menuItem);
            for (int i = 0; i < menuItems.size(); i++) {
                if (i > 0) {
                    newMenuItems.add(menuItems.get(i));
                }
            }
            initViewPage();
            initTabLayout();
        }
    }

    private void findViews() {
        cvpContent = view.findViewById(R.id.cvpContent);
        xtbView = view.findViewById(R.id.xtbView);
        llRoot = view.findViewById(R.id.llRoot);
        rlLocation = view.findViewById(R.id.rlLocation);
        tvLocationName = view.findViewById(R.id.tvLocationName);
        llSearch = view.findViewById(R.id.llSearch);
    }

    private void initTabLayout() {
        // The tab layout is set to show six tabs at a time.
        xtbView.setxTabDisplayNum(6);
        xtbView.setupWithViewPager(cvpContent);
    }

    private void initViewPage() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // Tab 0 gets a StoreHomeFragment with its whole item as JSON. Type 1 items get a
        // CouponFragment with the item id. All others get a GoodsFragment with INT_ID 1 and the
        // item as JSON.
        for (int i = 0; i < newMenuItems.size(); i++) {
            titles.add(newMenuItems.get(i).getName());
            if (i == 0) {
                StoreHomeFragment fragment = new StoreHomeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("STR_ID", JSON.toJSONString(newMenuItems.get(i)));
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if (newMenuItems.get(i).getType() == 1) {
                CouponFragment fragment = new CouponFragment();
                Bundle bundle = new Bundle();
                bundle.putString("STR_ID", newMenuItems.get(i).getId());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else {
                GoodsFragment fragment = new GoodsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("INT_ID", 1);
                bundle.putString("MENU_STR", JSON.toJSONString(newMenuItems.get(i)));
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        // The child fragment manager ties the tab fragments to this fragment's lifecycle.
        StoreAdapter adapter = new StoreAdapter(getChildFragmentManager(), fragments, titles);
        cvpContent.setAdapter(adapter);
    }
}
