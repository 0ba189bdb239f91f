/*
 * Wires the three views of ExpireDateDialog. Each view is looked up in the inflated source view,
 * cast, stored in the dialog's field, and given a click listener that forwards to onViewClicked.
 * The views are also kept here so unbind can detach those listeners and drop every reference to
 * the dialog and its views; unbind may run once, and a second call throws.
 */
package com.zalnovio.cbds.module.leader.presentation.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class ExpireDateDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null state marks the binding as cleared.
   */
  private ExpireDateDialog target;

  private View tvContentView;

  private View btnOpenView;

  private View tvCancelView;

  @UiThread
  public ExpireDateDialog_ViewBinding(ExpireDateDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and method; the
    // cast then checks the type.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    tvContentView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
    btnOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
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
    // The target is read into a local before the field is nulled, so the dialog's fields can still
    // be cleared below.
    ExpireDateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnOpen = null;
    target.tvCancel = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the dialog.
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
