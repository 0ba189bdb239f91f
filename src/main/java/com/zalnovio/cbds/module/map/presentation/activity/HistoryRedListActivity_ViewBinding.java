/*
 * Binds five views from a root view into the history activity's fields and clears them again on
 * unbind. Each lookup is required, so a missing id or a view of another type makes construction
 * throw with the quoted field name. The one-argument form uses the window's decor view as root.
 * Unbind works once: it clears the stored target first, so a second call throws.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.zalnovio.libs.widgets.other.image.CircleImageView;

public class HistoryRedListActivity_ViewBinding implements Unbinder {
  private HistoryRedListActivity target;

  @UiThread
  public HistoryRedListActivity_ViewBinding(HistoryRedListActivity target) {
    // The decor view covers the whole window, so the activity's layout must already be in place or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryRedListActivity_ViewBinding(HistoryRedListActivity target, View source) {
    this.target = target;

    target.commonIvIconR = Utils.findRequiredViewAsType(source, R.id.common_iv_iconR, "field 'commonIvIconR'", ImageView.class);
    target.redDrawHead = Utils.findRequiredViewAsType(source, R.id.red_iv_head, "field 'redDrawHead'", CircleImageView.class);
    target.redDrawName = Utils.findRequiredViewAsType(source, R.id.red_tv_name, "field 'redDrawName'", TextView.class);
    target.redDrawMoney = Utils.findRequiredViewAsType(source, R.id.red_tv_money, "field 'redDrawMoney'", TextView.class);
    target.redDrawNum = Utils.findRequiredViewAsType(source, R.id.red_draw_num, "field 'redDrawNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryRedListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before nulling fields is what makes a repeated unbind throw instead of
    // silently running again.
    this.target = null;

    target.commonIvIconR = null;
    target.redDrawHead = null;
    target.redDrawName = null;
    target.redDrawMoney = null;
    target.redDrawNum = null;
  }
}
