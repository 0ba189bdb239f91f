/*
 * Saves MerchantOrderActivity's shopId and pos into a Bundle and reads them back, using keys that
 * the helper prefixes with this class's name.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MerchantOrderActivity$$Icepick<T extends MerchantOrderActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.merchant.presentation.activity.MerchantOrderActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle, as on a fresh start, leaves both fields as they are.
    if (state == null) {
      return;
    }
    target.shopId = H.getLong(state, "shopId");
    target.pos = H.getInt(state, "pos");
    // The superclass state is restored after this class's own fields, while save writes the
    // superclass state first.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putLong(state, "shopId", target.shopId);
    H.putInt(state, "pos", target.pos);
  }
}
