/*
 * Finds each annotated view field of MyInviteActivity in a view tree by its id and assigns it,
 * then sets the fields back to null on unbind. The one-argument constructor searches the activity
 * window's decor view, so setContentView must already have run. findRequiredViewAsType throws when
 * an id is missing from the tree, and the message names the field.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.zalnovio.cbds.R;
import com.zalnovio.libs.widgets.edit.ClearEditText;

public class MyInviteActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private MyInviteActivity target;

  @UiThread
  public MyInviteActivity_ViewBinding(MyInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteActivity_ViewBinding(MyInviteActivity target, View source) {
    this.target = target;

    // Only the annotated fields are set here; upgradeIvTishi lives in the footer layout and is
    // assigned in initView instead.
    target.inviteTotalNumber = Utils.findRequiredViewAsType(source, R.id.invite_totalNumber, "field 'inviteTotalNumber'", SuperTextView.class);
    target.inviteEffectiveNumber = Utils.findRequiredViewAsType(source, R.id.invite_effectiveNumber, "field 'inviteEffectiveNumber'", SuperTextView.class);
    target.inviteToday = Utils.findRequiredViewAsType(source, R.id.invite_today, "field 'inviteToday'", SuperTextView.class);
    target.inviteYesterday = Utils.findRequiredViewAsType(source, R.id.invite_yesterday, "field 'inviteYesterday'", SuperTextView.class);
    target.inviteThisMonth = Utils.findRequiredViewAsType(source, R.id.invite_thisMonth, "field 'inviteThisMonth'", SuperTextView.class);
    target.inviteLastMonth = Utils.findRequiredViewAsType(source, R.id.invite_lastMonth, "field 'inviteLastMonth'", SuperTextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'etSearch'", ClearEditText.class);
    target.tvOrderAction = Utils.findRequiredViewAsType(source, R.id.tvOrderAction, "field 'tvOrderAction'", TextView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInviteActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so this binding no longer refers to the activity after unbind.
    this.target = null;

    target.inviteTotalNumber = null;
    target.inviteEffectiveNumber = null;
    target.inviteToday = null;
    target.inviteYesterday = null;
    target.inviteThisMonth = null;
    target.inviteLastMonth = null;
    target.recycleView = null;
    target.etSearch = null;
    target.tvOrderAction = null;
    target.shareBtn = null;
  }
}
