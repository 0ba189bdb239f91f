/*
 * Binds the red-paper list screen's views to fields of RedPaperListActivity, looking each one up
 * by resource id, and clears those fields again in unbind. The one-argument constructor searches
 * the activity's window decor view, so it only works after the activity has set its content view.
 * A binding can be unbound once, and a second call throws.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnovio.cbds.R;

public class RedPaperListActivity_ViewBinding implements Unbinder {
  private RedPaperListActivity target;

  @UiThread
  public RedPaperListActivity_ViewBinding(RedPaperListActivity target) {
    // Uses the decor view as the search root, so every lookup covers the whole window content. If
    // the layout has not been inflated yet, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPaperListActivity_ViewBinding(RedPaperListActivity target, View source) {
    this.target = target;

    // Each lookup is required. Butter Knife's Utils throws if the id is missing or the view is not
    // of the given class, and the quoted field name appears in the error message.
    target.xtbView = Utils.findRequiredViewAsType(source, R.id.xtb_view, "field 'xtbView'", XTabLayout.class);
    target.mapVp = Utils.findRequiredViewAsType(source, R.id.map_vp, "field 'mapVp'", ViewPager.class);
    target.receivedMoney = Utils.findRequiredViewAsType(source, R.id.received_money, "field 'receivedMoney'", TextView.class);
    target.receivedMoneyText = Utils.findRequiredViewAsType(source, R.id.received_money_text, "field 'receivedMoneyText'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.common_iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.common_tv_title, "field 'tvTitle'", TextView.class);
    target.sendMoney = Utils.findRequiredViewAsType(source, R.id.send_money, "field 'sendMoney'", TextView.class);
    target.sendMoneyText = Utils.findRequiredViewAsType(source, R.id.send_money_text, "field 'sendMoneyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPaperListActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so the instance is marked as cleared even if
    // a later step throws.
    this.target = null;

    target.xtbView = null;
    target.mapVp = null;
    target.receivedMoney = null;
    target.receivedMoneyText = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.sendMoney = null;
    target.sendMoneyText = null;
  }
}
