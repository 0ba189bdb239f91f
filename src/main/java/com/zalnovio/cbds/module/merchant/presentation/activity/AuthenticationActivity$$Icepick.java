/*
 * Saves AuthenticationActivity's userInfo into a state Bundle and reads it back, so the value
 * survives the activity being recreated.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.os.Bundle;

import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AuthenticationActivity$$Icepick<T extends AuthenticationActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * Saved keys carry this class name plus a dot as a prefix, which keeps them apart from other
   * classes' entries in the same Bundle.
   */
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.merchant.presentation.activity.AuthenticationActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so userInfo keeps its current value.
    if (state == null) return;
    target.userInfo = (UserInfo) H.getParcelable(state, "userInfo");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "userInfo", target.userInfo);
  }
}
