/*
 * Saves and restores a ShopPaySuccesActivity's scanQrBean in a state Bundle, so the bean survives
 * the activity being recreated. The helper prefixes each key with this class name.
 */
package com.zalnovio.cbds.module.shop.presentation.activity;

import android.os.Bundle;

import com.zalnovio.cdbs.domain.bean.response.qr.ScanQrBean;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ShopPaySuccesActivity$$Icepick<T extends ShopPaySuccesActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.shop.presentation.activity.ShopPaySuccesActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so neither the field nor the superclass state is
    // touched.
    if (state == null) {
      return;
    }
    target.scanQrBean = (ScanQrBean) H.getParcelable(state, "scanQrBean");
    super.restore(target, state);
  }

  /**
   * Superclass state is written first, then scanQrBean as a Parcelable under the same key that
   * restore reads.
   */
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "scanQrBean", target.scanQrBean);
  }
}
