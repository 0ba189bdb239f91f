/*
 * Main login screen at the route /login/phone: it builds a LoginPresenter carrying the routed
 * intercept event and wires a LoginViewDelegate over the phone and contract views. Clicks on the
 * taobao and weixin buttons go to the presenter, and the back button finishes the screen. The
 * activity registers itself in BaseAtyContainer on create and removes itself on destroy, which
 * lets the double-back exit close every registered activity. The presenter's loginSuccess callback
 * closes the screen and posts a RefreshMapEvent.
 */
package com.zalnovio.cbds.module.login.presentation.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.comm.BaseAtyContainer;
import com.zalnovio.cbds.module.login.mvp.LoginContract;
import com.zalnovio.cbds.module.login.mvp.LoginPresenter;
import com.zalnovio.cbds.module.login.presentation.delegate.LoginViewDelegate;
import com.zalnovio.cdbs.domain.event.IInterceptEvent;
import com.zalnovio.cdbs.domain.event.map.RefreshMapEvent;
import com.zalnovio.libs.common.activity.CBBaseBackActivity;

import icepick.State;

import org.greenrobot.eventbus.EventBus;

/**
 * 主登录页面
 **/
@Route(path = "/login/phone")
public class LoginMainActivity extends CBBaseBackActivity implements LoginContract.View {

    @BindView(R.id.login_ll_phone)
    LinearLayout loginLlPhone;
    @BindView(R.id.login_tv_contract)
    TextView loginTvContract;

    private LoginPresenter loginPresenter;
    private LoginViewDelegate loginViewDelegate;

    @Autowired(name = "POSTCARD_EVENT")
    @State
    IInterceptEvent mEvent;


    /**
     * Time of the last back press that showed the hint. Because it starts at 0, the first press
     * always shows the hint.
     */
    long mExitTime;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_main);
        setDarkStatusBar();

        ButterKnife.bind(this);

        loginPresenter = new LoginPresenter(this);

        // The presenter must exist before it receives the event and before the delegate, which
        // takes the presenter as an argument.
        loginPresenter.setInterceptEvent(mEvent);

        loginViewDelegate = new LoginViewDelegate(loginTvContract, loginLlPhone,
                "手机号快捷登录", loginPresenter, this);

        BaseAtyContainer.getInstance().addActivity(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any loading indicator each time the screen comes back to the foreground.
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginViewDelegate.onDestroy();
        BaseAtyContainer.getInstance().removeActivity(this);
    }

    @OnClick({R.id.login_btn_taobao, R.id.login_btn_weixin, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.login_btn_taobao:
                loginPresenter.thirdLogin("taobao");
                break;
            case R.id.login_btn_weixin:
                loginPresenter.thirdLogin("weixin");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press goes to exit; key-repeat events fall through to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Two presses within 2000 ms exit. A press at 10000 shows the hint and stores 10000; a
        // press at 11500 (gap 1500) closes everything and ends the process, while one at 12500
        // (gap 2500) only shows the hint again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            BaseAtyContainer.getInstance().finishAllActivity();
            finish();
            System.exit(0);
        }
    }

    @Override
    public void loginSuccess() {
        dismissLoading();
        finish();
        // Other EventBus subscribers learn of the login through this event. The transition call
        // must follow finish to affect this exit.
        EventBus.getDefault().post(new RefreshMapEvent());
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    @Override
    public void setCodeBtnStatus(boolean b, String s) {
        loginViewDelegate.setCodeBtnStatus(b, s);
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }
}
