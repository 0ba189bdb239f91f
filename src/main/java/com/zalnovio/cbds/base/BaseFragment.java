package com.zalnovio.cbds.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalnovio.cbds.annotation.LayoutResId;

/**
 * 基础 Fragment（旧模块）
 * 布局由类上的 @LayoutResId 指定（getResView 可另加一个并列的 View）；baseInit 在布局创建后调用一次，
 * isLazyLoad 为 true 时推迟到 Fragment 第一次 onResume。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The @LayoutResId layout, set in onCreateView.
     */
    protected View view;
    private boolean initialized;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        initialized = false;
        LayoutResId layout = getClass().getAnnotation(LayoutResId.class);
        view = layout == null ? null : LayoutInflater.from(getContext()).inflate(layout.value(), null, false);
        View extra = getResView();
        if (extra == null) {
            return view;
        }
        // Both fill the page; the subclass shows one of them at a time (a search page: results or
        // history).
        FrameLayout root = new FrameLayout(getContext());
        if (view != null) {
            root.addView(view);
        }
        root.addView(extra);
        return root;
    }

    /**
     * A second page view kept beside the @LayoutResId layout; none by default.
     */
    protected View getResView() {
        return null;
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
