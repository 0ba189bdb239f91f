/*
 * Shows a content view in a full-screen Dialog whose window is transparent and undimmed, so the
 * root FrameLayout's colour is the only backdrop. The builder methods only store settings. show()
 * attaches the content, wires outside-click and back-key cancelling, runs the data binder and
 * shows the dialog. After layout it positions the content below a target, if one was given, and
 * starts the in-animation. dismiss() plays any out-animation first, and the dialog's dismiss
 * listener resets the dismissing flag and reports onDismiss.
 */
package com.zalnovio.libs.widgets.dialog.AnyLayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * A dialog layer: a content view over a full-screen background, or anchored to a target view.
 * Configure it, then show(). Clicks on views registered with onClickToDismiss call their
 * listener and dismiss the layer.
 */
public class DialogLayer {

    private final Context context;
    private final View targetView;
    private final Dialog dialog;
    /**
     * Full-screen container for contentView; clicks on it count as taps outside the content.
     */
    private final FrameLayout root;

    private View contentView;
    private int gravity = Gravity.CENTER;
    private int backgroundColor = Color.TRANSPARENT;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    /**
     * Set by alignment; when true, placeBelowTarget clamps the content inside root.
     */
    private boolean alignInside;
    private OnVisibleChangeListener visibleChangeListener;
    private DataBinder dataBinder;
    private AnimatorCreator contentAnimator;
    /**
     * True from dismiss() until the dialog reports it has closed, so clicks during the
     * out-animation don't start it twice.
     */
    private boolean dismissing;

    DialogLayer(Context context, View targetView) {
        this.context = context;
        this.targetView = targetView;
        this.root = new FrameLayout(context);
        this.dialog = new Dialog(context);
        // Requested at construction because a window feature must be set before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public DialogLayer contentView(@LayoutRes int layoutId) {
        // Inflated against root to get layout params but not attached; show() adds it. Call this
        // before getView or onClickToDismiss, which search inside it.
        contentView = LayoutInflater.from(context).inflate(layoutId, root, false);
        return this;
    }

    public DialogLayer backgroundColorRes(@ColorRes int colorRes) {
        // Resolved now into a colour value, which show() applies to root.
        backgroundColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer onVisibleChangeListener(OnVisibleChangeListener listener) {
        visibleChangeListener = listener;
        return this;
    }

    public DialogLayer bindData(DataBinder binder) {
        dataBinder = binder;
        return this;
    }

    public DialogLayer contentAnimator(AnimatorCreator creator) {
        contentAnimator = creator;
        return this;
    }

    /**
     * Places the content next to the target view (AnyLayer.target). inside keeps it on screen.
     */
    public DialogLayer alignment(Alignment.Direction direction, Alignment.Horizontal horizontal,
                                 Alignment.Vertical vertical, boolean inside) {
        alignInside = inside;
        return this;
    }

    public DialogLayer onClickToDismiss(OnLayerClickListener listener, int... viewIds) {
        // Ids not found in the content are skipped; a click on each found view calls the listener
        // first, then dismiss().
        for (int id : viewIds) {
            View view = getView(id);
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(DialogLayer.this, v);
                    }
                    dismiss();
                });
            }
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // Null before contentView is set. The cast follows the caller's target type, so a mismatch
        // throws ClassCastException where the result is assigned.
        return contentView == null ? null : (V) contentView.findViewById(id);
    }

    public void show() {
        if (contentView == null) {
            return;
        }
        root.setBackgroundColor(backgroundColor);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a target, the content starts at the top left and placeBelowTarget moves it by
        // translation; otherwise the gravity setting places it.
        params.gravity = targetView == null ? gravity : Gravity.TOP | Gravity.START;
        // Removing first lets show() run again on the same layer without adding the view to root
        // twice.
        root.removeView(contentView);
        root.addView(contentView, params);
        // Clickable content consumes its own taps, so only taps on the bare root reach the
        // outside-click listener below.
        contentView.setClickable(true);
        root.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                dismiss();
            }
        });
        if (dataBinder != null) {
            // Runs before the dialog is shown, every time show() is called.
            dataBinder.bindData(this);
        }
        dialog.setContentView(root);
        // The back key is handled by Dialog itself through setCancelable, not through this class's
        // dismiss().
        dialog.setCancelable(cancelableOnClickKeyBack);
        dialog.setOnDismissListener(d -> {
            // Reset here rather than in dismiss(), so every path that closes the dialog clears it.
            dismissing = false;
            if (visibleChangeListener != null) {
                visibleChangeListener.onDismiss(this);
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.show();
        // Posted so that placement and the in-animation see the content's measured size after
        // layout.
        contentView.post(() -> {
            if (targetView != null) {
                placeBelowTarget();
            }
            if (contentAnimator != null) {
                contentAnimator.createInAnimator(contentView).start();
            }
        });
        // onShow fires right after dialog.show(), before the posted placement and animation run.
        if (visibleChangeListener != null) {
            visibleChangeListener.onShow(this);
        }
    }

    /**
     * Right edge on the target's right edge, top on the target's bottom.
     */
    private void placeBelowTarget() {
        int[] target = new int[2];
        int[] origin = new int[2];
        targetView.getLocationOnScreen(target);
        root.getLocationOnScreen(origin);
        // Example: target at screen (600, 100), 80x40, root origin (0, 24), content 200 wide: x =
        // 600 - 0 + 80 - 200 = 480, y = 100 - 24 + 40 = 116.
        float x = target[0] - origin[0] + targetView.getWidth() - contentView.getWidth();
        float y = target[1] - origin[1] + targetView.getHeight();
        if (alignInside) {
            // If the content is wider than root, the upper bound goes negative and x becomes 0,
            // keeping the left edge visible.
            x = Math.max(0, Math.min(x, root.getWidth() - contentView.getWidth()));
            y = Math.max(0, Math.min(y, root.getHeight() - contentView.getHeight()));
        }
        contentView.setTranslationX(x);
        contentView.setTranslationY(y);
    }

    public void dismiss() {
        // Ignores calls while an out-animation runs or after the dialog has closed.
        if (dismissing || !dialog.isShowing()) {
            return;
        }
        dismissing = true;
        if (contentAnimator == null) {
            dialog.dismiss();
            return;
        }
        Animator out = contentAnimator.createOutAnimator(contentView);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The dialog closes only when the out-animation ends, so the content stays visible
                // while it plays.
                dialog.dismiss();
            }
        });
        out.start();
    }

    public interface OnVisibleChangeListener {
        void onShow(DialogLayer layer);

        void onDismiss(DialogLayer layer);
    }

    public interface DataBinder {
        void bindData(DialogLayer layer);
    }

    public interface OnLayerClickListener {
        void onClick(DialogLayer layer, View view);
    }

    /**
     * The in-animator is created after layout in show(); the out-animator is created in dismiss(),
     * and the dialog closes when it ends.
     */
    public interface AnimatorCreator {
        @NonNull
        Animator createInAnimator(View target);

        @NonNull
        Animator createOutAnimator(View target);
    }
}
