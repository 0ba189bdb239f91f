/*
 * Saves MerchantCouponActivity.shopId into the instance-state Bundle and restores it when the
 * activity is recreated, so the id survives a configuration change or process death.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MerchantCouponActivity$$Icepick<T extends MerchantCouponActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.merchant.presentation.activity.MerchantCouponActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means a fresh start, so shopId keeps whatever value it took from the Intent.
    if (state == null) {
      return;
    }
    target.shopId = H.getLong(state, "shopId");
    super.restore(target, state);
  }

  /**
   * The superclass state is written first, then shopId under its own key.
   */
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putLong(state, "shopId", target.shopId);
  }
}
