/*
 * Base activity that gives every view a shared loading dialog, toasts and a destroy signal for
 * RxJava streams. onCreate pushes false and onDestroy pushes true into a BehaviorSubject, and
 * getLifecycleTransformer binds streams until that true arrives, so a request composed with it
 * stops once the page is destroyed. The ProgressDialog is built on the first showLoading and then
 * reused, with only its message changing.
 */
package com.zalnovio.cdbs.mvpbase.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.zalnovio.cdbs.mvpbase.BaseView;

import io.reactivex.subjects.BehaviorSubject;

/**
 * @Description: 实现 BaseView 的 Activity 基类：加载框、Toast、请求随页面销毁而结束
 */
public class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Emits true once the activity is destroyed; requests composed with the lifecycle
     * transformer end then.
     */
    private final BehaviorSubject<Boolean> mDestroyed = BehaviorSubject.create();

    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDestroyed.onNext(false);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window goes away, so it is not left attached to a
        // destroyed activity.
        dismissLoading();
        mDestroyed.onNext(true);
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        showLoading("加载中...");
    }

    @Override
    public void showLoading(String msg) {
        // A dialog cannot be shown on a window that is being torn down, so showing is skipped once
        // the activity is finishing or destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            // The back key cancels the dialog, but a touch outside it does not.
            mLoadingDialog.setCancelable(true);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(msg);
        // A repeat call while the dialog is showing only changes its message.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void showLoading(int stringRes) {
        showLoading(getString(stringRes));
    }

    @Override
    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showToast(int stringRes) {
        ToastUtils.showShort(stringRes);
    }

    @Override
    public Object customFunctionCall(Object param) {
        return null;
    }

    @Override
    public <T> LifecycleTransformer<T> getLifecycleTransformer() {
        // Because the subject replays its last value, a stream bound after onDestroy receives true
        // at once and ends immediately.
        return RxLifecycle.bindUntilEvent(mDestroyed, true);
    }

    /**
     * White status bar with dark icons.
     */
    protected void setDarkStatusBar() {
        getWindow().setStatusBarColor(Color.WHITE);
        View decor = getWindow().getDecorView();
        // OR-ing the flag keeps every other system UI flag already set on the decor view.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
