/*
 * Saves the fragment's status string into an Android Bundle and reads it back, using a key built
 * from this class's name, and passes each call on to the superclass injector so that inherited
 * state fields are handled as well.
 */
package com.zalnovio.cbds.module.me.presentation.fragment;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MyCardFragment$$Icepick<T extends MyCardFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.me.presentation.fragment.MyCardFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so status keeps whatever value it already
    // holds.
    if (state == null) {
      return;
    }
    target.status = H.getString(state, "status");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "status", target.status);
  }
}
