/*
 * Binds the views of LeaderPayDialog. red_publish and iv_close each get a click listener that
 * forwards to onViewClicked, while rv, money and oldmoney are only looked up, cast and stored.
 * Only the two clickable views are kept here, because unbind needs them to detach their listeners;
 * unbind nulls all five dialog fields and throws if run twice.
 */
package com.zalnovio.cbds.module.leader.presentation.dialog;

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

public class LeaderPayDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the binding is already cleared.
   */
  private LeaderPayDialog target;

  private View redPublishView;

  private View ivCloseView;

  @UiThread
  public LeaderPayDialog_ViewBinding(LeaderPayDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing, and this text names the field and method
    // in the message.
    view = Utils.findRequiredView(source, R.id.red_publish, "field 'redPublish' and method 'onViewClicked'");
    target.redPublish = Utils.castView(view, R.id.red_publish, "field 'redPublish'", TextView.class);
    redPublishView = view;
    // Debounced so rapid repeat taps reach onViewClicked once, which helps avoid two payment
    // requests from one double tap.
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
    // findRequiredViewAsType does the lookup and the cast together for views that need no
    // listener.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.oldmoney = Utils.findRequiredViewAsType(source, R.id.oldmoney, "field 'oldmoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderPayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redPublish = null;
    target.ivClose = null;
    target.rv = null;
    target.money = null;
    target.oldmoney = null;

    // Only these two views have listeners; the other three fields need no detaching.
    redPublishView.setOnClickListener(null);
    redPublishView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
