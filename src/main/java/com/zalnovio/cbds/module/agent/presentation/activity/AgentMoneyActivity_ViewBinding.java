/*
 * Binds the five view fields of AgentMoneyActivity by id and clears them on unbind. A missing or
 * mistyped view makes the lookup throw with the field named.
 */
package com.zalnovio.cbds.module.agent.presentation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.mvpbase.widgets.refresh.CustomRefreshLayout;

public class AgentMoneyActivity_ViewBinding implements Unbinder {
  private AgentMoneyActivity target;

  @UiThread
  public AgentMoneyActivity_ViewBinding(AgentMoneyActivity target) {
    // Defaults to the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentMoneyActivity_ViewBinding(AgentMoneyActivity target, View source) {
    this.target = target;

    target.agentTotalNum = Utils.findRequiredViewAsType(source, R.id.agent_total_num, "field 'agentTotalNum'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", CustomRefreshLayout.class);
    target.agentTotalMoney = Utils.findRequiredViewAsType(source, R.id.agent_total_money, "field 'agentTotalMoney'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentMoneyActivity target = this.target;
    // Unbinding twice throws; the target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agentTotalNum = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.agentTotalMoney = null;
    target.textTime = null;
  }
}
