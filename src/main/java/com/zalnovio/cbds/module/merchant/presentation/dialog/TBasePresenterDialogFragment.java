package com.zalnovio.cbds.module.merchant.presentation.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the dialogs that drive a presenter (pay, shop select, expiry notice). The subclass gives
 * its layout in getDialogResId(); the layout is inflated, its @BindView fields are bound, and then
 * initView(rootView) runs. The subclasses create their presenters themselves.
 */
public abstract class TBasePresenterDialogFragment extends DialogFragment {

    private Unbinder unbinder;

    public abstract int getDialogResId();

    public abstract void initView(View rootView);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getDialogResId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
