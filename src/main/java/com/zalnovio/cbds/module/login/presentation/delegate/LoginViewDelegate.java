/*
 * Wires the login screen's views to a LoginPresenter. The constructor binds the views through
 * ButterKnife, builds the tappable agreement text and installs focus and text listeners. When the
 * user cache check returns true, it also locks the phone field for binding. Text listeners keep
 * the login button enabled only while both fields hold text, clicks pass the phone and code
 * strings to the presenter, and the presenter drives the code button through setCodeBtnStatus.
 * onDestroy should be called once at teardown; after it the bound fields are null.
 */
package com.zalnovio.cbds.module.login.presentation.delegate;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.login.mvp.LoginPresenter;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.router.Navigation;

public class LoginViewDelegate {

    @BindView(R.id.login_tv_title)
    TextView loginTvTitle;
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_v_cancel_phone)
    ImageView loginVCancelPhone;
    @BindView(R.id.login_v_phone_line)
    View loginVPhoneLine;
    @BindView(R.id.login_et_code)
    EditText loginEtCode;
    @BindView(R.id.login_v_cancel_code)
    ImageView loginVCancelCode;
    @BindView(R.id.login_v_code_line)
    View loginVCodeLine;
    @BindView(R.id.login_btn)
    TextView loginBtn;

    @BindView(R.id.login_tv_code)
    TextView loginTvCode;

    /**
     * Not bound by ButterKnife: the caller supplies it, and clearing the bindings leaves it
     * untouched.
     */
    TextView loginTvContract;

    private Activity activity;

    private Unbinder unbinder;
    private LoginPresenter loginPresenter;

    public LoginViewDelegate(TextView loginTvContract, View rootView, String title, LoginPresenter loginPresenter, Activity activity) {
        // Binding must come first, because every bound field used below stays null until this call
        // fills it.
        unbinder = ButterKnife.bind(this, rootView);
        this.loginTvContract = loginTvContract;
        this.loginPresenter = loginPresenter;
        this.activity = activity;
        loginTvTitle.setText(title);
        String contractHint = rootView.getResources().getString(R.string.agreement);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(contractHint);
        // The span offsets are fixed, so the agreement string must have at least 16 characters or
        // setSpan throws. The first link covers characters 5 through 14, the second runs from 16
        // to the end, and character 15 stays unlinked.
        spannableStringBuilder.setSpan(new TextViewSpan1(), 5, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new TextViewSpan2(), 16, (contractHint).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.loginTvContract.setText(spannableStringBuilder);
        // Without LinkMovementMethod, taps never reach the ClickableSpan onClick callbacks.
        this.loginTvContract.setMovementMethod(LinkMovementMethod.getInstance());
        initListeners();
        // The listeners are attached before this block, so setText fires the phone watcher and
        // makes the clear icon visible. Hiding it afterwards keeps it hidden while the field is
        // locked.
        if (UserCacheUtil.checkIsLoginWithoutJump()) {
            loginEtPhone.setText(UserCacheUtil.getUserInfo().getMobile());
            loginEtPhone.setEnabled(false);
            loginEtPhone.setFocusable(false);
            loginVCancelPhone.setVisibility(View.INVISIBLE);
            loginBtn.setText("绑定");
        }
    }

    /**
     * Each field gets two listeners: focus recolors its underline (colorPrimary when focused, line
     * otherwise), and a text change refreshes the login button and that field's clear icon.
     */
    private void initListeners() {
        loginEtPhone.setOnFocusChangeListener((v, hasFocus) -> loginVPhoneLine.setBackgroundResource(hasFocus ? R.color.colorPrimary : R.color.line));
        loginEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textChanged();
                // The clear icon shows only when there is something to clear: "" gives INVISIBLE
                // and "1" gives VISIBLE.
                loginVCancelPhone.setVisibility(TextUtils.isEmpty(loginEtPhone.getText().toString()) ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        loginEtCode.setOnFocusChangeListener((v, hasFocus) -> loginVCodeLine.setBackgroundResource(hasFocus ? R.color.colorPrimary : R.color.line));
        loginEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textChanged();
                loginVCancelCode.setVisibility(TextUtils.isEmpty(loginEtCode.getText().toString()) ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Example: phone "13800000000" with an empty code disables the button, and typing one code
     * digit enables it. Only emptiness is checked here, not content.
     */
    private void textChanged() {
        loginBtn.setEnabled(!TextUtils.isEmpty(loginEtPhone.getText().toString()) && !TextUtils.isEmpty(loginEtCode.getText().toString()));
    }

    /**
     * Unbinding nulls the bound views and throws IllegalStateException if repeated, so this must
     * run only once. The presenter is shut down after the views are released.
     */
    public void onDestroy() {
        unbinder.unbind();
        loginPresenter.onDestroy();
    }

    @OnClick({R.id.login_btn, R.id.login_tv_code, R.id.login_v_cancel_code, R.id.login_v_cancel_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                // The raw field text is passed unchecked; the button's enabled state is the only
                // guard that both fields are non-empty.
                loginPresenter.phoneLogin(loginEtPhone.getText().toString(), loginEtCode.getText().toString());
                break;
            case R.id.login_tv_code:
                loginPresenter.phoneCode(loginEtPhone.getText().toString());
                break;
            case R.id.login_v_cancel_code:
                // Setting empty text fires the watcher, which disables the login button and hides
                // this icon.
                loginEtCode.setText("");
                break;
            case R.id.login_v_cancel_phone:
                loginEtPhone.setText("");
                break;
        }
    }

    /**
     * The null check makes calls that arrive after onDestroy do nothing, since unbinding sets
     * loginTvCode to null.
     */
    public void setCodeBtnStatus(boolean enabled, String text) {
        if (null != loginTvCode) {
            loginTvCode.setText(text);
            loginTvCode.setEnabled(enabled);
        }
    }


    /**
     * Makes the highlight drawn behind a tapped span transparent.
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(view.getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * Opens the user agreement page through Navigation. Skipping super.updateDrawState leaves out
     * the default link color and underline, so only the fixed color is applied.
     */
    private class TextViewSpan1 extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#E20049"));
        }

        @Override
        public void onClick(View widget) {
            Navigation.navigateToWeb("http://m.shop.example/static/UserProtocol.html", "详情");
            avoidHintColor(widget);
        }
    }

    /**
     * Same as TextViewSpan1, but opens the privacy policy page instead.
     */
    private class TextViewSpan2 extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#E20049"));
        }

        @Override
        public void onClick(View widget) {
            Navigation.navigateToWeb("http://m.shop.example/static/privacy_agreement.html", "隐私政策");
            avoidHintColor(widget);
        }
    }
}
