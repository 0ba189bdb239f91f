/*
 * Base dialog fragment: the subclass supplies a layout id and binds its widgets in initView, which
 * runs inside onCreateView on the freshly inflated view.
 */
package com.zalnovio.cdbs.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * DialogFragment whose view is the layout getDialogResId(), set up in initView(view).
 */
public abstract class CBBaseDialog extends DialogFragment {

    public abstract int getDialogResId();

    public abstract void initView(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is not attached here because the fragment adds the returned view itself.
        View view = inflater.inflate(getDialogResId(), container, false);
        initView(view);
        return view;
    }
}
