/*
 * Looks up six views of a CircleUpgradeActivity by resource id and stores each one in the matching
 * field of that activity. unbind later sets those fields back to null. The one-argument
 * constructor searches the window's decor view, so the content view must be set before it runs.
 * The two-argument constructor searches any root it is given. A lookup throws an exception naming
 * the field when the id is absent or the view has another type.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.mvpbase.widgets.refresh.CustomRefreshLayout;

public class CircleUpgradeActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private CircleUpgradeActivity target;

  @UiThread
  public CircleUpgradeActivity_ViewBinding(CircleUpgradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleUpgradeActivity_ViewBinding(CircleUpgradeActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", CustomRefreshLayout.class);
    target.upgradeTotalInviteCount = Utils.findRequiredViewAsType(source, R.id.upgrade_totalInviteCount, "field 'upgradeTotalInviteCount'", TextView.class);
    target.upgradeActiveCount = Utils.findRequiredViewAsType(source, R.id.upgrade_activeCount, "field 'upgradeActiveCount'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", TextView.class);
    target.upgradeIvTishi = Utils.findRequiredViewAsType(source, R.id.upgrade_iv_tishi, "field 'upgradeIvTishi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleUpgradeActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.upgradeTotalInviteCount = null;
    target.upgradeActiveCount = null;
    target.recycleView = null;
    target.shareBtn = null;
    target.upgradeIvTishi = null;
  }
}
