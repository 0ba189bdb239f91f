/*
 * ButterKnife binding for the detail screen. It fills the recycler view and refresh layout fields
 * from the view tree, and unbind clears them.
 */
package com.zalnovio.cbds.module.agent.presentation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.mvpbase.widgets.refresh.CustomRefreshLayout;

public class AgentActivityDetailActivity_ViewBinding implements Unbinder {
  private AgentActivityDetailActivity target;

  @UiThread
  public AgentActivityDetailActivity_ViewBinding(AgentActivityDetailActivity target) {
    // With no source view given, lookups run against the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentActivityDetailActivity_ViewBinding(AgentActivityDetailActivity target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type throws at bind time; the quoted field name is
    // used in that error message.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", CustomRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentActivityDetailActivity target = this.target;
    // A second unbind fails immediately, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
  }
}
