/*
 * Saves the owner activity's circleLeaderId and name into a state bundle and reads them back. Each
 * entry is keyed with the class-name prefix given to the helper.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class OwnerCircleActivity$$Icepick<T extends com.zalnovio.cbds.module.circle.presentation.activity.OwnerCircleActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.circle.presentation.activity.OwnerCircleActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle leaves both fields untouched and also skips the superclass restore.
    if (state == null) {
      return;
    }
    target.circleLeaderId = H.getLong(state, "circleLeaderId");
    target.name = H.getString(state, "name");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The superclass saves first here, while restore reads these fields before calling it.
    super.save(target, state);
    H.putLong(state, "circleLeaderId", target.circleLeaderId);
    H.putString(state, "name", target.name);
  }
}
