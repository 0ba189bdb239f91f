/*
 * Drives the login screen: validates phone input, requests SMS codes behind a 90-second resend
 * lock, and logs in by SMS code, WeChat authorization or a one-click token through
 * ILoginRepository. Requests go through RxRetroHttp.composeRequest and CBApiObserver, and
 * successful logins end in loginSuccess, except the binding branch of phoneLogin, which closes the
 * screen. The resend lock is shared by mIsCount, two CountDownTimers and the freeze time in
 * PhoneCodeCacheUtil, which the constructor uses to resume a running lock. onDestroy should be
 * called when the view goes away so the timers stop updating it.
 */
package com.zalnovio.cbds.module.login.mvp;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalnovio.cbds.module.login.data.repository.ILoginRepository;
import com.zalnovio.cbds.module.login.data.repository.LoginRepositoryImpl;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.util.cache.CircleCacheUtil;
import com.zalnovio.cdbs.common.util.cache.PhoneCodeCacheUtil;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.location.City;
import com.zalnovio.cdbs.domain.bean.response.login.LoginInfo;
import com.zalnovio.cdbs.domain.event.InterceptJumpEvent;
import com.zalnovio.cdbs.domain.event.circle.RefreshEvent;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.cdbs.rxretrofit.exception.ApiException;
import com.zalnovio.libs.common.api.CBApiObserver;
import com.zalnovio.libs.third.sharelib.ThirdPartyApi;
import com.zalnovio.libs.third.sharelib.ThirdPartyLoginInfo;

