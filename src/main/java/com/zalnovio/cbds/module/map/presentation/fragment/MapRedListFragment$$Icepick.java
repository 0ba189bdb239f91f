/*
 * Saves and restores MapRedListFragment's status and type in a state Bundle under keys built by
 * helper H, which is given this class's name as a prefix. restore returns early on a null Bundle,
 * so a new fragment keeps its injected values. save writes after the superclass, while restore
 * reads before delegating.
 */
package com.zalnovio.cbds.module.map.presentation.fragment;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MapRedListFragment$$Icepick<T extends MapRedListFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.map.presentation.fragment.MapRedListFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.status = H.getString(state, "status");
    target.type = H.getInt(state, "type");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "status", target.status);
    H.putInt(state, "type", target.type);
  }
}
