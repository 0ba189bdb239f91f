/*
 * Assigns MerchantCouponActivity's tab layout, view pager and "new" button from the window's decor
 * view or from a given root. A missing or mistyped view throws during lookup. unbind nulls the
 * three fields and the target, and calling it a second time throws IllegalStateException.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.google.android.material.tabs.TabLayout;

public class MerchantCouponActivity_ViewBinding implements Unbinder {
  private MerchantCouponActivity target;

  @UiThread
  public MerchantCouponActivity_ViewBinding(MerchantCouponActivity target) {
    // Delegates with the decor view, the window root that holds the content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantCouponActivity_ViewBinding(MerchantCouponActivity target, View source) {
    this.target = target;

    target.couponTab = Utils.findRequiredViewAsType(source, R.id.coupon_tab, "field 'couponTab'", TabLayout.class);
    target.couponVp = Utils.findRequiredViewAsType(source, R.id.coupon_vp, "field 'couponVp'", ViewPager.class);
    target.couponNew = Utils.findRequiredViewAsType(source, R.id.coupon_new, "field 'couponNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the stored target has been dropped.
    MerchantCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponTab = null;
    target.couponVp = null;
    target.couponNew = null;
  }
}
