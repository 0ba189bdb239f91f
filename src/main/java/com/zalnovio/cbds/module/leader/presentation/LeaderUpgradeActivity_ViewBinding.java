/*
 * Binds LeaderUpgradeActivity's view fields to views found by id under a root view. It also sends
 * clicks on the submit text and the back image to the activity's onViewClicked. The constructor
 * fills the fields and installs debounced click listeners; unbind later clears those fields and
 * detaches the listeners. Each instance can be unbound only once, because a second unbind call
 * throws. The two View references kept here exist only so unbind can remove their listeners.
 */
package com.zalnovio.cbds.module.leader.presentation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.libs.R;

public class LeaderUpgradeActivity_ViewBinding implements Unbinder {
  private LeaderUpgradeActivity target;

  private View tvAuthSumbitView;

  private View ivBackView;

  @UiThread
  public LeaderUpgradeActivity_ViewBinding(LeaderUpgradeActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaderUpgradeActivity_ViewBinding(final LeaderUpgradeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text only
    // names the field in that error. tv_title comes from the library module's R, and the other ids
    // come from the app's R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, com.zalnovio.cbds.R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.zalnovio.cbds.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, com.zalnovio.cbds.R.id.tv_status, "field 'tvStatus'", TextView.class);
    // This view is both stored in a field and made clickable, so it is found untyped, then cast,
    // and kept in tvAuthSumbitView for unbind.
    view = Utils.findRequiredView(source, com.zalnovio.cbds.R.id.tv_auth_sumbit, "field 'tvAuthSumbit' and method 'onViewClicked'");
    target.tvAuthSumbit = Utils.castView(view, com.zalnovio.cbds.R.id.tv_auth_sumbit, "field 'tvAuthSumbit'", TextView.class);
    tvAuthSumbitView = view;
    // The debouncing listener drops clicks that come too soon after an earlier one. It passes the
    // clicked view on, so onViewClicked can tell the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flTopItem = Utils.findRequiredViewAsType(source, com.zalnovio.cbds.R.id.fl_top_item, "field 'flTopItem'", FrameLayout.class);
    target.rvPrice = Utils.findRequiredViewAsType(source, com.zalnovio.cbds.R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
    target.flPrice = Utils.findRequiredViewAsType(source, com.zalnovio.cbds.R.id.fl_price, "field 'flPrice'", FrameLayout.class);
    target.rvPri = Utils.findRequiredViewAsType(source, com.zalnovio.cbds.R.id.rv_pri, "field 'rvPri'", RecyclerView.class);
    target.ivHeadLeader = Utils.findRequiredViewAsType(source, com.zalnovio.cbds.R.id.iv_head_leader, "field 'ivHeadLeader'", ImageView.class);
    // The back image has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, com.zalnovio.cbds.R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    LeaderUpgradeActivity target = this.target;
    // A null target means unbind already ran, so the field also serves as the bound flag.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvAuthSumbit = null;
    target.flTopItem = null;
    target.rvPrice = null;
    target.flPrice = null;
    target.rvPri = null;
    target.ivHeadLeader = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the views stop
    // referring to the activity.
    tvAuthSumbitView.setOnClickListener(null);
    tvAuthSumbitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
