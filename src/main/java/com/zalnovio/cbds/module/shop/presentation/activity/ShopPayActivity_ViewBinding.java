/*
 * Looks up the seven views of the pay screen inside a source view tree and stores them in
 * ShopPayActivity's fields. It attaches no click listeners, so unbind only has to clear those
 * fields. Every lookup is required, so the layout must contain all seven ids, and a second unbind
 * throws IllegalStateException.
 */
package com.zalnovio.cbds.module.shop.presentation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.zalnovio.libs.widgets.other.image.RoundImageView;

public class ShopPayActivity_ViewBinding implements Unbinder {
  private ShopPayActivity target;

  @UiThread
  public ShopPayActivity_ViewBinding(ShopPayActivity target) {
    // Binds against the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPayActivity_ViewBinding(ShopPayActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, and the message
    // names the field from the description string.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.editAmount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'editAmount'", EditText.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears target before resetting the fields, so that a repeated unbind is caught by the check
    // above.
    ShopPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.editAmount = null;
    target.editRemark = null;
    target.recycleView = null;
    target.btnPay = null;
    target.scrollView = null;
  }
}
