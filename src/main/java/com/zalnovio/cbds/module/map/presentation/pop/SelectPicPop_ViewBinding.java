/*
 * Connects a SelectPicPop to its layout. The constructor finds the two option TextViews and the
 * close TextView, stores them in the popup's fields and gives each one a debouncing click listener
 * that calls onViewClicked. unbind clears the fields and listeners, and a second call throws.
 */
package com.zalnovio.cbds.module.map.presentation.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class SelectPicPop_ViewBinding implements Unbinder {
  private SelectPicPop target;

  private View text1View;
  private View text2View;
  private View closeView;

  @UiThread
  public SelectPicPop_ViewBinding(final SelectPicPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. castView then checks the view against TextView
    // before it is assigned.
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'onViewClicked'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    // Each raw view is kept so unbind can detach its listener later.
    text1View = view;
    // Debouncing drops rapid repeat taps, so one quick double tap cannot send the callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'onViewClicked'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
    closeView = view;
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
    SelectPicPop target = this.target;
    // A null target shows the bindings were already released, so repeating unbind is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.text2 = null;
    target.close = null;

    // Listeners are removed before the references are dropped, so no click can reach the popup
    // after unbinding.
    text1View.setOnClickListener(null);
    text1View = null;
    text2View.setOnClickListener(null);
    text2View = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
