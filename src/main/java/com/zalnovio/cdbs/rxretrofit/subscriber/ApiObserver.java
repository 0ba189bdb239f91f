package com.zalnovio.cdbs.rxretrofit.subscriber;

import com.zalnovio.cdbs.rxretrofit.exception.ApiException;
import com.zalnovio.cdbs.rxretrofit.interfaces.IBaseApiAction;

import io.reactivex.observers.DisposableObserver;

/**
 * @Description: 请求回调基类
 * <p>
 * With a view, loading is shown on subscribe and dismissed when the request ends, and an error
 * message is shown as a toast. Either can be switched off. complete() runs after success and
 * after error alike. A success without data (code DATA_NULL) reaches error() but is not toasted.
 */
public abstract class ApiObserver<T> extends DisposableObserver<T> {

    protected IBaseApiAction mAction;
    private boolean mShowLoading;
    private boolean mShowToast;

    public ApiObserver() {
        this(null, false, false);
    }

    public ApiObserver(IBaseApiAction action) {
        this(action, true, true);
    }

    public ApiObserver(IBaseApiAction action, boolean showLoading, boolean showToast) {
        mAction = action;
        mShowLoading = showLoading;
        mShowToast = showToast;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mAction != null && mShowLoading) {
            mAction.showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        success(t);
    }

    @Override
    public void onError(Throwable e) {
        if (mAction != null && mShowLoading) {
            mAction.dismissLoading();
        }
        error(e);
        complete();
    }

    @Override
    public void onComplete() {
        if (mAction != null && mShowLoading) {
            mAction.dismissLoading();
        }
        complete();
    }

    protected abstract void success(T data);

    protected void error(Throwable e) {
        if (mAction == null || !mShowToast) {
            return;
        }
        if (e instanceof ApiException && "DATA_NULL".equals(((ApiException) e).getCode())) {
            return;
        }
        mAction.showToast(e.getMessage());
    }

    protected void complete() {
    }
}
