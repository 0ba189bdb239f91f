/*
 * Shows the user's orders in three tabbed pages (paid, settled, expired) and lets users whose type
 * is not 3 switch between personal and team lists. onCreate inflates the layout, binds the views,
 * styles the status bar and title, then builds two pager adapters up front. A menu on the screen
 * button swaps the pager between those adapters and posts a refresh event. The status field
 * chooses which tab opens first.
 */
package com.zalnovio.cbds.module.mall.presentation.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.event.mall.RefreshPersonEvent;
import com.zalnovio.cdbs.domain.event.mall.RefreshTeamEvent;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.common.adapter.BasePagerAdapter;
import com.zalnovio.libs.widgets.dialog.OrderMenuDialog;
import com.zalnovio.libs.widgets.other.MarqueeTextView;
import com.google.android.material.tabs.TabLayout;

import icepick.State;

import org.greenrobot.eventbus.EventBus;

//我的订单
@Route(path = "/mall/order")
public class OrderActivity extends CBBaseTitleBackActivity {
    /**
     * Filled from intent extras and kept in saved state; status is matched against the
     * order-status codes handed to the page fragments.
     */
    @Autowired
    @State
    String title;
    @Autowired
    @State
    String status;
    @BindView(R.id.order_tab)
    TabLayout orderTab;
    @BindView(R.id.order_vp)
    ViewPager orderVp;
    @BindView(R.id.order_screen)
    TextView orderScreen;
    @BindView(R.id.hot_message)
    MarqueeTextView hotMessage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_order_activity);
        // Binding must follow setContentView so the views exist, and must precede initView, which
        // uses them.
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        inflateBaseView();
        setTitleTxt("我的订单");

        initView();
    }

    private void initView() {
        hotMessage.setMarqueeEnable(true);
        //用户类型不为3时可切换个人、团队订单
        orderScreen.setVisibility(UserCacheUtil.getUserInfo().getUserType() != 3 ? View.VISIBLE : View.GONE);
        // This local array shadows the title field, and both adapters' getPageTitle index it, so
        // each adapter must supply exactly three pages in this order.
        String[] title = new String[]{"已付款", "已结算", "已失效"};
        // Status codes per page: "12" for page 0, "3,14" for page 1 and "13" for page 2; the team
        // adapter below uses the same codes.
        BasePagerAdapter pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(),
                Navigation.getOrderPersonFragment("12"),
                Navigation.getOrderPersonFragment("3,14"),
                Navigation.getOrderPersonFragment("13")) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        };
        // Built eagerly alongside the personal adapter so the menu can swap adapters without
        // creating new fragments each time.
        BasePagerAdapter teamAdapter = new BasePagerAdapter(getSupportFragmentManager(),
                Navigation.getOrderTeamFragment("12"),
                Navigation.getOrderTeamFragment("3,14"),
                Navigation.getOrderTeamFragment("13")) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        };
        orderVp.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page alive once it has been created.
        orderVp.setOffscreenPageLimit(3);
        orderTab.setupWithViewPager(orderVp);

        // The initial tab comes from status: "3,14" selects page 1, "13" selects page 2, and null
        // or any other value stays on page 0. This runs after setupWithViewPager so the tab strip
        // follows the selection.
        if ("3,14".equals(status)) orderVp.setCurrentItem(1);
        else if ("13".equals(status)) orderVp.setCurrentItem(2);

        // Each menu choice resets the title, swaps the pager's adapter and posts an event so
        // subscribed order lists can reload.
        orderScreen.setOnClickListener(view -> OrderMenuDialog.show(orderScreen, new OrderMenuDialog.OnMenuClickListener() {
            @Override
            public void onPersonal() {
                setTitleTxt("我的订单");
                orderVp.setAdapter(pagerAdapter);
                EventBus.getDefault().post(new RefreshPersonEvent());
            }

            @Override
            public void onTeam() {
                setTitleTxt("团队订单");
                orderVp.setAdapter(teamAdapter);
                EventBus.getDefault().post(new RefreshTeamEvent());
            }
        }));
    }
}
