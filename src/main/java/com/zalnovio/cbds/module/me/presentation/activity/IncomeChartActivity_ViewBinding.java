/*
 * Fills IncomeChartActivity's title text, back icon and header container fields, searching the
 * decor view or a given root. unbind sets them back to null. Each lookup throws with the field
 * name when the id is absent or the view type does not match, so the list layout must contain all
 * three views.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class IncomeChartActivity_ViewBinding implements Unbinder {
  private IncomeChartActivity target;

  @UiThread
  public IncomeChartActivity_ViewBinding(IncomeChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeChartActivity_ViewBinding(IncomeChartActivity target, View source) {
    this.target = target;

    target.commonTvTitle = Utils.findRequiredViewAsType(source, R.id.common_tv_title, "field 'commonTvTitle'", TextView.class);
    target.commonIvBack = Utils.findRequiredViewAsType(source, R.id.common_iv_back, "field 'commonIvBack'", ImageView.class);
    target.headerRoot = Utils.findRequiredViewAsType(source, R.id.header_root, "field 'headerRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeChartActivity target = this.target;
    // target also serves as the bound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTvTitle = null;
    target.commonIvBack = null;
    target.headerRoot = null;
  }
}
