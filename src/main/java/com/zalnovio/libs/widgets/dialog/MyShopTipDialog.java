/*
 * Centred yes/no confirm dialog built on AnyLayer from the shared common tip layout. The builder
 * methods only store values. show() builds the layer, fills the title, message and yes text in its
 * bindData callback, and registers click-to-dismiss handlers for both buttons. The yes button's
 * label is always the default string resource, and the no button is never hidden, unlike
 * TipDialog.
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
 * Builder for the centred confirm dialog of the shop screens: optional title, a message, yes and
 * no buttons. Yes calls onYes with null; both buttons dismiss.
 */
public class MyShopTipDialog {

    private final Context context;
    private CharSequence title;
    private CharSequence message;
    /**
     * Called with null on yes, because there is no value to hand back; may stay unset.
     */
    private ShopDialogCallback<Void> callbackYes;

    private MyShopTipDialog(Context context) {
        this.context = context;
    }

    public static MyShopTipDialog with(Context context) {
        return new MyShopTipDialog(context);
    }

    public MyShopTipDialog title(CharSequence title) {
        this.title = title;
        return this;
    }

    public MyShopTipDialog message(CharSequence message) {
        this.message = message;
        return this;
    }

    public MyShopTipDialog onYes(ShopDialogCallback<Void> callbackYes) {
        this.callbackYes = callbackYes;
        return this;
    }

    /**
     * The lambdas read the fields when they run, not when show() is called.
     */
    public void show() {
        AnyLayer.with(context)
                .contentView(R.layout.anylayer_common_tip)
                .backgroundColorRes(R.color.anylayer_common_bg)
                .bindData(layer -> {
                    TextView tvTitle = layer.getView(R.id.anylayer_common_tip_tv_title);
                    // Only null hides the title; an empty string keeps an empty title row.
                    if (title == null) {
                        tvTitle.setVisibility(View.GONE);
                    } else {
                        tvTitle.setText(title);
                    }
                    TextView tvContent = layer.getView(R.id.anylayer_common_tip_tv_content);
                    // A null message is passed straight to setText.
                    tvContent.setText(message);
                    TextView tvYes = layer.getView(R.id.anylayer_common_tip_tv_yes);
                    // The label is fixed here; this builder has no way to change it.
                    tvYes.setText(R.string.anylayer_common_btn_yes);
                })
                .gravity(Gravity.CENTER)
                .onClickToDismiss((DialogLayer.OnLayerClickListener) (layer, view) -> {
                    if (callbackYes != null) {
                        // A missing callback still lets the button dismiss the layer.
                        callbackYes.onResult(null);
                    }
                }, R.id.anylayer_common_tip_tv_yes)
                .onClickToDismiss(null, R.id.anylayer_common_tip_tv_no)
                .show();
    }

    public interface ShopDialogCallback<T> {
        void onResult(T t);
    }
}
