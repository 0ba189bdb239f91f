/*
 * Saves chargeId into an activity state Bundle and reads it back on restore, so the id survives
 * when RedPaperDrawActivity is recreated.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RedPaperDrawActivity$$Icepick<T extends RedPaperDrawActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.map.presentation.activity.RedPaperDrawActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so neither the field nor the superclass state
    // is touched.
    if (state == null) {
      return;
    }
    target.chargeId = H.getString(state, "chargeId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "chargeId", target.chargeId);
  }
}
