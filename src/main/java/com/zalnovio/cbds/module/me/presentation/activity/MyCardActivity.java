/*
 * Displays the user's cards in three tabs. A custom toolbar is set up with a working back button
 * and the more icon hidden. A ViewPager holds three fragments from Navigation.getCardFragment,
 * requested with "paid", "used" and "invalid", and an XTabLayout takes its tab labels from the
 * pager adapter.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.utils.comm.StatusBarUtil;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.common.adapter.BasePagerAdapter;

/**
 * 我的卡券
 */
@Route(path = "/card/mine")
public class MyCardActivity extends CBBaseTitleBackActivity {

    @BindView(R.id.card_tab)
    XTabLayout cardTab;
    @BindView(R.id.card_vp)
    ViewPager cardVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        ButterKnife.bind(this);
        // Sets the status bar style for this screen with white as its colour.
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        findViewById(R.id.rlCommToolbarBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The more icon is hidden on this screen.
        findViewById(R.id.ivInfoMore).setVisibility(View.GONE);
        TextView tvTitle = findViewById(R.id.tvCommToolbarTitle);
        tvTitle.setText("我的卡券");

        inflateBaseView();

        initView();
    }

    private void initView() {
        // The titles are index-aligned with the fragment order below. getPageTitle indexes this
        // array directly, so adding a fragment without a matching title throws
        // ArrayIndexOutOfBoundsException.
        String[] title = {"待使用", "已核销", "已退款"};
        BasePagerAdapter adapter =
                new BasePagerAdapter(getSupportFragmentManager(), Navigation.getCardFragment("paid"),
                        Navigation.getCardFragment("used"), Navigation.getCardFragment("invalid")) {
                    @Override
                    public @Nullable
                    CharSequence getPageTitle(int position) {
                        return title[position];
                    }
                };
        cardVp.setAdapter(adapter);
        // A limit of 3 keeps both neighbouring pages around, so all three fragments stay alive
        // once created.
        cardVp.setOffscreenPageLimit(title.length);
        // Called after setAdapter, so the tabs are built from the adapter's page titles.
        cardTab.setupWithViewPager(cardVp);
    }

}
