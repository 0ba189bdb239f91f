/*
 * Saves and restores the eight state fields of a BusinessSucceseActivity in a Bundle. The helper
 * is given a prefix naming this class, so these keys stay apart from other state in the same
 * Bundle. restore does nothing when the Bundle is null; otherwise it reads the fields and then
 * calls the parent. save calls the parent first and then writes the fields.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BusinessSucceseActivity$$Icepick<T extends BusinessSucceseActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.me.presentation.activity.BusinessSucceseActivity$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // With no saved state, the values from router injection or the field defaults remain in place.
    if (state == null) {
      return;
    }
    // Each key must match the key written in save, and each value must be read with the same
    // getter type, such as getLong for shopId.
    target.type = H.getInt(state, "type");
        target.shopId = H.getLong(state, "shopId");
        target.msg = H.getString(state, "msg");
        target.userName = H.getString(state, "userName");
        target.phone = H.getString(state, "phone");
        target.couponType = H.getInt(state, "couponType");
        target.tradeAmount = H.getDouble(state, "tradeAmount");
        target.payAmount = H.getDouble(state, "payAmount");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    // The two amounts are stored as doubles, so they come back with the same value they had when
    // saved.
    H.putInt(state, "type", target.type);
        H.putLong(state, "shopId", target.shopId);
        H.putString(state, "msg", target.msg);
        H.putString(state, "userName", target.userName);
        H.putString(state, "phone", target.phone);
        H.putInt(state, "couponType", target.couponType);
        H.putDouble(state, "tradeAmount", target.tradeAmount);
        H.putDouble(state, "payAmount", target.payAmount);
  }
}
