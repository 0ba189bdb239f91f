/*
 * Saves and restores RedPaperPayActivity's payRedPaperInfo and type across state loss with
 * Icepick. Each key is prefixed with this class's name through the helper. save writes the
 * superclass state first and then these two fields, while restore reads them before delegating up.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.os.Bundle;

import com.zalnovio.cdbs.domain.bean.response.map.PayRedPaperInfo;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RedPaperPayActivity$$Icepick<T extends RedPaperPayActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.map.presentation.activity.RedPaperPayActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means a fresh start with nothing to restore, so the fields keep the values
    // they already hold, such as those injected from the Intent.
    if (state == null) {
      return;
    }
    target.payRedPaperInfo = (PayRedPaperInfo) H.getParcelable(state, "payRedPaperInfo");
    // The keys must match those written in save, or getInt falls back to a missing-key value.
    target.type = H.getInt(state, "type");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "payRedPaperInfo", target.payRedPaperInfo);
    H.putInt(state, "type", target.type);
  }
}
