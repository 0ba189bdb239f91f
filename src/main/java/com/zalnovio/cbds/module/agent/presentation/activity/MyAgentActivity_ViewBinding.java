/*
 * Binds the three menu rows of MyAgentActivity and routes their clicks to onViewClicked. Each row
 * view is kept in its own field so that unbind can remove the listener set on it. target is final
 * in the constructor because the anonymous listeners capture it.
 */
package com.zalnovio.cbds.module.agent.presentation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.zalnovio.cbds.R;

public class MyAgentActivity_ViewBinding implements Unbinder {
  private MyAgentActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View agentCodeClickView;

  private View agentActivityClickView;

  private View agentTotalmoneyClickView;

  @UiThread
  public MyAgentActivity_ViewBinding(MyAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAgentActivity_ViewBinding(final MyAgentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.agent_code, "field 'agentCode' and method 'onViewClicked'");
    target.agentCode = Utils.castView(view, R.id.agent_code, "field 'agentCode'", SuperTextView.class);
    agentCodeClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_activity, "field 'agentActivity' and method 'onViewClicked'");
    target.agentActivity = Utils.castView(view, R.id.agent_activity, "field 'agentActivity'", SuperTextView.class);
    agentActivityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_totalmoney, "field 'agentTotalmoney' and method 'onViewClicked'");
    target.agentTotalmoney = Utils.castView(view, R.id.agent_totalmoney, "field 'agentTotalmoney'", SuperTextView.class);
    agentTotalmoneyClickView = view;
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
    MyAgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agentCode = null;
    target.agentActivity = null;
    target.agentTotalmoney = null;

    // Listeners are removed so the views no longer call into the activity after unbind.
    agentCodeClickView.setOnClickListener(null);
    agentCodeClickView = null;
    agentActivityClickView.setOnClickListener(null);
    agentActivityClickView = null;
    agentTotalmoneyClickView.setOnClickListener(null);
    agentTotalmoneyClickView = null;
  }
}
