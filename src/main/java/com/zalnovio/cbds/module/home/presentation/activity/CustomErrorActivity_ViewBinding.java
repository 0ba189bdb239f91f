/*
 * ButterKnife binding for CustomErrorActivity: the constructor looks up the tip TextView, stores
 * it in the activity field and routes its clicks to onViewClicked; unbind reverses both steps and
 * may run only once.
 */
package com.zalnovio.cbds.module.home.presentation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class CustomErrorActivity_ViewBinding implements Unbinder {
  private CustomErrorActivity target;

  private View tvTisiClickView;

  @UiThread
  public CustomErrorActivity_ViewBinding(CustomErrorActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomErrorActivity_ViewBinding(CustomErrorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the message names both the field and the
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_tisi, "field 'tvTisi' and method 'onViewClicked'");
    target.tvTisi = Utils.castView(view, R.id.tv_tisi, "field 'tvTisi'", TextView.class);
    tvTisiClickView = view;
    // The debouncing listener drops rapid repeat taps so that onViewClicked does not fire several
    // times in a row.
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
    CustomErrorActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTisi = null;

    // Removing the listener drops its reference back to the activity.
    tvTisiClickView.setOnClickListener(null);
    tvTisiClickView = null;
  }
}
