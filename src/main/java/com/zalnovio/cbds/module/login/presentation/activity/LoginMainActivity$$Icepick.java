/*
 * Saves the intercept event field of LoginMainActivity into a Bundle after the parent injector's
 * save, and restores it before the parent's restore. A null bundle returns at once and leaves the
 * field untouched.
 */
package com.zalnovio.cbds.module.login.presentation.activity;

import android.os.Bundle;

import com.zalnovio.cdbs.domain.event.IInterceptEvent;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class LoginMainActivity$$Icepick<T extends LoginMainActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * The helper namespaces every key with this class's qualified name, so keys from different
   * activities do not clash.
   */
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.login.presentation.activity.LoginMainActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.mEvent = (IInterceptEvent) H.getParcelable(state, "mEvent");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mEvent", target.mEvent);
  }
}
