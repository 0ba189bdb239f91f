/*
 * Copies the refund activity's couponReceiveId into a state Bundle on save and reads it back on
 * restore. Both methods chain to the parent injector: save writes after the parent, and restore
 * reads before the parent.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MerchantOrderRefundActivity$$Icepick<T extends MerchantOrderRefundActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.merchant.presentation.activity.MerchantOrderRefundActivity$$Icepick.", BUNDLERS);

  public void restore(T target, Bundle state) {
    // When there is no saved Bundle, nothing is touched and the field keeps whatever value it
    // already has.
    if (state == null) {
      return;
    }
    target.couponReceiveId = H.getLong(state, "couponReceiveId");
    super.restore(target, state);
  }

  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putLong(state, "couponReceiveId", target.couponReceiveId);
  }
}
