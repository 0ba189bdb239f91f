/*
 * Saves MyWalletActivity.isBindAliPay into an instance-state Bundle and restores it from there, so
 * the flag survives when the activity is recreated. The helper is given this class's name followed
 * by a dot as its key prefix. save writes the superclass state before this field, and restore
 * reads this field before the superclass state.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MyWalletActivity$$Icepick<T extends com.zalnovio.cbds.module.me.presentation.activity.MyWalletActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.me.presentation.activity.MyWalletActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle, as on a first creation, leaves the target untouched.
    if (state == null) return;
    target.isBindAliPay = H.getBoolean(state, "isBindAliPay");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "isBindAliPay", target.isBindAliPay);
  }
}
