/*
 * Assigns QrcodePop's image, close button and title from views found under the given root, and
 * nulls those fields again when unbind is called.
 */
package com.zalnovio.cbds.module.me.presentation.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

/**
 * Fills QrcodePop's @BindView fields, in the form ButterKnife's processor writes; the tree lacked
 * this generated file, so ButterKnife.bind left the fields null.
 */
public class QrcodePop_ViewBinding implements Unbinder {
  private QrcodePop target;

  @UiThread
  public QrcodePop_ViewBinding(QrcodePop target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view has another
    // type; the quoted text names the field in that error.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The title id comes from the shared libs module's R, not from this app's R.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.zalnovio.libs.R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrcodePop target = this.target;
    // A second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivClose = null;
    target.tvTitle = null;
  }
}
