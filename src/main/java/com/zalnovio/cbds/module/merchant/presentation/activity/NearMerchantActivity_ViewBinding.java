/*
 * Binds only the title bar's right icon into the nearby-shops activity and clears it on unbind.
 * The single-argument constructor searches the window's decor view. A second unbind throws,
 * because the first one clears the target reference.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class NearMerchantActivity_ViewBinding implements Unbinder {
  private NearMerchantActivity target;

  @UiThread
  public NearMerchantActivity_ViewBinding(NearMerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearMerchantActivity_ViewBinding(NearMerchantActivity target, View source) {
    this.target = target;

    // Fails with an error naming commonIvIconR if the layout has no view with that id or the view
    // is not an ImageView.
    target.commonIvIconR = Utils.findRequiredViewAsType(source, R.id.common_iv_iconR, "field 'commonIvIconR'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearMerchantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonIvIconR = null;
  }
}
