/*
 * Shows a centred confirmation dialog through a fluent builder. with(context) creates it, the
 * setters store texts, cancel behaviour and callbacks, and show() builds the layer from those
 * fields at call time. It follows TextDialog's flow with its own layout, and its binder fills only
 * the yes button and title. The yes click carries no text; whenever the layer reports dismissal,
 * the dismiss callback gets null.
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

public class TextDialog2 {

  private CharSequence msg;
  private CharSequence title;
  private CharSequence yesText;
  /**
   * False by default, so neither an outside touch nor the back key closes the dialog unless
   * enabled.
   */
  private boolean cancelable = false;
  private final Context context;

  private OnEditDialogClickListener callbackYes = null;
  private SimpleCallback<Void> onDismissListener = null;

  private TextDialog2(Context context) {
    this.context = context;
  }

  public static TextDialog2 with(Context context) {
    return new TextDialog2(context);
  }

  public TextDialog2 yesText(CharSequence yesText) {
    this.yesText = yesText;
    return this;
  }

  /**
   * Resolved immediately through the stored context, so the string is fixed at this point, not at
   * show().
   */
  public TextDialog2 yesText(@StringRes int yesTextId) {
    this.yesText = context.getString(yesTextId);
    return this;
  }

  public TextDialog2 title(CharSequence title) {
    this.title = title;
    return this;
  }

  public TextDialog2 title(@StringRes int titleId) {
    this.title = context.getString(titleId);
    return this;
  }

  public TextDialog2 message(CharSequence message) {
    this.msg = message;
    return this;
  }

  public TextDialog2 message(@StringRes int messageId) {
    this.msg = context.getString(messageId);
    return this;
  }

  public TextDialog2 cancelable(boolean cancelable) {
    this.cancelable = cancelable;
    return this;
  }

  public TextDialog2 onYes(OnEditDialogClickListener callbackYes) {
    this.callbackYes = callbackYes;
    return this;
  }

  public TextDialog2 onDismissListener(SimpleCallback<Void> onDismissListener) {
    this.onDismissListener = onDismissListener;
    return this;
  }

  public void show() {
    AnyLayer.with(context)
        .contentView(R.layout.anylayer_common_text2)
        .backgroundColorRes(R.color.anylayer_common_bg)
        .cancelableOnTouchOutside(cancelable)
        .cancelableOnClickKeyBack(cancelable)
        .onVisibleChangeListener(new DialogLayer.OnVisibleChangeListener() {
          @Override
          public void onShow(DialogLayer layer) {
          }

          @Override
          public void onDismiss(DialogLayer layer) {
            if (onDismissListener != null) {
              // Only null can be passed, since the callback is typed Void.
              onDismissListener.onResult(null);
            }
          }
        })
        .bindData(new DialogLayer.DataBinder() {
          @Override
          public void bindData(DialogLayer layer) {

            TextView tvYes = (TextView) layer.getView(R.id.anylayer_common_tip_tv_yes);
            if (yesText != null) {
              tvYes.setText(yesText);
            } else {
              // Falls back to the library's default yes label when no yesText was set.
              tvYes.setText(R.string.anylayer_common_btn_yes);
            }

            TextView tvTitle = (TextView) layer.getView(R.id.anylayer_common_tip_tv_title);
            if (title == null) {
              // A null title removes the title view from the layout instead of showing it blank.
              tvTitle.setVisibility(View.GONE);
            } else {
              tvTitle.setText(title);
            }
          }
        })
        .gravity(Gravity.CENTER)
        .onClickToDismiss(new DialogLayer.OnLayerClickListener() {
          @Override
          public void onClick(DialogLayer layer, View clickView) {
            if (callbackYes != null) {
              // Always null, so the callback learns only that the yes button was tapped.
              callbackYes.onEditDialog(null);
            }
          }
        }, R.id.anylayer_common_tip_tv_yes).show();
  }

  /**
   * Called on a yes tap; the content argument is always null in this dialog.
   */
  public interface OnEditDialogClickListener {
    void onEditDialog(String content);
  }
}
