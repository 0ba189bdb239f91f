/*
 * Saves and restores MerchantCouponFragment's status and shopId across instance-state Bundles
 * through Icepick's helper H, whose class-qualified prefix scopes both keys to this class.
 */
package com.zalnovio.cbds.module.merchant.presentation.fragment;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MerchantCouponFragment$$Icepick<T extends MerchantCouponFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.merchant.presentation.fragment.MerchantCouponFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state, restore returns at once and the fields keep whatever they already hold,
    // such as values read from the arguments.
    if (state == null) {
      return;
    }
    target.status = H.getString(state, "status");
    target.shopId = H.getLong(state, "shopId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The parent's fields are written first, while restore reads this class's fields before
    // delegating.
    super.save(target, state);
    H.putString(state, "status", target.status);
    H.putLong(state, "shopId", target.shopId);
  }
}
