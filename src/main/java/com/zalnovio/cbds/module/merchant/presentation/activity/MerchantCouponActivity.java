/*
 * Shows a shop's coupons in two tabs, on sale and sold out, each a fragment from Navigation built
 * for shopId, with a TabLayout driven by a ViewPager. shopId comes in as an Intent extra and is
 * kept across recreation. It must hold its value before initView runs, because both fragments
 * receive it when they are created. A "new" button, shown only on the first tab, opens a centered
 * SelectTypePop for the shop.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.merchant.presentation.pop.SelectTypePop;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.common.adapter.BasePagerAdapter;
import com.google.android.material.tabs.TabLayout;

import icepick.State;

/**
 * Description:优惠券列表
 */
@Route(path = "/merchant/coupon")
public class MerchantCouponActivity extends CBBaseTitleBackActivity {
    @BindView(R.id.coupon_tab)
    TabLayout couponTab;
    @BindView(R.id.coupon_vp)
    ViewPager couponVp;
    @BindView(R.id.coupon_new)
    TextView couponNew;

    @Autowired
    @State
    long shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_coupon);
        ButterKnife.bind(this);
        inflateBaseView();
        setTitleTxt("商品管理");
        initView();
    }

    private void initView() {
        // Titles follow the fragment order, so position 0 is "onsale" and position 1 is "soldout".
        String[] title = new String[]{"在售", "下架"};
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), Navigation.getCouponFragment("onsale",shopId), Navigation.getCouponFragment("soldout",shopId)) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        };
        couponVp.setAdapter(adapter);
        // A limit equal to the tab count, 2, keeps both fragments alive while switching tabs.
        couponVp.setOffscreenPageLimit(title.length);
        couponTab.setupWithViewPager(couponVp);

        couponVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                if (i == 0){
                    couponNew.setVisibility(View.VISIBLE);
                }else {
                    couponNew.setVisibility(View.GONE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        couponNew.setOnClickListener(v -> {
            // shopId is read at tap time, and setOutSideDismiss(false) keeps the pop open when the
            // user touches outside it.
            new SelectTypePop(this,shopId).setPopupGravity(Gravity.CENTER)
                    .setOutSideDismiss(false)
                    .showPopupWindow();
        });

    }

}
