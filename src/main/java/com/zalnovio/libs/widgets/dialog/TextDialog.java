/*
 * Builds and shows a centred message dialog through a fluent builder. with(context) creates it,
 * the setters store texts, cancel behaviour and callbacks in fields, and show() reads those fields
 * only when it builds the layer. Setters taking a resource id resolve the string at once through
 * the context, so whichever setter for a field runs last wins. The binder fills the button, title
 * and content views and keeps the content view so that the yes click can read its current text.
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

public class TextDialog {

  private CharSequence msg;
  private CharSequence title;
  private CharSequence yesText;
  /**
   * Defaults to false, so touching outside and pressing back leave the dialog open unless
   * cancelable(true) is called.
   */
  private boolean cancelable = false;
  private final Context context;

  private OnEditDialogClickListener callbackYes = null;
  private SimpleCallback<Void> onDismissListener = null;

  private TextDialog(Context context) {
    this.context = context;
  }

  public static TextDialog with(Context context) {
    return new TextDialog(context);
  }

  public TextDialog yesText(CharSequence yesText) {
    this.yesText = yesText;
    return this;
  }

  public TextDialog yesText(@StringRes int yesTextId) {
    this.yesText = context.getString(yesTextId);
    return this;
  }

  public TextDialog title(CharSequence title) {
    this.title = title;
    return this;
  }

  public TextDialog title(@StringRes int titleId) {
    this.title = context.getString(titleId);
    return this;
  }

  public TextDialog message(CharSequence message) {
    this.msg = message;
    return this;
  }

  public TextDialog message(@StringRes int messageId) {
    this.msg = context.getString(messageId);
    return this;
  }

  public TextDialog cancelable(boolean cancelable) {
    this.cancelable = cancelable;
    return this;
  }

  public TextDialog onYes(OnEditDialogClickListener callbackYes) {
    this.callbackYes = callbackYes;
    return this;
  }

  public TextDialog onDismissListener(SimpleCallback<Void> onDismissListener) {
    this.onDismissListener = onDismissListener;
    return this;
  }

  /**
   * Assigned in bindData and read in the yes click, so the click depends on binding having run
   * first for this show().
   */
  private TextView tvContent;

  public void show() {
    AnyLayer.with(context)
        .contentView(R.layout.anylayer_common_text)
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
              // The callback is typed Void, so null is the only value it can be given.
              onDismissListener.onResult(null);
            }
          }
        }).bindData(new DialogLayer.DataBinder() {
      @Override
      public void bindData(DialogLayer layer) {

        TextView tvYes = (TextView) layer.getView(R.id.anylayer_common_tip_tv_yes);
        if (yesText != null) {
          tvYes.setText(yesText);
        } else {
          // Without a yesText the button falls back to the library's default string resource.
          tvYes.setText(R.string.anylayer_common_btn_yes);
        }

        TextView tvTitle = (TextView) layer.getView(R.id.anylayer_common_tip_tv_title);
        if (title == null) {
          // A null title hides the title view entirely rather than leaving an empty row.
          tvTitle.setVisibility(View.GONE);
        } else {
          tvTitle.setText(title);
        }
        tvContent = (TextView) layer.getView(R.id.anylayer_common_tip_tv_text);
        // The message is set as a hint, not as text, so it is shown only while the view has no
        // text and getText never returns it.
        tvContent.setHint(msg);
      }
    }).gravity(Gravity.CENTER)
        .onClickToDismiss(new DialogLayer.OnLayerClickListener() {
          @Override
          public void onClick(DialogLayer layer, View clickView) {
            if (callbackYes != null) {
              // Empty text is reported as null, e.g. "" gives onEditDialog(null) while "abc" gives
              // onEditDialog("abc").
              if (!tvContent.getText().toString().isEmpty()) {
                callbackYes.onEditDialog(tvContent.getText().toString());
              } else {
                callbackYes.onEditDialog(null);
              }
            }
          }
        }, R.id.anylayer_common_tip_tv_yes).show();
  }

  /**
   * Receives the text read from the content view, or null when it is empty.
   */
  public interface OnEditDialogClickListener {
    void onEditDialog(String content);
  }
}
