/*
 * Saves and restores MessageOtherListActivity's title and category through a Bundle, so both
 * survive the activity being recreated.
 */
package com.zalnovio.cbds.module.message.presentation.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MessageOtherListActivity$$Icepick<T extends MessageOtherListActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.zalnovio.cbds.module.message.presentation.activity.MessageOtherListActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the fields keep whatever the intent
    // supplied.
    if (state == null) {
      return;
    }
    // Restoring overwrites the values injected from the intent with the saved ones.
    target.title = H.getString(state, "title");
    target.category = H.getString(state, "category");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Save calls the superclass first, while restore sets this class's fields before calling the
    // superclass.
    super.save(target, state);
    H.putString(state, "title", target.title);
    H.putString(state, "category", target.category);
  }
}
