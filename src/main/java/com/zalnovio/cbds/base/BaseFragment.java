package com.zalnovio.cbds.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalnovio.cbds.annotation.LayoutResId;

/**
 * 基础 Fragment（旧模块）
 * 布局由类上的 @LayoutResId 指定（或重写 getResView）；baseInit 在布局创建后调用一次，
 * isLazyLoad 为 true 时推迟到 Fragment 第一次 onResume。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The root view returned by getResView, set in onCreateView.
     */
    protected View view;
    private boolean initialized;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        initialized = false;
        view = getResView();
        return view;
    }

    /**
     * 页面布局，默认加载 @LayoutResId 指定的布局
     */
    protected View getResView() {
        LayoutResId layout = getClass().getAnnotation(LayoutResId.class);
        if (layout == null) {
            return null;
        }
        return LayoutInflater.from(getContext()).inflate(layout.value(), null, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isLazyLoad()) {
            initOnce();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initOnce();
    }

    private void initOnce() {
        if (!initialized && getView() != null) {
            initialized = true;
            baseInit();
        }
    }

    /**
     * Whether baseInit waits for the first onResume instead of running when the view is created.
     */
    protected boolean isLazyLoad() {
        return false;
    }

    protected abstract void baseInit();
}
