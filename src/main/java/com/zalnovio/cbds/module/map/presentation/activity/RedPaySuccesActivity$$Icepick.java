/*
 * Saves the money field of a RedPaySuccesActivity into a Bundle under the key "money" through
 * Icepick's helper, and restores it from one. Save runs the parent injector first, while restore
 * runs it last.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RedPaySuccesActivity$$Icepick<T extends RedPaySuccesActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.map.presentation.activity.RedPaySuccesActivity$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // A null Bundle leaves money untouched and also skips the parent restore.
    if (state == null) return;
    target.money = H.getDouble(state, "money");
    super.restore(target, state);
  }
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putDouble(state, "money", target.money);
  }
}
