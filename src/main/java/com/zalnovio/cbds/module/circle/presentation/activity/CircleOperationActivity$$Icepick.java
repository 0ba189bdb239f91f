/*
 * Writes the activity's circle field into the instance-state bundle on save and reads it back on
 * restore, going through Icepick's helper under the key "circle".
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import android.os.Bundle;

import com.zalnovio.cdbs.domain.bean.response.circle.Circle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CircleOperationActivity$$Icepick<T extends CircleOperationActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.circle.presentation.activity.CircleOperationActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle, as on a first launch, returns before touching circle or the superclass state.
    if (state == null) {
      return;
    }
    target.circle = (Circle) H.getParcelable(state, "circle");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Superclass state is written before this class's field, while restore reads this class's
    // field first and then the superclass.
    super.save(target, state);
    H.putParcelable(state, "circle", target.circle);
  }
}
