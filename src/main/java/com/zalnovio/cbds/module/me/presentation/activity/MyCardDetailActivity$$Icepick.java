/*
 * Writes the activity's id into a Bundle on save and reads it back on restore through Icepick's
 * helper, so the card id outlives recreation of the activity.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MyCardDetailActivity$$Icepick<T extends MyCardDetailActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.me.presentation.activity.MyCardDetailActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so id keeps its Intent value and the superclass
    // restore is skipped as well.
    if (state == null) {
      return;
    }
    target.id = H.getLong(state, "id");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putLong(state, "id", target.id);
  }
}
