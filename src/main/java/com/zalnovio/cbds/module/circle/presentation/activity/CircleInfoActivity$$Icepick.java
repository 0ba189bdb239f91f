/*
 * Saves CircleInfoActivity.circleId into a Bundle and reads it back after recreation, chaining to
 * the parent injector in each direction.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CircleInfoActivity$$Icepick<T extends CircleInfoActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.circle.presentation.activity.CircleInfoActivity$$Icepick.", BUNDLERS);

  @Override public void restore(final T target, Bundle state) {
    // A null Bundle means nothing was saved, so circleId keeps its current value and the parent
    // restore is skipped too.
    if (state == null) {
      return;
    }
    target.circleId = H.getLong(state, "circleId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putLong(state, "circleId", target.circleId);
  }
}
