/*
 * Wires CodePayDialog to its layout. The constructor finds the pay button, close icon and
 * RecyclerView in the inflated view, stores them in the dialog's fields and routes both clicks to
 * onViewClicked. The two clickable views are also kept here so that unbind can detach their
 * listeners and clear every reference.
 */
package com.zalnovio.cbds.module.scan.presentation.dialog;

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

public class CodePayDialog_ViewBinding implements Unbinder {
  private CodePayDialog target;

  /**
   * Pay button, kept so unbind can remove its listener.
   */
  private View view2131297852;

  private View view2131297248;

  @UiThread
  public CodePayDialog_ViewBinding(CodePayDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the message names the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.red_publish, "field 'redPublish' and method 'onViewClicked'");
    target.redPublish = Utils.castView(view, R.id.red_publish, "field 'redPublish'", TextView.class);
    view2131297852 = view;
    // The debouncing listener drops a repeated click delivered before the first one is handled, so
    // one tap sends only one pay request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131297248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodePayDialog target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redPublish = null;
    target.ivClose = null;
    target.rv = null;

    view2131297852.setOnClickListener(null);
    view2131297852 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
  }
}
