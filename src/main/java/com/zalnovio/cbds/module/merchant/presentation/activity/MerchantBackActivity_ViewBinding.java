/*
 * Assigns MerchantBackActivity's eight view fields from its layout and later clears them. Each
 * lookup is required and typed, so a missing id or a view of another class throws instead of
 * leaving the field null. unbind nulls the same fields and drops the target, so it may run only
 * once.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.zalnovio.cbds.R;
import com.zalnovio.libs.widgets.other.image.CircleImageView;

public class MerchantBackActivity_ViewBinding implements Unbinder {
  private MerchantBackActivity target;

  @UiThread
  public MerchantBackActivity_ViewBinding(MerchantBackActivity target) {
    // The decor view is the window's root, so every view set with setContentView is found beneath
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantBackActivity_ViewBinding(MerchantBackActivity target, View source) {
    this.target = target;

    target.backHeadImage = Utils.findRequiredViewAsType(source, R.id.back_head_image, "field 'backHeadImage'", CircleImageView.class);
    target.backName = Utils.findRequiredViewAsType(source, R.id.back_name, "field 'backName'", TextView.class);
    target.backType = Utils.findRequiredViewAsType(source, R.id.back_type, "field 'backType'", TextView.class);
    target.backTodayOrder = Utils.findRequiredViewAsType(source, R.id.back_today_order, "field 'backTodayOrder'", SuperTextView.class);
    target.backTodayWriteOff = Utils.findRequiredViewAsType(source, R.id.back_today_write_off, "field 'backTodayWriteOff'", SuperTextView.class);
    target.backTodayOrderSum = Utils.findRequiredViewAsType(source, R.id.back_today_order_sum, "field 'backTodayOrderSum'", SuperTextView.class);
    target.backTodayWriteOffSum = Utils.findRequiredViewAsType(source, R.id.back_today_write_off_sum, "field 'backTodayWriteOffSum'", SuperTextView.class);
    target.merchantBackRecycle = Utils.findRequiredViewAsType(source, R.id.merchant_back_recycle, "field 'merchantBackRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its fields after this.target has
    // been set to null.
    MerchantBackActivity target = this.target;
    // A second unbind finds target already null and throws here, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backHeadImage = null;
    target.backName = null;
    target.backType = null;
    target.backTodayOrder = null;
    target.backTodayWriteOff = null;
    target.backTodayOrderSum = null;
    target.backTodayWriteOffSum = null;
    target.merchantBackRecycle = null;
  }
}
