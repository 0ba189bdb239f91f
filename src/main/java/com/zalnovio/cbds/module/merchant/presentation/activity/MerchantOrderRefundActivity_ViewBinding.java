/*
 * Finds the refund screen's five views by id in the activity's view tree, casts each one to its
 * declared type and writes it into the matching field; unbind sets them all back to null. The
 * short constructor searches the window's decor view, so the content view must already be set. A
 * second unbind throws, because the first one clears the target reference.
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

public class MerchantOrderRefundActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind. Once it is null, the bindings count as cleared.
   */
  private MerchantOrderRefundActivity target;

  @UiThread
  public MerchantOrderRefundActivity_ViewBinding(MerchantOrderRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantOrderRefundActivity_ViewBinding(MerchantOrderRefundActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks the id or the view has
    // a different type.
    target.orderDetailText = Utils.findRequiredViewAsType(source, R.id.order_detail_text, "field 'orderDetailText'", TextView.class);
    target.orderDetailTime = Utils.findRequiredViewAsType(source, R.id.order_detail_time, "field 'orderDetailTime'", TextView.class);
    target.orderDetailMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_money, "field 'orderDetailMoney'", SuperTextView.class);
    target.orderDetailWay = Utils.findRequiredViewAsType(source, R.id.order_detail_way, "field 'orderDetailWay'", SuperTextView.class);
    target.orderDetailRecycle = Utils.findRequiredViewAsType(source, R.id.order_detail_recycle, "field 'orderDetailRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantOrderRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDetailText = null;
    target.orderDetailTime = null;
    target.orderDetailMoney = null;
    target.orderDetailWay = null;
    target.orderDetailRecycle = null;
  }
}
