/*
 * Saves and restores a CircleLocationFragment's city and position through an instance-state
 * Bundle. save lets the superclass write first, then stores both fields. restore does nothing for
 * a null Bundle; otherwise it reads both fields back before handing on to the superclass. H keys
 * its entries with the class-name prefix it was built with.
 */
package com.zalnovio.cbds.module.circle.presentation.fragment;

import android.os.Bundle;

import com.zalnovio.cdbs.domain.bean.response.location.City;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CircleLocationFragment$$Icepick<T extends CircleLocationFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.circle.presentation.fragment.CircleLocationFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
      target.city = (City) H.getSerializable(state, "city");
      target.position = H.getInt(state, "position");
    super.restore(target,  state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
      H.putSerializable(state, "city", target.city );
      H.putInt(state, "position", target.position );
  }

}
