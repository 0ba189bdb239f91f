/*
 * Saves MapSelectorActivity's Type field into the state Bundle under the key "Type" and reads it
 * back on restore. Each direction also calls the superclass injector.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MapSelectorActivity$$Icepick<T extends com.zalnovio.cbds.module.map.presentation.activity.MapSelectorActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.map.presentation.activity.MapSelectorActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state, for example on first creation, Type keeps the value injected from the
    // intent.
    if (state == null) {
      return;
    }
    target.Type = H.getString(state, "Type");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "Type", target.Type);
  }
}
