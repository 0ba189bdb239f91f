/*
 * Writes LeaderUpgradeActivity's brokerInviteId into the instance-state bundle under
 * "brokerInviteId" and reads it back on restore, chaining to the superclass injector for any other
 * saved state.
 */
package com.zalnovio.cbds.module.leader.presentation;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class LeaderUpgradeActivity$$Icepick<T extends LeaderUpgradeActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.leader.presentation.LeaderUpgradeActivity$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // With no saved bundle, nothing is restored and the field keeps its current value.
    if (state == null) return;
    target.brokerInviteId = H.getLong(state, "brokerInviteId");
    super.restore(target, state);
  }
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putLong(state, "brokerInviteId", target.brokerInviteId);
  }
}
