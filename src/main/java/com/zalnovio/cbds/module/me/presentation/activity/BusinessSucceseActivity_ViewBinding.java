/*
 * Binds the eleven view fields of BusinessSucceseActivity to views in its layout, and unbind sets
 * them back to null. The one-argument constructor searches the window's decor view, so the content
 * view must be set first. Each lookup throws when the id is missing or the view has another class.
 * No click listeners are attached here; the activity sets its button listener itself in initView.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class BusinessSucceseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind uses null to reject a second call.
   */
  private BusinessSucceseActivity target;

  @UiThread
  public BusinessSucceseActivity_ViewBinding(BusinessSucceseActivity target) {
    // The decor view covers the whole window, so views in the toolbar as well as in the content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessSucceseActivity_ViewBinding(BusinessSucceseActivity target, View source) {
    this.target = target;

    target.cardSucceseImage = Utils.findRequiredViewAsType(source, R.id.card_succese_image, "field 'cardSucceseImage'", ImageView.class);
    target.cardSucceseType = Utils.findRequiredViewAsType(source, R.id.card_succese_type, "field 'cardSucceseType'", TextView.class);
    target.cardSucceseBtn = Utils.findRequiredViewAsType(source, R.id.card_succese_btn, "field 'cardSucceseBtn'", TextView.class);
    target.cardSucceseTisi = Utils.findRequiredViewAsType(source, R.id.card_succese_tisi, "field 'cardSucceseTisi'", TextView.class);
    target.tvTradeAmount = Utils.findRequiredViewAsType(source, R.id.tvTradeAmount, "field 'tvTradeAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tvPayAmount, "field 'tvPayAmount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // rlRoot and llRoot are the two panels initView switches between by setting one visible and
    // the other gone.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  /**
   * A second call throws because target was cleared by the first. Afterwards, every bound field is
   * null, so no code may touch these views once this has run.
   */
  @Override
  @CallSuper
  public void unbind() {
    BusinessSucceseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardSucceseImage = null;
    target.cardSucceseType = null;
    target.cardSucceseBtn = null;
    target.cardSucceseTisi = null;
    target.tvTradeAmount = null;
    target.tvTime = null;
    target.tvPayAmount = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rlRoot = null;
    target.llRoot = null;
  }
}