import java.util.Locale;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends LoginContract.Presenter {

    private ILoginRepository mRepository;

    /**
     * Counts 90 seconds in 1-second ticks; each tick shows whole seconds left, e.g. 45300 ms
     * remaining shows 45.
     */
    private CountDownTimer mCodeTimer = new CountDownTimer(90 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mView.setCodeBtnStatus(false, String.format(Locale.getDefault(),
                    "%d秒后可再次发送", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Unlocks sending, restores the button label and clears the stored freeze so a new
            // presenter does not resume it.
            mIsCount = false;
            mView.setCodeBtnStatus(true, "获取验证码");
            PhoneCodeCacheUtil.clearCodeFreeze();
        }
    };

    /**
     * True while a countdown runs; phoneCode refuses to send while it is set.
     */
    private boolean mIsCount;

    private CountDownTimer mResumeTimer;

    public LoginPresenter(LoginContract.View view) {
        super(view);
        mRepository = new LoginRepositoryImpl();

        // The stored value counts as seconds already elapsed of the 90-second lock: 30 resumes a
        // 60-second timer, while 0 or 90 and above leave mIsCount false.
        int time = PhoneCodeCacheUtil.getCodeFreezeSecond();
        if (time > 0 && time < 90) {
            mResumeTimer = new CountDownTimer((90 - time) * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Delegates to mCodeTimer's callbacks so label and unlock logic live in one
                    // place; mCodeTimer itself is not started.
                    mCodeTimer.onTick(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    mCodeTimer.onFinish();
                }
            }.start();
            mIsCount = true;
        }
    }

    /**
     * With a non-empty loginType, phoneLogin binds this account through thirdBind instead of a
     * plain SMS login.
     */
    public LoginPresenter(LoginContract.View view, ThirdPartyLoginInfo third, String loginType) {
        this(view);
        this.third = third;
        this.loginType = loginType;
    }

    /**
     * Both stay null unless the binding constructor is used.
     */
    private ThirdPartyLoginInfo third;
    private String loginType;

    @Override
    public void phoneCode(String phone) {
        if (!checkPhoneNoWithToast(phone) || mIsCount) {
            return;
        }
        // The freeze is recorded once the code is sent. If the request fails, mIsCount stays false
        // and the button can be pressed again.
        RxRetroHttp.composeRequest(mRepository.sendCode(phone), mView)
                .subscribe(new CBApiObserver<CBApiResult>(mView) {
                    @Override
                    protected void success(CBApiResult result) {
                        PhoneCodeCacheUtil.resetCodeFreezeTime();
                        mIsCount = true;
                        mCodeTimer.start();
                        mView.showToast("验证码发送成功");
                    }
                });
    }

    @Override
    public void phoneLogin(String phone, String code) {
        // Read before the request, so the branch reflects the state at call time, not after the
        // repository saves the new login.
        boolean isBinding = UserCacheUtil.checkIsLoginWithoutJump();
        if (!checkPhoneNoWithToast(phone) || !checkPhoneCodeWithToast(code)) {
            return;
        }
        Observable<LoginInfo> observable;
        if (TextUtils.isEmpty(loginType)) {
            observable = mRepository.phoneLogin(phone, code);
        } else {
            observable = mRepository.thirdBind(phone, code, third, loginType);
        }
        RxRetroHttp.composeRequest(observable, mView)
                .subscribe(new CBApiObserver<LoginInfo>(mView) {
                    @Override
                    protected void success(LoginInfo info) {
                        // A bind closes the screen without loginSuccess, so the intercept event is
                        // not dispatched; mView must be an Activity for the cast.
                        if (isBinding) {
                            mView.showToast("绑定成功");
                            ((Activity) mView).finish();
                            cacheCity = CircleCacheUtil.getCity();
                            RefreshEvent.postCityRefreshWith(cacheCity);
                        } else {
                            loginSuccess();
                        }
                    }
                });
    }

    /**
     * Set from CircleCacheUtil just before each city refresh is posted.
     */
    private City cacheCity;

    /**
     * Clears the remembered phone, then navigates for an InterceptJumpEvent or posts any other
     * event on the default EventBus, before notifying the view.
     */
    private void loginSuccess() {
        PhoneCodeCacheUtil.clearLastPhone();
        if (mEvent != null) {
            if (mEvent instanceof InterceptJumpEvent) {
                Navigation.navigateToEvent((InterceptJumpEvent) mEvent);
            } else {
                EventBus.getDefault().post(mEvent);
            }
        }
        mView.loginSuccess();
        cacheCity = CircleCacheUtil.getCity();
        RefreshEvent.postCityRefreshWith(cacheCity);
    }

    @Override
    public void onDestroy() {
        // Both mCodeTimer and any resumed timer are cancelled here.
        mCodeTimer.cancel();
        if (mResumeTimer != null) {
            mResumeTimer.cancel();
        }
    }

    @Override
    public void thirdLogin(String code) {
        // Only "weixin" is handled; any other code does nothing.
        if ("weixin".equals(code)) {
            wechatLogin();
        }
    }

    // 微信登录
    private void wechatLogin() {
        // The loading indicator is dismissed in onError and onCancel; after onComplete it is left
        // to requestThirdLogin and its request.
        mView.showLoading();
        // mView must be an Activity, as the SDK call is given the cast view.
        ThirdPartyApi.login((Activity) mView, "weixin",
                new ThirdPartyApi.AuthListener() {
                    @Override
                    public void onStart(String plate) {

                    }

                    @Override
                    public void onComplete(String plate, int action, ThirdPartyLoginInfo third) {
                        requestThirdLogin(third, "weixin");
                        Log.e("LoginPresenter", third.getOpenId() + "");
                    }

                    @Override
                    public void onError(String plate, int action, Throwable t) {
                        mView.dismissLoading();
                        ToastUtils.showLong("微信登录失败");
                    }

                    @Override
                    public void onCancel(String plate, int action) {
                        mView.dismissLoading();
                    }
                });
    }

    private void requestThirdLogin(ThirdPartyLoginInfo third, String plateCode) {
        // When the user already counts as logged in, no login request is sent; the screen switches
        // to binding this account instead.
        if (UserCacheUtil.checkIsLoginWithoutJump()) {
            mView.dismissLoading();
            Navigation.navigateToLoginBind(mEvent,third,plateCode);
            return;
        }
        RxRetroHttp.composeRequest(mRepository.thirdLogin(third,plateCode), mView)
                .subscribe(new CBApiObserver<LoginInfo>(mView, true, false) {
                    @Override
                    protected void success(LoginInfo loginInfo) {
                        loginSuccess();
                    }

                    @Override
                    protected void error(Throwable e) {
                        // super.error runs first, then the messages below are added.
                        super.error(e);
                        if (e instanceof ApiException) {
                            String code = ((ApiException) e).getCode();
                            // For API error code 2004 the user goes to the bind screen with the
                            // same account and no toast; other API errors show the server message.
                            if ("2004".equals(code)) {
                                Navigation.navigateToLoginBind(mEvent,third,plateCode);
                                return;
                            }
                            mView.showToast(e.getMessage());
                        } else {
                            mView.showToast("服务器开小差了");
                        }
                    }
                });
    }

    private boolean checkPhoneNoWithToast(String phoneNo) {
        // A failed RegexUtils.isMobileSimple check shows a toast and makes the caller return
        // early.
        if (!RegexUtils.isMobileSimple(phoneNo)) {
            mView.showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    private boolean checkPhoneCodeWithToast(String phoneCode) {
        // Null or empty codes are rejected; any other string passes here.
        if (StringUtils.isEmpty(phoneCode)) {
            mView.showToast("请输入正确的验证码");
            return false;
        }
        return true;
    }

    /**
     * One-click login with a token supplied by the caller; a null or empty token stops with a
     * toast before any request.
     */
    public void phoneAuthLogin(String token){
        if(TextUtils.isEmpty(token)){
            mView.showToast("网络异常，未获取到token");
            return;
        }
        RxRetroHttp.composeRequest(mRepository.phoneAuthLogin(token), mView)
                .subscribe(new CBApiObserver<LoginInfo>() {
                    @Override
                    protected void success(LoginInfo loginInfo) {
                        loginSuccess();
                    }

                    @Override
                    protected void error(Throwable e) {
                        super.error(e);
                        // API errors show the server's message; anything else gets a generic
                        // fallback toast.
                        if (e instanceof ApiException) {
                            mView.showToast(e.getMessage());
                        } else {
                            mView.showToast("服务器开小差了");
                        }
                    }
                });
    }

}
