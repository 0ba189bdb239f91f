/*
 * Saves the activity's couponUrl field into its state Bundle under the key couponUrl and restores
 * it from there, so the URL survives activity recreation.
 */
package com.zalnovio.cbds.module.web.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AliBcWebViewActivity$$Icepick<T extends AliBcWebViewActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Helper H = new Helper("com.zalnovio.cbds.module.web.presentation.activity.AliBcWebViewActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved Bundle, the field keeps its current value and the superclass restore is
    // skipped as well.
    if (state == null) {
      return;
    }
    target.couponUrl = H.getString(state, "couponUrl");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // save calls the superclass first and then writes the field, which is the reverse of the order
    // restore uses.
    super.save(target, state);
    H.putString(state, "couponUrl", target.couponUrl);
  }
}
