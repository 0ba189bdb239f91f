/*
 * Shows the user's red packets in two tabs, received and sent, each a fragment in a ViewPager,
 * under a header with two label and value pairs. The presenter's single request returns totals
 * through requestData, which stores them and shows the received figures for the first tab.
 * Switching pages rewrites the header from the stored totals, so it shows zeros until the answer
 * arrives.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.map.mvp.RedPagerListContract;
import com.zalnovio.cbds.module.map.mvp.RedPagerListPresenter;
import com.zalnovio.cdbs.domain.bean.response.map.RedBeanNum;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.activity.CBBaseActivity;
import com.zalnovio.libs.common.adapter.BasePagerAdapter;

/**
 * 我的红包- 红包列表
 */
@Route(path = "/map/list")
public class RedPaperListActivity extends CBBaseActivity implements RedPagerListContract.View {

    @BindView(R.id.xtb_view)
    XTabLayout xtbView;
    @BindView(R.id.map_vp)
    ViewPager mapVp;
    @BindView(R.id.received_money)
    TextView receivedMoney;
    @BindView(R.id.send_money)
    TextView sendMoney;
    @BindView(R.id.common_iv_back)
    ImageView ivBack;
    @BindView(R.id.common_tv_title)
    TextView tvTitle;
    @BindView(R.id.received_money_text)
    TextView receivedMoneyText;
    @BindView(R.id.send_money_text)
    TextView sendMoneyText;
    RedPagerListPresenter mPresenter;
    /**
     * Totals from the last answer. They stay 0 until requestData runs and are read again on every
     * page change.
     */
    private double drawTotal, goodLuck, publishTotal;
    private int publishPersonNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_red_list);
        ButterKnife.bind(this);
        mPresenter = new RedPagerListPresenter(this);
        ivBack.setOnClickListener(v -> finish());
        tvTitle.setText("我的红包");
        mPresenter.request();
        initVP();
    }

    private void initVP() {
        // One title per page, indexed by position in getPageTitle, so the titles must stay in the
        // same order as the two fragments.
        String[] title = {"抢到的红包", "我发的红包"};
        BasePagerAdapter mAdapter = new BasePagerAdapter(getSupportFragmentManager(),
                Navigation.getRedListFragment("draw", 1),
                Navigation.getRedListFragment("publish", 2)) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }

        };
        mapVp.setAdapter(mAdapter);
        // With only two pages, this keeps both fragments alive while switching between them.
        mapVp.setOffscreenPageLimit(2);
        xtbView.setupWithViewPager(mapVp);
        // The page listener is added after this call, so the initial header comes from requestData
        // rather than from onPageSelected.
        mapVp.setCurrentItem(0);//初始选中位置
        mapVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows the received total and the best-luck total. Any other page shows
                // the sent total and the number of claimers.
                if (position == 0 || position == 2) {
                    receivedMoneyText.setText("收到的总金额");
                    // String concatenation prints the double in Java's default form, so 12.5 shows
                    // as "12.5" and 12 as "12.0", with no fixed number of decimals.
                    receivedMoney.setText(drawTotal + "");
                    sendMoneyText.setText("累计最佳手气");
                    sendMoney.setText(goodLuck + "");
                } else {
                    receivedMoneyText.setText("发出的总金额");
                    receivedMoney.setText(publishTotal + "");
                    sendMoneyText.setText("领取人数 ");
                    sendMoney.setText(publishPersonNum + "");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void requestData(RedBeanNum bean) {
        drawTotal = bean.getDrawTotal();
        goodLuck = bean.getGoodLuck();
        publishTotal = bean.getPublishTotal();
        publishPersonNum = bean.getPublishPersonNum();
        receivedMoneyText.setText("收到的总金额");
        receivedMoney.setText(drawTotal + "");
        sendMoneyText.setText("累计最佳手气");
        sendMoney.setText(goodLuck + "");
    }
}
