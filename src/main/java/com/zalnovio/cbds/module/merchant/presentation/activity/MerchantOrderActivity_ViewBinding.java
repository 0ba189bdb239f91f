/*
 * Finds the tab strip and the view pager in an order activity's view tree and writes them into its
 * fields, then sets them back to null on unbind. The one-argument constructor uses the window's
 * decor view as the tree to search. unbind can run only once, because it clears the target
 * reference before clearing the fields.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.google.android.material.tabs.TabLayout;

public class MerchantOrderActivity_ViewBinding implements Unbinder {
  private MerchantOrderActivity target;

  @UiThread
  public MerchantOrderActivity_ViewBinding(MerchantOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantOrderActivity_ViewBinding(MerchantOrderActivity target, View source) {
    this.target = target;

    // The lookup fails with an error that names the field if the id is missing or the view has a
    // different type.
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", TabLayout.class);
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'orderVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTab = null;
    target.orderVp = null;
  }
}
