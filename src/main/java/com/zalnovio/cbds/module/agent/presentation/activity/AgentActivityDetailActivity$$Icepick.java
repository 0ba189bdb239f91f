/*
 * Icepick state helper for the detail screen. It writes activityId into the saved-instance Bundle
 * and reads it back when the activity is recreated.
 */
package com.zalnovio.cbds.module.agent.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class AgentActivityDetailActivity$$Icepick<T extends AgentActivityDetailActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * Keys are namespaced with this class-name prefix, so the "activityId" key cannot clash with
   * other entries in the same Bundle.
   */
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.agent.presentation.activity.AgentActivityDetailActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state, restore returns early, and activityId keeps the value from the intent
    // injection.
    if (state == null) {
      return;
    }
    target.activityId = H.getLong(state, "activityId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The superclass state is written first, then activityId. restore reads in the opposite order.
    super.save(target, state);
    H.putLong(state, "activityId", target.activityId);
  }
}
