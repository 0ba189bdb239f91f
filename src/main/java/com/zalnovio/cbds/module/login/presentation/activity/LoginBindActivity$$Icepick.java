/*
 * Copies the three @State fields of LoginBindActivity (the intercept event, the third-party login
 * info and the login type) into a Bundle on save, and back out on restore. It uses a helper built
 * with this class's qualified name as the key prefix. The parent injector's save runs before these
 * fields are written, and the parent's restore runs after they are read.
 */
package com.zalnovio.cbds.module.login.presentation.activity;

import android.os.Bundle;

import com.zalnovio.cdbs.domain.event.IInterceptEvent;
import com.zalnovio.libs.third.sharelib.ThirdPartyLoginInfo;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class LoginBindActivity$$Icepick<T extends LoginBindActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.login.presentation.activity.LoginBindActivity$$Icepick.", BUNDLERS);

  /**
   * A null bundle, as on a first launch, returns at once and leaves the fields as they were.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.mEvent = (IInterceptEvent) H.getParcelable(state, "mEvent");
    target.third = (ThirdPartyLoginInfo) H.getParcelable(state, "third");
    target.loginType = H.getString(state, "loginType");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mEvent", target.mEvent);
    H.putParcelable(state, "third", target.third);
    H.putString(state, "loginType", target.loginType);
  }
}
