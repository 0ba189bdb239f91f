/*
 * Saves couponId into a state bundle under the key "couponId" and reads it back on restore. Across
 * recreation it pairs with the intent-extra injection, which fills the same field.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MerchantCouponDetailActivity$$Icepick<T extends MerchantCouponDetailActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.merchant.presentation.activity.MerchantCouponDetailActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the field keeps whatever value it already
    // has.
    if (state == null) {
      return;
    }
    target.couponId = H.getLong(state, "couponId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putLong(state, "couponId", target.couponId);
  }
}
