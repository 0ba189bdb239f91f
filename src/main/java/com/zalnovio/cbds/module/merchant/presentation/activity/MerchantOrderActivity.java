/*
 * Shows a shop's order center as three tabs: paid, redeemed and refund/after-sale. Each tab is a
 * fragment from Navigation.getOrderFragment for the same shopId, and pos chooses the tab shown
 * first. Both fields are the ones written by the ARouter injector from intent extras and by the
 * Icepick state class.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.utils.comm.StatusBarUtil;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.common.adapter.BasePagerAdapter;
import com.google.android.material.tabs.TabLayout;

import icepick.State;

@Route(path = "/merchant/order")
public class MerchantOrderActivity extends CBBaseTitleBackActivity {

    @Autowired
    @State
    long shopId;
    @BindView(R.id.order_tab)
    TabLayout orderTab;
    @BindView(R.id.order_vp)
    ViewPager orderVp;
    @Autowired
    @State
    int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_order);
        ButterKnife.bind(this);
        inflateBaseView();
        setTitleTxt("订单中心");
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        initView();
    }

    private void initView() {
        String[] title = new String[]{"已支付", "已核销", "退款/售后"};
        // The fragments are in the same order as the title array, so tab index 0, 1 and 2 maps to
        // paid, redeemed and refund/after-sale.
        BasePagerAdapter orderPa = new BasePagerAdapter(getSupportFragmentManager(), Navigation.getOrderFragment("pay", shopId), Navigation.getOrderFragment("used", shopId), Navigation.getOrderFragment("refuned", shopId)) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        };
        orderVp.setAdapter(orderPa);
        // A limit of 3 keeps every page alive, so switching tabs does not recreate the fragments.
        orderVp.setOffscreenPageLimit(title.length);

        orderTab.setupWithViewPager(orderVp);

        // ViewPager clamps an out-of-range index, so a pos of 5 opens the last tab and a negative
        // pos opens the first.
        orderVp.setCurrentItem(pos);

    }
}
