/*
 * Links RedPaySuccesActivity's moneytext and redBtn fields to views in the layout and routes taps
 * on redBtn to onViewClicked. unbind undoes each of these steps so the activity no longer holds
 * the views.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class RedPaySuccesActivity_ViewBinding implements Unbinder {
  private RedPaySuccesActivity target;

  private View view7f090631;

  @UiThread
  public RedPaySuccesActivity_ViewBinding(RedPaySuccesActivity target) {
    // Uses the window's decor view as the root that both ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPaySuccesActivity_ViewBinding(final RedPaySuccesActivity target, View source) {
    this.target = target;

    View view;
    target.moneytext = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneytext'", TextView.class);
    // The required lookups throw if the id is not found under source, and castView also checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.red_btn, "field 'redBtn' and method 'onViewClicked'");
    target.redBtn = Utils.castView(view, R.id.red_btn, "field 'redBtn'", TextView.class);
    view7f090631 = view;
    // The debouncing listener ignores a tap that follows another too closely, so onViewClicked is
    // not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPaySuccesActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneytext = null;
    target.redBtn = null;

    view7f090631.setOnClickListener(null);
    view7f090631 = null;
  }
}
