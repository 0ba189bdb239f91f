/*
 * Shows the user's wallet: the balance, total earnings, and four income figures from either the
 * oneself tab or the team tab. initView creates the presenter with the cached user's uuid and
 * sends a request, and pull-to-refresh sends it again. Results come back through
 * getBanlanceSuccses and getStatisticsSuccese, and each of them dismisses the loading dialog.
 * isBindAliPay decides whether the withdraw button opens withdrawal or account binding.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.me.mvp.MyWalletContract;
import com.zalnovio.cbds.module.me.mvp.MyWalletPresenter;
import com.zalnovio.cbds.module.statistics.view.BillActivity;
import com.zalnovio.cbds.module.statistics.view.OrderCenterActivity;
import com.zalnovio.cbds.module.statistics.view.WithdrawCenterActivity;
import com.zalnovio.cbds.utils.comm.BillUtil;
import com.zalnovio.cbds.utils.comm.StatusBarUtil;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.user.MineBanlanceBean;
import com.zalnovio.cdbs.domain.bean.response.user.MineStatisticsBean;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.mvpbase.widgets.refresh.CustomRefreshLayout;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.util.DoubleUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import icepick.State;

@Route(path = "/me_my_invite/wallet")
public class MyWalletActivity extends CBBaseTitleBackActivity implements MyWalletContract.View {


    @BindView(R.id.mtv_wallet_this_month_income)
    TextView mtvWalletThisMonthIncome;
    @BindView(R.id.tv_wallet_amount)
    TextView tvWalletAmount;
    @BindView(R.id.tv_wallet_withdraw)
    TextView tvWalletWithdraw;
    @BindView(R.id.tv_wallet_red_layout)
    TextView tvWalletRedLayout;
    @BindView(R.id.tv_wallet_bill_layout)
    TextView tvWalletBillLayout;
    @BindView(R.id.tv_wallet_order_layout)
    TextView tvWalletOrderLayout;
    @BindView(R.id.tv_wallet_profit)
    TextView tvWalletProfit;
    @BindView(R.id.tv_wallet_oneself)
    TextView tvWalletOneself;
    @BindView(R.id.tv_wallet_team)
    TextView tvWalletTeam;
    @BindView(R.id.tv_wallet_yesterday_income)
    TextView tvWalletYesterdayIncome;
    @BindView(R.id.tv_wallet_pre_month_income)
    TextView tvWalletPreMonthIncome;
    @BindView(R.id.tv_wallet_today_income)
    TextView tvWalletTodayIncome;
    private MyWalletPresenter mPresenter;
    @BindView(R.id.refresh_layout)
    CustomRefreshLayout refreshLayout;

    /**
     * Package-private so the companion injector and state classes can assign it: they read it from
     * the intent extra of the same name and keep it in saved instance state.
     */
    @Autowired
    @State
    boolean isBindAliPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        // The loading dialog is shown before the first request, and a success callback dismisses
        // it.
        showDialog();
        inflateBaseView();
        initView();


    }

    @BindView(R.id.vWalletOneself)
    View vWalletOneself;
    @BindView(R.id.vWalletTeam)
    View vWalletTeam;

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        setTitleTxt("钱包");

        String uuid = UserCacheUtil.getUserInfo().getUuid();


        mPresenter = new MyWalletPresenter(this, uuid);
        mPresenter.request();

        // Only pull-to-refresh is enabled. The indicator is closed right after the request is
        // sent, not when the data arrives.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.request();
                refreshLayout.finishRefresh();
            }
        });
    }


    /**
     * One handler serves every listed id and branches on the clicked view's id.
     */
    @OnClick({R.id.tvWithdrawRecord,R.id.ll_wallet_oneself, R.id.ll_wallet_team, R.id.tv_wallet_withdraw, R.id.tv_wallet_red_layout, R.id.tv_wallet_order_layout,R.id.tvBill, R.id.tv_wallet_bill_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvWithdrawRecord:
                startActivity(new Intent(this, WithdrawCenterActivity.class));
                break;
            case R.id.tvBill:
                startActivity(new Intent(this, OrderCenterActivity.class));
                break;
            case R.id.ll_wallet_oneself:
                tvWalletOneself.setTextColor(getResources()
                        .getColor(R.color.color_333333));
                tvWalletTeam.setTextColor(getResources()
                        .getColor(R.color.color_999999));
                // Argument 1 requests statistics for the oneself tab and 2 for the team tab. Each
                // branch swaps the tab text colours, shows the matching underline view and shows
                // the dialog until the result arrives.
                mPresenter.requestStatistics(1);

                vWalletOneself.setVisibility(View.VISIBLE);
                vWalletTeam.setVisibility(View.GONE);

                showDialog();
                break;
            case R.id.ll_wallet_team:
                mPresenter.requestStatistics(2);
                tvWalletTeam.setTextColor(getResources()
                        .getColor(R.color.color_333333));
                tvWalletOneself.setTextColor(getResources()
                        .getColor(R.color.color_999999));

                vWalletOneself.setVisibility(View.GONE);
                vWalletTeam.setVisibility(View.VISIBLE);
                showDialog();
                break;
            case R.id.tv_wallet_withdraw:
                // Without a bound account the user is sent to binding first; the true argument is
                // passed through to that screen.
                if (isBindAliPay) {
                    Navigation.navigateToWithdraw(null);
                } else {
                    Navigation.navigateToBindAlipay(true);
                }
                break;
            case R.id.tv_wallet_red_layout:
                Navigation.navigateToRedList();
                break;
            case R.id.tv_wallet_order_layout:
                startActivity(new Intent(this, BillActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void getBanlanceSuccses(MineBanlanceBean banlanceBean) {
        dismissDialog();

        // The balance is formatted by BillUtil.Tof2 behind a label, and the earnings by
        // DoubleUtil.getString with a currency unit suffix.
        tvWalletAmount.setText( "零钱："+ BillUtil.Tof2(banlanceBean.getBalance()));
        tvWalletProfit.setText("累计收益："+ DoubleUtil.getString(banlanceBean.getEarnAmount()) +"元");
    }

    @Override
    public void getStatisticsSuccese(MineStatisticsBean banlanceBean) {
        dismissDialog();
        // Each amount is converted to double and formatted by DoubleUtil.format. The today field
        // shows getTotalFutureAmount, and the other three fields show the yesterday, current-month
        // and previous-month amounts.
        tvWalletTodayIncome.setText(
                DoubleUtil.format(banlanceBean.getTotalFutureAmount().doubleValue())+ "");
        tvWalletYesterdayIncome.setText(
                DoubleUtil.format(banlanceBean.getYesterdayFutureAmount().doubleValue()) + "");
        mtvWalletThisMonthIncome.setText(
                DoubleUtil.format(banlanceBean.getCurrenMouthFutureAmount().doubleValue()) + "");
        tvWalletPreMonthIncome.setText(
                DoubleUtil.format(banlanceBean.getPreMouthFutureAmount().doubleValue()) + "");
    }

}
