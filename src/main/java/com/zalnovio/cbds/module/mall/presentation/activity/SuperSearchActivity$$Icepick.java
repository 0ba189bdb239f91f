/*
 * Saves SuperSearchActivity's keyWord into a Bundle and reads it back, so the current search term
 * survives the activity being recreated. Keys are built from the class-specific prefix given to
 * the helper plus the field name.
 */
package com.zalnovio.cbds.module.mall.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SuperSearchActivity$$Icepick<T extends SuperSearchActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  /**
   * The prefix keeps these entries apart from other keys in the same state Bundle.
   */
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.mall.presentation.activity.SuperSearchActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state nothing is restored, so the keyWord taken from the intent stays in
    // place.
    if (state == null) {
      return;
    }
    // Overwrites the intent value with the term that was current when state was saved, which may
    // be a newer search typed on this screen.
    target.keyWord = H.getString(state, "keyWord");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    // Saves the current term, including one changed through the keyboard search action.
    H.putString(state, "keyWord", target.keyWord);
  }

}
