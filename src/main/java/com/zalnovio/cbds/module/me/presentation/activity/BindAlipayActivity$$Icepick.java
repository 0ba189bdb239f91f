/*
 * Saves three fields of a BindAlipayActivity into a Bundle and reads them back when the activity
 * is recreated. The helper is given a prefix naming this class, and it joins that prefix to each
 * key so the keys stay apart from other state in the same Bundle. save writes the parent's state
 * first and then these fields. restore reads these fields first and then the parent's.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BindAlipayActivity$$Icepick<T extends BindAlipayActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.me.presentation.activity.BindAlipayActivity$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so the fields keep the values set by injection or
    // their defaults.
    if (state == null) {
      return;
    }
    // Each key here must match the key save writes, or the field reads back as the helper's
    // default.
    target.isWithdraw = H.getBoolean(state, "isWithdraw");
        target.name = H.getString(state, "name");
        target.account = H.getString(state, "account");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "isWithdraw", target.isWithdraw);
        H.putString(state, "name", target.name);
        H.putString(state, "account", target.account);
  }
}
