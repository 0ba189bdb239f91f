/*
 * Connects a SuperSearchActivity to its search box and routes clicks on the back icon to its
 * no-argument onViewClicked. unbind clears the field and detaches the listener, and like the other
 * bindings it throws if called a second time.
 */
package com.zalnovio.cbds.module.mall.presentation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.zalnovio.libs.widgets.edit.ClearEditText;

public class SuperSearchActivity_ViewBinding implements Unbinder {
  private SuperSearchActivity target;

  /**
   * The back icon has no activity field, so this reference is the only way to remove its listener.
   */
  private View commonIvBackView;

  @UiThread
  public SuperSearchActivity_ViewBinding(SuperSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperSearchActivity_ViewBinding(final SuperSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSuperSearch = Utils.findRequiredViewAsType(source, R.id.et_super_search, "field 'etSuperSearch'", ClearEditText.class);
    // Only looked up for its click; no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.common_iv_back, "method 'onViewClicked'");
    commonIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument because only one view calls it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperSearchActivity target = this.target;
    // Throws on a second unbind, before commonIvBackView, which is already null, is used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSuperSearch = null;

    // Detaching the listener drops its captured reference to the activity.
    commonIvBackView.setOnClickListener(null);
    commonIvBackView = null;
  }
}
