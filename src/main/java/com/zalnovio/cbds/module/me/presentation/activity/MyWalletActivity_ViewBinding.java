/*
 * Binds the wallet screen's views from a layout into fields of a MyWalletActivity and sends clicks
 * on eight of those views to its single onViewClicked handler, then undoes all of it in unbind.
 * The constructor looks each view up by id under a root view, casting where the target field has a
 * specific type. It keeps each clickable view in its own field so that unbind can later detach the
 * listener. unbind clears the target first, so it can run only once; a second call throws.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.mvpbase.widgets.refresh.CustomRefreshLayout;

/**
 * Holds the bound activity until unbind, which also serves as the marker that bindings are still
 * live.
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
    private MyWalletActivity target;

    /**
     * The eight clickable views, kept only so unbind can remove their listeners; the activity
     * itself has fields for four of them.
     */
    private View view7f0909cb;
    private View view7f0909c7;
    private View view7f0909c4;
    private View view7f0909c2;
    private View view7f0904c3;
    private View view7f0904c4;
    private View view7f090959;
    private View view7f090801;

    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        // Uses the window's decor view as the root, so every id lookup searches the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent or the view is not of the given class,
        // and the quoted text names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", CustomRefreshLayout.class);
        target.tvWalletAmount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_amount, "field 'tvWalletAmount'", TextView.class);
        target.tvWalletProfit = Utils.findRequiredViewAsType(source, R.id.tv_wallet_profit, "field 'tvWalletProfit'", TextView.class);
        // A view that is both a field and a click source is found once and then cast, so a single
        // lookup serves both uses; the description names both for the error message.
        view = Utils.findRequiredView(source, R.id.tv_wallet_withdraw, "field 'tvWalletWithdraw' and method 'onViewClicked'");
        target.tvWalletWithdraw = Utils.castView(view, R.id.tv_wallet_withdraw, "field 'tvWalletWithdraw'", TextView.class);
        view7f0909cb = view;
        // Every listener passes the clicked view through, so onViewClicked tells the sources apart
        // by view id; the debouncing base drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWalletOneself = Utils.findRequiredViewAsType(source, R.id.tv_wallet_oneself, "field 'tvWalletOneself'", TextView.class);
        target.tvWalletTeam = Utils.findRequiredViewAsType(source, R.id.tv_wallet_team, "field 'tvWalletTeam'", TextView.class);
        target.tvWalletTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_wallet_today_income, "field 'tvWalletTodayIncome'", TextView.class);
        target.tvWalletYesterdayIncome = Utils.findRequiredViewAsType(source, R.id.tv_wallet_yesterday_income, "field 'tvWalletYesterdayIncome'", TextView.class);
        target.mtvWalletThisMonthIncome = Utils.findRequiredViewAsType(source, R.id.mtv_wallet_this_month_income, "field 'mtvWalletThisMonthIncome'", TextView.class);
        target.tvWalletPreMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_wallet_pre_month_income, "field 'tvWalletPreMonthIncome'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wallet_red_layout, "field 'tvWalletRedLayout' and method 'onViewClicked'");
        target.tvWalletRedLayout = Utils.castView(view, R.id.tv_wallet_red_layout, "field 'tvWalletRedLayout'", TextView.class);
        view7f0909c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wallet_order_layout, "field 'tvWalletOrderLayout' and method 'onViewClicked'");
        target.tvWalletOrderLayout = Utils.castView(view, R.id.tv_wallet_order_layout, "field 'tvWalletOrderLayout'", TextView.class);
        view7f0909c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wallet_bill_layout, "field 'tvWalletBillLayout' and method 'onViewClicked'");
        target.tvWalletBillLayout = Utils.castView(view, R.id.tv_wallet_bill_layout, "field 'tvWalletBillLayout'", TextView.class);
        view7f0909c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two fields are plain View, so no cast step is needed.
        target.vWalletOneself = Utils.findRequiredView(source, R.id.vWalletOneself, "field 'vWalletOneself'");
        target.vWalletTeam = Utils.findRequiredView(source, R.id.vWalletTeam, "field 'vWalletTeam'");
        // From here on, the views only get a click listener and are not stored on the activity.
        view = Utils.findRequiredView(source, R.id.ll_wallet_oneself, "method 'onViewClicked'");
        view7f0904c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wallet_team, "method 'onViewClicked'");
        view7f0904c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvWithdrawRecord, "method 'onViewClicked'");
        view7f090959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBill, "method 'onViewClicked'");
        view7f090801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWalletActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the field work makes a repeated call hit the check above.
        this.target = null;

        // Drops the activity's references to the views it was given.
        target.refreshLayout = null;
        target.tvWalletAmount = null;
        target.tvWalletProfit = null;
        target.tvWalletWithdraw = null;
        target.tvWalletOneself = null;
        target.tvWalletTeam = null;
        target.tvWalletTodayIncome = null;
        target.tvWalletYesterdayIncome = null;
        target.mtvWalletThisMonthIncome = null;
        target.tvWalletPreMonthIncome = null;
        target.tvWalletRedLayout = null;
        target.tvWalletOrderLayout = null;
        target.tvWalletBillLayout = null;
        target.vWalletOneself = null;
        target.vWalletTeam = null;

        // Detaches each listener, since every one captures the activity, and then drops the held
        // view.
        view7f0909cb.setOnClickListener(null);
        view7f0909cb = null;
        view7f0909c7.setOnClickListener(null);
        view7f0909c7 = null;
        view7f0909c4.setOnClickListener(null);
        view7f0909c4 = null;
        view7f0909c2.setOnClickListener(null);
        view7f0909c2 = null;
        view7f0904c3.setOnClickListener(null);
        view7f0904c3 = null;
        view7f0904c4.setOnClickListener(null);
        view7f0904c4 = null;
        view7f090959.setOnClickListener(null);
        view7f090959 = null;
        view7f090801.setOnClickListener(null);
        view7f090801 = null;
    }
}
