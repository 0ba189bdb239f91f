/*
 * Drives the withdraw screen: it loads withdraw info, sends the SMS code with a 90-second resend
 * countdown, and submits a withdrawal after local checks. A countdown carries over to a new screen
 * through PhoneCodeCacheUtil. The constructor treats the cached value as seconds already used and,
 * inside the 90-second window, starts a shorter timer that runs mCodeTimer's callbacks. onDestroy
 * must be called to cancel both timers.
 */
package com.zalnovio.cbds.module.me.mvp;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.zalnovio.cbds.module.me.data.repository.IMeRepository;
import com.zalnovio.cbds.module.me.data.repository.MeRepositoryImpl;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.util.cache.PhoneCodeCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.user.WithdrawInfo;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

import java.util.Locale;

public class WithdrawPresenter extends WithdrawContract.Presenter {
    private IMeRepository mRepository;

    //验证码倒计时
    private CountDownTimer mCodeTimer = new CountDownTimer(90 * 1000, 1000) {
        // Integer division floors the seconds: 89,999 ms left shows 89.
        @Override
        public void onTick(long millisUntilFinished) {
            ((WithdrawContract.View) mView).setCodeBtnStatus(false,
                    String.format(Locale.getDefault(), "%d秒后可再次发送", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Clearing the cached freeze as well stops a screen opened later from resuming a
            // finished countdown.
            mIsCount = false;
            ((WithdrawContract.View) mView).setCodeBtnStatus(true, "获取验证码");
            PhoneCodeCacheUtil.clearCodeFreeze();
        }
    };

    /**
     * Set true while a countdown runs, and set false only when mCodeTimer's onFinish runs.
     */
    private boolean mIsCount;

    private CountDownTimer mResumeTimer;

    public WithdrawPresenter(WithdrawContract.View view) {
        super(view);
        mRepository = new MeRepositoryImpl();

        // Example: 30 gives a 60,000 ms resume timer; 0 or 90 and above starts none, and the
        // button keeps whatever state the view gives it.
        int second = PhoneCodeCacheUtil.getCodeFreezeSecond();
        if (second > 0 && second < 90) {
            mResumeTimer = new CountDownTimer((90 - second) * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Delegating means the resumed countdown shows the same label and finishes the
                    // same way as a fresh one.
                    mCodeTimer.onTick(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // onFinish is called directly, without mCodeTimer being started, so the button
                    // reset and cache clear still happen.
                    mCodeTimer.onFinish();
                }
            }.start();
            mIsCount = true;
        }
    }

    @Override
    public void requestWithdrawInfo() {
        RxRetroHttp.composeRequest(mRepository.getWithdrawInfo(), mView)
                .subscribe(new CBApiObserver<WithdrawInfo>(mView) {
                    @Override
                    protected void success(WithdrawInfo withdrawInfo) {
                        ((WithdrawContract.View) mView).setWithdrawInfo(withdrawInfo);
                    }
                });
    }

    @Override
    public void applyWithdraw(float amount, String vCode) {
        // The code is checked before the amount, so with both missing only the code prompt shows.
        if (TextUtils.isEmpty(vCode)) {
            mView.showToast("请输入验证码");
            return;
        }
        // Zero and negative amounts are rejected before any request goes out.
        if (amount <= 0) {
            mView.showToast("请输入正确金额");
            return;
        }
        RxRetroHttp.composeRequest(mRepository.applyWithdraw(amount, vCode), mView)
                .subscribe(new CBApiObserver<CBApiResult>(mView) {
                    @Override
                    protected void success(CBApiResult cBApiResult) {
                        // The view is then cast to Activity and closed, so it must be an Activity.
                        mView.showToast("提现申请中,请等待审核");
                        ((Activity) mView).finish();
                    }
                });
    }

    @Override
    public void requestSmsCode() {
        RxRetroHttp.composeRequest(mRepository.withdrawSms(), mView)
                .subscribe(new CBApiObserver<CBApiResult>(mView) {
                    @Override
                    protected void success(CBApiResult cBApiResult) {
                        mIsCount = true;
                        // The countdown starts only after the server confirms the send, so a
                        // failed request leaves the button usable.
                        mCodeTimer.start();
                        mView.showToast("验证码发送成功");
                    }
                });
    }

    /**
     * Must be called when the screen is destroyed; otherwise a timer keeps calling back into a
     * view that is gone.
     */
    public void onDestroy() {
        mCodeTimer.cancel();
        if (mResumeTimer != null) {
            mResumeTimer.cancel();
        }
    }
}
