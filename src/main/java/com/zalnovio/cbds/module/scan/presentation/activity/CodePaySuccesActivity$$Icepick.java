/*
 * Saves CodePaySuccesActivity's money and scanQrBean into a state Bundle and restores them from
 * it, so the values survive recreation of the activity.
 */
package com.zalnovio.cbds.module.scan.presentation.activity;

import android.os.Bundle;

import com.zalnovio.cdbs.domain.bean.response.qr.ScanQrBean;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CodePaySuccesActivity$$Icepick<T extends com.zalnovio.cbds.module.scan.presentation.activity.CodePaySuccesActivity> extends Injector.Object<T> {
  /**
   * No entries are put into this map here, so no custom bundlers take part.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.scan.presentation.activity.CodePaySuccesActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle, as on first creation, leaves both fields as they are.
    if (state == null) {
      return;
    }
    target.money = H.getDouble(state, "money");
    target.scanQrBean = (ScanQrBean) H.getParcelable(state, "scanQrBean");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putDouble(state, "money", target.money);
    H.putParcelable(state, "scanQrBean", target.scanQrBean);
  }
}
