/*
 * Connects WithdrawActivity's annotated fields to the views in its layout, and routes four views'
 * clicks to the activity's handler methods. The constructor looks up each view by id, stores it in
 * the target's field, and attaches a debouncing listener where a handler exists. The four
 * clickable views are also kept here so unbind can detach their listeners. Unbind reverses the
 * bindings and may be called only once.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value means the bindings are already
     * gone.
     */
    private WithdrawActivity target;

    /**
     * Each of these four fields holds one clickable view, so unbind can remove its listener even
     * when the activity has no field for that view.
     */
    private View view7f0904d8;

    private View view7f090a3e;

    private View view7f090a3a;

    private View view7f090a3c;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has the wrong type. The quoted
        // description names the field in that error.
        target.withdrawTvName = Utils.findRequiredViewAsType(source, R.id.withdraw_tv_name, "field 'withdrawTvName'", EditText.class);
        target.withdrawTvId = Utils.findRequiredViewAsType(source, R.id.withdraw_tv_id, "field 'withdrawTvId'", EditText.class);
        target.withdrawEt = Utils.findRequiredViewAsType(source, R.id.withdraw_et, "field 'withdrawEt'", EditText.class);
        target.withdrawTvBalance = Utils.findRequiredViewAsType(source, R.id.withdraw_tv_balance, "field 'withdrawTvBalance'", TextView.class);
        target.loginEtCode = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'loginEtCode'", EditText.class);
        target.loginVCancelCode = Utils.findRequiredViewAsType(source, R.id.login_v_cancel_code, "field 'loginVCancelCode'", ImageView.class);
        // This view is both a field and a click target. It is found once, cast for the field, and
        // then given the listener.
        view = Utils.findRequiredView(source, R.id.login_tv_code, "field 'loginTvCode' and method 'smsCode'");
        target.loginTvCode = Utils.castView(view, R.id.login_tv_code, "field 'loginTvCode'", TextView.class);
        view7f0904d8 = view;
        // DebouncingOnClickListener drops repeat clicks that fire in quick succession, so one tap
        // triggers one SMS request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.smsCode();
            }
        });
        target.withDrawTop = Utils.findRequiredViewAsType(source, R.id.with_draw_top, "field 'withDrawTop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.withdraw_tv_edit, "field 'withDrawTvEdit' and method 'editAliAccount'");
        target.withDrawTvEdit = Utils.castView(view, R.id.withdraw_tv_edit, "field 'withDrawTvEdit'", TextView.class);
        view7f090a3e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editAliAccount();
            }
        });
        // The confirm button and the withdraw-all link have no field in the activity. Only the
        // fields here keep a reference to them.
        view = Utils.findRequiredView(source, R.id.withdraw_btn_sure, "method 'onViewClicked'");
        view7f090a3a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.withdraw_tv_all, "method 'withdrawAll'");
        view7f090a3c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.withdrawAll();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawActivity target = this.target;
        // target is read into a local variable and then nulled, so a second unbind call fails with
        // this exception instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to its views.
        target.withdrawTvName = null;
        target.withdrawTvId = null;
        target.withdrawEt = null;
        target.withdrawTvBalance = null;
        target.loginEtCode = null;
        target.loginVCancelCode = null;
        target.loginTvCode = null;
        target.withDrawTop = null;
        target.withDrawTvEdit = null;

        // Removing each listener stops the view from keeping the anonymous listener, and through
        // it the activity, reachable.
        view7f0904d8.setOnClickListener(null);
        view7f0904d8 = null;
        view7f090a3e.setOnClickListener(null);
        view7f090a3e = null;
        view7f090a3a.setOnClickListener(null);
        view7f090a3a = null;
        view7f090a3c.setOnClickListener(null);
        view7f090a3c = null;
    }
}
