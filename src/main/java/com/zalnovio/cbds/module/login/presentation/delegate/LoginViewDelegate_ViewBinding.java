/*
 * Connects LoginViewDelegate's annotated fields to views found under a source view, and sends
 * clicks on four of those views to onViewClicked. The constructor looks up each required view by
 * id and casts it to the field's type. It keeps the four clickable views in fields so that unbind
 * can remove their listeners. unbind clears the target's fields and those listeners, and may be
 * called only once.
 */
package com.zalnovio.cbds.module.login.presentation.delegate;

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

public class LoginViewDelegate_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run, and serves as the already-cleared marker.
     */
    private LoginViewDelegate target;

    private View cancelPhoneClick;
    private View cancelCodeClick;
    private View codeClick;
    private View loginBtnClick;

    @UiThread
    public LoginViewDelegate_ViewBinding(LoginViewDelegate target, View source) {
        this.target = target;

        target.loginTvTitle = Utils.findRequiredViewAsType(source, R.id.login_tv_title, "field 'loginTvTitle'", TextView.class);
        target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
        View view;
        // Looked up as a plain View first, so one object serves both the typed field and the
        // listener. The description string names the field and the method for the error raised
        // when the id is missing.
        view = Utils.findRequiredView(source, R.id.login_v_cancel_phone, "field 'loginVCancelPhone' and method 'onViewClicked'");
        target.loginVCancelPhone = Utils.castView(view, R.id.login_v_cancel_phone, "field 'loginVCancelPhone'", ImageView.class);
        cancelPhoneClick = view;
        // DebouncingOnClickListener drops rapid repeated taps, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // No cast is needed here because the underline fields are declared as plain View.
        target.loginVPhoneLine = Utils.findRequiredView(source, R.id.login_v_phone_line, "field 'loginVPhoneLine'");
        target.loginEtCode = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'loginEtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_v_cancel_code, "field 'loginVCancelCode' and method 'onViewClicked'");

        target.loginVCancelCode = Utils.castView(view, R.id.login_v_cancel_code, "field 'loginVCancelCode'", ImageView.class);
        cancelCodeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv_code, "field 'loginTvCode' and method 'onViewClicked'");
        target.loginTvCode = Utils.castView(view, R.id.login_tv_code, "field 'loginTvCode'", TextView.class);
        codeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.loginVCodeLine = Utils.findRequiredView(source, R.id.login_v_code_line, "field 'loginVCodeLine'");
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
        loginBtnClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Copying target into a local and nulling the field before clearing makes a second call fail
     * with IllegalStateException rather than touch views that are already null.
     */
    @CallSuper
    @Override
    public void unbind() {
        LoginViewDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginTvTitle = null;
        target.loginEtPhone = null;
        target.loginVCancelPhone = null;
        target.loginVPhoneLine = null;
        target.loginEtCode = null;
        target.loginVCancelCode = null;
        target.loginTvCode = null;
        target.loginVCodeLine = null;
        target.loginBtn = null;

        // Each anonymous listener captures the delegate, so removing the listeners stops the views
        // from keeping the delegate reachable.
        cancelPhoneClick.setOnClickListener(null);
        cancelPhoneClick = null;
        cancelCodeClick.setOnClickListener(null);
        cancelCodeClick = null;
        codeClick.setOnClickListener(null);
        codeClick = null;
        loginBtnClick.setOnClickListener(null);
        loginBtnClick = null;
    }
}
