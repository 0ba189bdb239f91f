/*
 * Binds the popup's close icon and two buttons by id, casting each to its field type. Each gets a
 * DebouncingOnClickListener that forwards the click to onViewClicked, which switches on the view
 * id. Each view is also kept in its own field so unbind can detach the listeners. unbind works
 * once, and a second call throws.
 */
package com.zalnovio.cbds.module.merchant.presentation.pop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class SelectTypePop_ViewBinding implements Unbinder {
  private SelectTypePop target;

  private View view2131766;

  private View view2131765;

  private View view2131764;

  @UiThread
  public SelectTypePop_ViewBinding(final SelectTypePop target, View source) {
    this.target = target;

    View view;
    // The view is looked up and cast in two steps because the uncast view is also kept and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", Button.class);
    view2131765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn_2, "field 'btn2'", Button.class);
    view2131764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTypePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.btn1 = null;
    target.btn2 = null;

    // Removing each listener drops the reference to target that these views held through the
    // anonymous classes.
    view2131766.setOnClickListener(null);
    view2131766 = null;
    view2131765.setOnClickListener(null);
    view2131765 = null;
    view2131764.setOnClickListener(null);
    view2131764 = null;
  }
}
