/*
 * Saves the activity's userId into the instance-state Bundle and reads it back on restore, so the
 * id survives recreation; the helper scopes the "userId" key with the class-name prefix.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MainCircleleaderActivity$$Icepick<T extends MainCircleleaderActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H
      = new Injector.Helper("com.zalnovio.cbds.module.map.presentation.activity.MainCircleleaderActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state there is nothing to read, and the superclass restore is skipped as well.
    if (state == null) {
      return;
    }

    target.userId = H.getLong(state, "userId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);

    H.putLong(state, "userId", target.userId);
  }
}
