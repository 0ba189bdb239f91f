package com.zalnovio.cbds.module.merchant.presentation.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.zalnovio.cdbs.rxretrofit.interfaces.IBaseApiAction;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the dialogs that drive a presenter (pay, shop select, expiry notice). The subclass gives
 * its layout in getDialogResId(); the layout is inflated, its @BindView fields are bound, and then
 * initView(rootView) runs. The subclasses create their presenters themselves. Loading is shown by
 * the host activity when it can (as the subclasses do), and requests end with the view.
 */
public abstract class TBasePresenterDialogFragment extends DialogFragment {

    private final BehaviorSubject<Boolean> destroyed = BehaviorSubject.create();
    private Unbinder unbinder;

    public abstract int getDialogResId();

    public abstract void initView(View rootView);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        destroyed.onNext(false);
        View rootView = inflater.inflate(getDialogResId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        destroyed.onNext(true);
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void showLoading() {
        if (isAdded() && getActivity() instanceof IBaseApiAction) {
            ((IBaseApiAction) getActivity()).showLoading();
        }
    }

    public void dismissLoading() {
        if (isAdded() && getActivity() instanceof IBaseApiAction) {
            ((IBaseApiAction) getActivity()).dismissLoading();
        }
    }

    public <T> LifecycleTransformer<T> getLifecycleTransformer() {
        return RxLifecycle.bindUntilEvent(destroyed, true);
    }
}
