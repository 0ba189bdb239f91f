/*
 * Loads the settings index and binds a WeChat account to the current user. thirdBind starts a
 * third-party login; when it completes, the returned login info goes to the login repository's
 * thirdBindNoCode call. A successful bind shows a toast and calls bindSuccess on the view. The
 * view is cast to Activity for the login, so it must be an Activity.
 */
package com.zalnovio.cbds.module.me.mvp;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnovio.cbds.module.login.data.repository.ILoginRepository;
import com.zalnovio.cbds.module.login.data.repository.LoginRepositoryImpl;
import com.zalnovio.cbds.module.me.data.repository.IMeRepository;
import com.zalnovio.cbds.module.me.data.repository.MeRepositoryImpl;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.response.user.SettingIndexInfo;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;
import com.zalnovio.libs.third.sharelib.ThirdPartyApi;
import com.zalnovio.libs.third.sharelib.ThirdPartyLoginInfo;

public class SettingPresenter extends SettingContract.Presenter {
    private IMeRepository mRepository;
    private ILoginRepository loginRepository;

    public SettingPresenter(SettingContract.View view) {
        super(view);
        mRepository = new MeRepositoryImpl();
        loginRepository = new LoginRepositoryImpl();
    }

    @Override
    public void requestSettingInfo() {
        // The observer is given the view, unlike the observers in the invite and wallet
        // presenters.
        RxRetroHttp.composeRequest(mRepository.getSettingIndex(), mView)
                .subscribe(new CBApiObserver<SettingIndexInfo>(mView) {
                    @Override
                    protected void success(SettingIndexInfo settingIndexInfo) {
                        ((SettingContract.View) mView).setSettingInfo(settingIndexInfo);
                    }
                });
    }

    @Override
    public void thirdBind(String platform) {
        // Any platform other than "weixin" returns without showing loading or any message.
        if ("weixin".equals(platform)) {
            wechatLogin();
        }
    }

    private void wechatLogin() {
        // Loading is shown before the login starts. The error and cancel callbacks dismiss it
        // here, but the complete path does not, and goes straight on to the bind request.
        mView.showLoading();
        // Throws ClassCastException if the view is not an Activity.
        ThirdPartyApi.login((Activity) mView, "weixin", new ThirdPartyApi.AuthListener() {
            @Override
            public void onComplete(String platform, int action, ThirdPartyLoginInfo data) {
                // The login type is fixed to "weixin" and does not come from the callback's
                // platform argument.
                requestThirdBind(data, "weixin");
            }

            @Override
            public void onError(String platform, int action, Throwable t) {
                mView.dismissLoading();
                // The error itself is dropped; the user sees only a fixed long toast.
                ToastUtils.showLong("微信登录失败");
            }

            @Override
            public void onCancel(String platform, int action) {
                mView.dismissLoading();
            }

            // Nothing to do here, because loading was already shown before login was called.
            @Override
            public void onStart(String platform) {

            }
        });
    }

    private void requestThirdBind(ThirdPartyLoginInfo info, String loginType) {
        // Uses the login repository, not the me repository, and sends the third-party login info
        // with no verification code.
        RxRetroHttp.composeRequest(loginRepository.thirdBindNoCode(info, loginType), mView)
                .subscribe(new CBApiObserver<CBApiResult>(mView) {
                    @Override
                    protected void success(CBApiResult baseResponse) {
                        mView.showToast("绑定成功");
                        ((SettingContract.View) mView).bindSuccess();
                    }
                });
    }
}
