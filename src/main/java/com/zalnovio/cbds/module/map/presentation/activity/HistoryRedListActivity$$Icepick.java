/*
 * Stores HistoryRedListActivity's bean in a Bundle as a Parcelable on save and reads it back on
 * restore. This way the packet summary passed at launch survives the activity being recreated.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class HistoryRedListActivity$$Icepick<T extends HistoryRedListActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.map.presentation.activity.HistoryRedListActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // Without a saved Bundle nothing is read, and the intent-provided bean stays.
    if (state == null) return;
    target.bean = H.getParcelable(state, "bean");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "bean", target.bean);
  }
}
