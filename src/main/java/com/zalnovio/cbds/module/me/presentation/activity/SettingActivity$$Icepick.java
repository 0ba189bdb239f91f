/*
 * Saves SettingActivity's InviteCode into a Bundle and reads it back when the activity is
 * recreated, through an Icepick injector that chains to the superclass's saved state.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity$$Icepick<T extends SettingActivity> extends Injector.Object<T> {
  /**
   * The map stays empty, so the helper handles the plain String with no custom bundler.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * The helper prefixes each key with this class name, so the keys do not collide with other
   * entries in the same Bundle.
   */
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.me.presentation.activity.SettingActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null state is the first launch, with nothing to restore.
    if (state == null) return;
    target.InviteCode = H.getString(state, "InviteCode");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "InviteCode", target.InviteCode);
  }
}
