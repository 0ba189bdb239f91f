/*
 * The constructor inflates the layout and creates a focusable PopupWindow that closes on an
 * outside touch. It then hands the popup and its root view to the listener before anything is
 * shown. The host window is kept only when the context is an Activity. showAsBottom dims that
 * window to backgroundAlpha when dimming is enabled, and the dismiss listener sets alpha back to
 * 1.
 */
package com.zalnovio.cbds.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用 PopupWindow：由 Builder 指定布局、大小、背景，布局创建后交给 ViewClickListener 设置内容；
 * 显示时可把所在 Activity 调暗，关闭时恢复
 */
public class CommonPopWindow {

    public interface ViewClickListener {
        void getChildView(PopupWindow popupWindow, View view, int layoutResId);
    }

    private final PopupWindow popupWindow;
    private final Window activityWindow;
    private final boolean darkEnable;
    private final float backgroundAlpha;

    private CommonPopWindow(Builder builder, Context context) {
        // The layout is inflated with a null parent, so the XML root's layout size is dropped and
        // the Builder's width and height set the size.
        View view = LayoutInflater.from(context).inflate(builder.layoutResId, null, false);
        // The true argument makes the popup focusable, so it receives key events such as back.
        popupWindow = new PopupWindow(view, builder.width, builder.height, true);
        popupWindow.setBackgroundDrawable(builder.background);
        popupWindow.setOutsideTouchable(true);
        // With a context that is not an Activity, dimming and restoring both do nothing.
        activityWindow = context instanceof Activity ? ((Activity) context).getWindow() : null;
        darkEnable = builder.darkEnable;
        backgroundAlpha = builder.backgroundAlpha;
        // Full opacity is restored on every dismiss, whether or not the window was dimmed.
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
        // The listener runs once here, before showing, so it can fill the content and wire buttons
        // to popupWindow.dismiss().
        if (builder.listener != null) {
            builder.listener.getChildView(popupWindow, view, builder.layoutResId);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * 从屏幕底部弹出
     */
    public CommonPopWindow showAsBottom(View parent) {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Dimming comes after showing, and only when it was enabled in the Builder.
        if (darkEnable) {
            setWindowAlpha(backgroundAlpha);
        }
        return this;
    }

    /**
     * Writes the alpha into the Activity window's attributes; 1 is fully opaque and 0.5 dims to
     * half.
     */
    private void setWindowAlpha(float alpha) {
        if (activityWindow != null) {
            WindowManager.LayoutParams params = activityWindow.getAttributes();
            params.alpha = alpha;
            activityWindow.setAttributes(params);
        }
    }

    public static class Builder {
        /**
         * This defaults to 0, and the constructor inflates it, so setView must be given a real
         * layout id before build().
         */
        private int layoutResId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private Drawable background;
        private ViewClickListener listener;
        private boolean darkEnable;
        /**
         * The default of 1 means enabling dimming without setting an alpha causes no visible
         * change.
         */
        private float backgroundAlpha = 1f;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 显示时是否调暗背景
         */
        public Builder setBackgroundDarkEnable(boolean darkEnable) {
            this.darkEnable = darkEnable;
            return this;
        }

        /**
         * 调暗后的透明度（0~1）
         */
        public Builder setBackgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        public CommonPopWindow build(Context context) {
            return new CommonPopWindow(this, context);
        }
    }
}
