/*
 * Has the same builder shape and AnyLayer setup as EditDialog, but the layout holds a plain
 * TextView, and no input filters or TextWatcher are added. It starts non-cancelable, so neither
 * touching outside nor pressing back closes it unless cancelable(true) is called. The yes view's
 * click sends the TextView's text to the callback, or null when it is empty. Any dismissal calls
 * the dismiss callback with null.
 */
package com.zalnovio.libs.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.zalnovio.libs.widgets.R;
import com.zalnovio.libs.widgets.dialog.AnyLayer.AnyLayer;
import com.zalnovio.libs.widgets.dialog.AnyLayer.DialogLayer;

public class LeaderTextDialog {
    private final Context context;
    private CharSequence yesText;
    private CharSequence title;
    private CharSequence msg;
    private boolean cancelable;
    private OnEditDialogClickListener callbackYes;
    private SimpleCallback<Void> onDismissListener;
    /**
     * A TextView rather than an EditText, assigned in bindData and read in the click handler, so
     * it is null before binding.
     */
    private TextView tvContent;

    private LeaderTextDialog(Context context) {
        this.context = context;
        // false means both outside touches and the back key are ignored by default.
        this.cancelable = false;
        this.callbackYes = null;
        this.onDismissListener = null;
    }

    /**
     * The constructor is private, so every dialog starts from this factory.
     */
    public static LeaderTextDialog with(Context context) {
        return new LeaderTextDialog(context);
    }

    public LeaderTextDialog yesText(CharSequence yesText) {
        this.yesText = yesText;
        return this;
    }

    public LeaderTextDialog yesText(@StringRes int yesTextId) {
        this.yesText = this.context.getString(yesTextId);
        return this;
    }

    public LeaderTextDialog title(CharSequence title) {
        this.title = title;
        return this;
    }

    public LeaderTextDialog title(@StringRes int titleId) {
        this.title = this.context.getString(titleId);
        return this;
    }

    public LeaderTextDialog message(CharSequence msg) {
        this.msg = msg;
        return this;
    }

    /**
     * The message is used only as the hint of the content view.
     */
    public LeaderTextDialog message(@StringRes int msgId) {
        this.msg = this.context.getString(msgId);
        return this;
    }

    public LeaderTextDialog cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public LeaderTextDialog onYes(OnEditDialogClickListener callbackYes) {
        this.callbackYes = callbackYes;
        return this;
    }

    public LeaderTextDialog onDismissListener(SimpleCallback<Void> onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void show() {
        // Uses the anylayer_lead_text layout, while keeping the same view ids for the yes button
        // and title as EditDialog's layout.
        AnyLayer.with(this.context)
                .contentView(R.layout.anylayer_lead_text)
                .backgroundColorRes(R.color.anylayer_common_bg)
                .cancelableOnTouchOutside(this.cancelable)
                .cancelableOnClickKeyBack(this.cancelable)
                .onVisibleChangeListener(new DialogLayer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(DialogLayer dialogLayer) {
                    }

                    @Override
                    public void onDismiss(DialogLayer dialogLayer) {
                        if (LeaderTextDialog.this.onDismissListener != null) {
                            LeaderTextDialog.this.onDismissListener.onResult(null);
                        }
                    }
                })
                .bindData(new DialogLayer.DataBinder() {
                    @Override
                    public void bindData(DialogLayer dialogLayer) {
                        TextView tvYes = dialogLayer.getView(R.id.anylayer_common_tip_tv_yes);
                        if (LeaderTextDialog.this.yesText != null) {
                            tvYes.setText(LeaderTextDialog.this.yesText);

                        } else {
                            // Falls back to the default button string when no yesText was given.
                            tvYes.setText(R.string.anylayer_common_btn_yes);

                        }
                        TextView tvTitle = dialogLayer.getView(R.id.anylayer_common_tip_tv_title);
                        // Only a null title hides the view; an empty one stays visible.
                        if (LeaderTextDialog.this.title == null) {
                            tvTitle.setVisibility(View.GONE);
                        } else {
                            tvTitle.setText(LeaderTextDialog.this.title);
                        }

                        tvContent = dialogLayer.getView(R.id.anylayer_common_tip_tv_text);
                        // Only the hint is set here, and getText in the click handler returns the
                        // text, not the hint, so the hint alone never reaches the callback.
                        tvContent.setHint(msg);

                    }
                })

                .gravity(Gravity.CENTER)
                .onClickToDismiss(new DialogLayer.OnLayerClickListener() {

                    @Override
                    public void onClick(DialogLayer dialogLayer, View view) {
                        if (LeaderTextDialog.this.callbackYes != null) {
                            // An empty text is sent as null rather than as "".
                            if (!tvContent.getText().toString().isEmpty()) {
                                LeaderTextDialog.this.callbackYes.onEditDialog(tvContent.getText().toString());
                            } else {
                                LeaderTextDialog.this.callbackYes.onEditDialog(null);
                            }


                        }
                    }
                }, R.id.anylayer_common_tip_tv_yes)
                .show();
    }


    /**
     * This interface is declared separately from EditDialog's interface of the same name, so a
     * listener of one type cannot be passed to the other.
     */
    public interface OnEditDialogClickListener {
        void onEditDialog(String content);
    }
}
