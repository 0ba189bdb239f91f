/*
 * Saves CommonSucceseActivity's id into a Bundle and restores it from one. The key is prefixed
 * with this class's qualified name, and each method chains to the superclass so that parent state
 * is saved and restored as well.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CommonSucceseActivity$$Icepick<T extends CommonSucceseActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.me.presentation.activity.CommonSucceseActivity$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so the current id is left untouched.
    if (state == null) return;
    target.id = H.getLong(state, "id");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putLong(state, "id", target.id);
  }
}
