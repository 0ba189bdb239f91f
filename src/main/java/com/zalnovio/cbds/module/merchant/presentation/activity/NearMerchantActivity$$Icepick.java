/*
 * Carries the nearby-shops activity's CityCode string through a state Bundle. save writes it after
 * the parent injector's save, and restore reads it before the parent's restore.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class NearMerchantActivity$$Icepick<T extends NearMerchantActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.merchant.presentation.activity.NearMerchantActivity$$Icepick.", BUNDLERS);

  public void restore(T target, Bundle state) {
    // With no saved Bundle nothing is touched, so CityCode keeps its current value. A null that
    // was saved comes back as null.
    if (state == null) {
      return;
    }
    target.CityCode = H.getString(state, "CityCode");
    super.restore(target, state);
  }

  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "CityCode", target.CityCode);
  }
}
