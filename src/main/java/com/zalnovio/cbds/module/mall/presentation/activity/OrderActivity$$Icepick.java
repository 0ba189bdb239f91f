/*
 * Saves and restores the order screen's title and status across instance-state bundles through
 * Icepick's helper.
 */
package com.zalnovio.cbds.module.mall.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class OrderActivity$$Icepick<T extends OrderActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * The class-name prefix makes each bundle key unique to this class, so title and status cannot
   * clash with other saved entries.
   */
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.mall.presentation.activity.OrderActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved bundle, the fields are left untouched.
    if (state == null) {
      return;
    }
    target.title = H.getString(state, "title");
    target.status = H.getString(state, "status");
    // This class's own fields are restored before the superclass's, while save() writes the
    // superclass's fields first.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "title", target.title);
    H.putString(state, "status", target.status);
  }
}
