/*
 * Icepick helper that writes the activity's itemId into the saved-state Bundle and reads it back
 * on restore, so the id survives recreation of the activity. Keys are stored under the helper's
 * class-name prefix.
 */
package com.zalnovio.cbds.module.mall.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PromotionProfitActivity$$Icepick<T extends PromotionProfitActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.mall.presentation.activity.PromotionProfitActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so restore leaves itemId untouched.
    if (state == null) return;
    target.itemId = H.getLong(state, "itemId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putLong(state, "itemId", target.itemId);
  }
}
