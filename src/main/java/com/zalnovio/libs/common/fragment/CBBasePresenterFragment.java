/*
 * Base MVP fragment implementing BaseView with one reusable progress dialog, short toasts and Rx
 * streams ended on destroy. onShown needs the fragment both resumed and marked visible, so
 * onResume and setUserVisibleHint each check the other condition; the first onShown calls
 * lazyLoadOnce, and every one calls lazyLoadOnShow.
 */
package com.zalnovio.libs.common.fragment;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.zalnovio.cdbs.mvpbase.BaseView;

import io.reactivex.subjects.BehaviorSubject;

/**
 * MVP 的 Fragment 基类：实现 BaseView（加载框、Toast、请求随 View 销毁结束），
 * 并在 Fragment 对用户可见时回调 lazyLoadOnce（仅第一次）和 lazyLoadOnShow（每次）。
 * 子类用 setPresenter 交给它的 Presenter 放在 mPresenter 中。
 */
public abstract class CBBasePresenterFragment<P> extends Fragment implements BaseView {

    protected P mPresenter;

    /**
     * getLifecycleTransformer ends a stream at the next true; as a BehaviorSubject it replays the
     * last value to each new subscriber.
     */
    private final BehaviorSubject<Boolean> mDestroyed = BehaviorSubject.create();
    private ProgressDialog mLoadingDialog;
    /**
     * Never reset, so lazyLoadOnce runs once per fragment instance.
     */
    private boolean mLoadedOnce;

    @Override
    public void onResume() {
        super.onResume();
        mDestroyed.onNext(false);
        // Covers a visibility hint that arrived before the fragment resumed; setUserVisibleHint
        // covers the reverse order.
        if (getUserVisibleHint()) {
            onShown();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onShown();
        }
    }

    private void onShown() {
        if (!mLoadedOnce) {
            mLoadedOnce = true;
            lazyLoadOnce();
        }
        lazyLoadOnShow();
    }

    protected void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    /**
     * 第一次可见时调用一次
     */
    protected void lazyLoadOnce() {
    }

    /**
     * 每次可见时调用
     */
    protected void lazyLoadOnShow() {
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        mDestroyed.onNext(true);
        // Back to false so streams started for a recreated view are not ended at once by a
        // replayed true.
        mDestroyed.onNext(false);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mDestroyed.onNext(true);
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        showLoading("加载中...");
    }

    @Override
    public void showLoading(String msg) {
        // Without a live activity no dialog is built or shown.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Built once and reused; later calls only swap the message.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(getActivity());
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(msg);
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
        return RxLifecycle.bindUntilEvent(mDestroyed, true);
    }
}
