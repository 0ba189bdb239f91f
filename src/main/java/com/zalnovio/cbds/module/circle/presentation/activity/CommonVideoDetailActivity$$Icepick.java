/*
 * Saves CommonVideoDetailActivity's url field into a Bundle and restores it from one, so the video
 * address survives the activity being recreated.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CommonVideoDetailActivity$$Icepick<T extends CommonVideoDetailActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * The key prefix is this class's full name, which keeps the url entry apart from other entries
   * in the same Bundle.
   */
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.circle.presentation.activity.CommonVideoDetailActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle, as on a first launch, leaves url untouched.
    if (state == null) return;
    target.url = H.getString(state, "url");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "url", target.url);
  }
}
