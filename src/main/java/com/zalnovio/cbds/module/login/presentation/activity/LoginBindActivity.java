/*
 * Screen for the route /login/phone/bind that builds a LoginPresenter from the routed login type,
 * the third-party login info and the intercept event. It then hands the presenter and the bound
 * phone and contract views to a LoginViewDelegate, and the cached login check picks the title and
 * the delegate label. The presenter calls back loginSuccess and setCodeBtnStatus, so the views and
 * the delegate must already exist by then.
 */
package com.zalnovio.cbds.module.login.presentation.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.login.mvp.LoginContract;
import com.zalnovio.cbds.module.login.mvp.LoginPresenter;
import com.zalnovio.cbds.module.login.presentation.delegate.LoginViewDelegate;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.event.IInterceptEvent;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.third.sharelib.ThirdPartyLoginInfo;

import icepick.State;

@Route(path = "/login/phone/bind")
public class LoginBindActivity extends CBBaseTitleBackActivity implements LoginContract.View {

    @BindView(R.id.login_ll_phone)
    LinearLayout loginLlPhone;
    @BindView(R.id.login_tv_contract)
    TextView loginTvContract;

    /**
     * Filled from the route extras and kept across recreation by the paired state class; it must
     * be set before onCreate builds the presenter from it.
     */
    @Autowired
    @State
    String loginType;
    @Autowired
    @State
    ThirdPartyLoginInfo third;

    private LoginPresenter loginPresenter;
    private LoginViewDelegate loginViewDelegate;

    @Autowired(name = "POSTCARD_EVENT")
    @State
    IInterceptEvent mEvent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_bind);
        setDarkStatusBar();

        // Binding must run before the delegate is built, otherwise the delegate would receive null
        // views.
        ButterKnife.bind(this);

        inflateBaseView();

        loginPresenter = new LoginPresenter(this, third, loginType);

        loginPresenter.setInterceptEvent(mEvent);

        // When this check returns true, the screen gets the bind-authorization title and the
        // verification-code label; otherwise it gets the login title with the bind-phone label.
        if (UserCacheUtil.checkIsLoginWithoutJump()) {
            setTitleTxt("绑定授权");
            loginViewDelegate = new LoginViewDelegate(loginTvContract, loginLlPhone,
                    "验证码", loginPresenter, this);
        } else {
            setTitleTxt("登录");
            loginViewDelegate = new LoginViewDelegate(loginTvContract, loginLlPhone,
                    "绑定手机号", loginPresenter, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginViewDelegate.onDestroy();
    }

    @Override
    public void loginSuccess() {
        ActivityUtils.finishActivity(LoginMainActivity.class);
        finish();
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    @Override
    public void setCodeBtnStatus(boolean b, String s) {
        loginViewDelegate.setCodeBtnStatus(b, s);
    }
}
