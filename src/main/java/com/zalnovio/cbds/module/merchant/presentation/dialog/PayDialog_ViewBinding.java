/*
 * Binds PayDialog's pay button, close icon and list from the inflated layout. The button and icon
 * send clicks to onViewClicked, while the list is only looked up and cast. unbind clears the three
 * fields and both listeners, and it throws if called again.
 */
package com.zalnovio.cbds.module.merchant.presentation.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  private View redPublishView;
  private View ivCloseView;

  @UiThread
  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.red_publish, "field 'redPublish' and method 'onViewClicked'");
    target.redPublish = Utils.castView(view, R.id.red_publish, "field 'redPublish'", TextView.class);
    redPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no listener, so unbind keeps no separate view reference for it.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDialog target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redPublish = null;
    target.ivClose = null;
    target.rv = null;

    redPublishView.setOnClickListener(null);
    redPublishView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
