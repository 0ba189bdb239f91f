/*
 * Saves AuthenticationMainActivity.id into an instance-state Bundle and reads it back, so the shop
 * id survives when the activity is recreated.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AuthenticationMainActivity$$Icepick<T extends AuthenticationMainActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  /**
   * The helper is given this class's name as a key prefix, so "id" here does not collide with
   * other keys in the same Bundle.
   */
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.merchant.presentation.activity.AuthenticationMainActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so id keeps the value it got from the launch
    // Intent.
    if (state == null) return;
    target.id = H.getLong(state, "id");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putLong(state, "id", target.id);
  }
}
