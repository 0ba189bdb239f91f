/*
 * Writes itemId and imgUrl of a GoodDetailActivity into a Bundle on save and reads them back on
 * restore. The Injector.Helper is built with this class-name prefix and the shared bundler map,
 * and each method also calls super so state from parent classes goes through the same chain.
 */
package com.zalnovio.cbds.module.mall.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class GoodDetailActivity$$Icepick<T extends GoodDetailActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.mall.presentation.activity.GoodDetailActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so the fields keep whatever the Intent injection
    // already set.
    if (state == null) {
      return;
    }
    // The keys here must match the ones written in save, or restore reads defaults.
    target.itemId = H.getLong(state, "itemId");
    target.imgUrl = H.getString(state, "imgUrl");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putLong(state, "itemId", target.itemId);
    H.putString(state, "imgUrl", target.imgUrl);
  }
}
