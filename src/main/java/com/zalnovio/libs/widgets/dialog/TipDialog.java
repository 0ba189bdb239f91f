/*
 * Builds a centred yes/no confirm dialog on AnyLayer from the shared common tip layout. The
 * builder methods store values. show() applies cancelable to both outside touches and the back
 * key, fills the views in the bindData callback, and wires both buttons to dismiss. Only yes
 * reports back.
 */
package com.zalnovio.libs.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalnovio.libs.widgets.R;
import com.zalnovio.libs.widgets.dialog.AnyLayer.AnyLayer;
import com.zalnovio.libs.widgets.dialog.AnyLayer.DialogLayer;

/**
 * Builder for a centred confirm dialog: optional title, a message, yes and no buttons (or only
 * yes). Yes calls onYes with null; both buttons dismiss.
 */
public class TipDialog {

    private final Context context;
    private CharSequence title;
    private CharSequence message;
    private CharSequence yesText;
    /**
     * False by default, so both buttons are shown.
     */
    private boolean singleBtnYes = false;
    private boolean cancelable = true;
    /**
     * May stay null; yes then only dismisses.
     */
    private SimpleCallback<Void> callbackYes;

    private TipDialog(Context context) {
        this.context = context;
    }

    public static TipDialog with(Context context) {
        return new TipDialog(context);
    }

    public TipDialog title(CharSequence title) {
        this.title = title;
        return this;
    }

    public TipDialog message(CharSequence message) {
        this.message = message;
        return this;
    }

    public TipDialog yesText(CharSequence yesText) {
        this.yesText = yesText;
        return this;
    }

    /**
     * Hides the no button.
     */
    public TipDialog singleYesBtn() {
        this.singleBtnYes = true;
        return this;
    }

    /**
     * Whether outside touches and the back key close the dialog.
     */
    public TipDialog cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TipDialog onYes(SimpleCallback<Void> callbackYes) {
        this.callbackYes = callbackYes;
        return this;
    }

    /**
     * The fields are read inside the callbacks when they run, so values set before show() are the
     * ones used.
     */
    public void show() {
        AnyLayer.with(context)
                .contentView(R.layout.anylayer_common_tip)
                .backgroundColorRes(R.color.anylayer_common_bg)
                .cancelableOnTouchOutside(cancelable)
                .cancelableOnClickKeyBack(cancelable)
                .bindData(layer -> {
                    TextView tvTitle = layer.getView(R.id.anylayer_common_tip_tv_title);
                    // Only null hides the title; an empty string still takes up the title row.
                    if (title == null) {
                        tvTitle.setVisibility(View.GONE);
                    } else {
                        tvTitle.setText(title);
                    }
                    TextView tvContent = layer.getView(R.id.anylayer_common_tip_tv_content);
                    tvContent.setText(message);
                    TextView tvYes = layer.getView(R.id.anylayer_common_tip_tv_yes);
                    // A null yesText falls back to the default yes string resource.
                    if (yesText != null) {
                        tvYes.setText(yesText);
                    } else {
                        tvYes.setText(R.string.anylayer_common_btn_yes);
                    }
                    View tvNo = layer.getView(R.id.anylayer_common_tip_tv_no);
                    // The visibility is set in both cases, so the no button's state never depends
                    // on how the layout declares it.
                    tvNo.setVisibility(singleBtnYes ? View.GONE : View.VISIBLE);
                })
                .gravity(Gravity.CENTER)
                .onClickToDismiss((DialogLayer.OnLayerClickListener) (layer, view) -> {
                    if (callbackYes != null) {
                        callbackYes.onResult(null);
                    }
                }, R.id.anylayer_common_tip_tv_yes)
                .onClickToDismiss(null, R.id.anylayer_common_tip_tv_no)
                .show();
    }
}
