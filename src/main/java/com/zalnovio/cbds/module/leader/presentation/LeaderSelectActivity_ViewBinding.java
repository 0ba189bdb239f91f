/*
 * Binds LeaderSelectActivity's two shop-type rows to its btn1 and btn2 fields and sends clicks on
 * either row to its onViewClicked(View). It keeps each clicked view so unbind can detach the
 * listener later. The constructor needs both ids in the layout, and unbind clears everything and
 * may run only once.
 */
package com.zalnovio.cbds.module.leader.presentation;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class LeaderSelectActivity_ViewBinding implements Unbinder {
  private LeaderSelectActivity target;

  private View btn1View;

  private View btn2View;

  @UiThread
  public LeaderSelectActivity_ViewBinding(LeaderSelectActivity target) {
    // Uses the decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaderSelectActivity_ViewBinding(final LeaderSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", RelativeLayout.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn_2, "field 'btn2'", RelativeLayout.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderSelectActivity target = this.target;
    // A null target means unbind has already run, so the method throws rather than calling
    // setOnClickListener on views it has already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn1 = null;
    target.btn2 = null;

    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
