/*
 * Wires MapCircleMasterActivity's annotated fields to views found by id under a root view, and
 * routes clicks on six of them to onViewClicked; unbind undoes both. The one-argument constructor
 * uses the activity window's decor view as the root, so it needs setContentView to have run first.
 * Every lookup is required, so a missing id or a view of the wrong type fails while the binding is
 * being built, not on later use.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class MapCircleMasterActivity_ViewBinding implements Unbinder {
  private MapCircleMasterActivity target;

  /**
   * Held apart from the target's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View viewMasterIvBanner;
  private View viewMasterTvSetting;
  private View viewMasterLayoutOther;
  private View viewMasterLayoutBuy;
  private View viewMasterLayoutSubmit;
  private View viewMasterTvRule;

  @UiThread
  public MapCircleMasterActivity_ViewBinding(MapCircleMasterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapCircleMasterActivity_ViewBinding(final MapCircleMasterActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method, and it appears in the exception message if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.master_iv_banner, "field 'masterIvBanner' and method 'onViewClicked'");
    target.masterIvBanner = Utils.castView(view, R.id.master_iv_banner, "field 'masterIvBanner'", ImageView.class);
    viewMasterIvBanner = view;
    // In ButterKnife all DebouncingOnClickListener instances share one enabled flag that a posted
    // reset turns back on, so two quick taps, even on different bound views, reach onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.master_tv_setting, "field 'masterTvSetting' and method 'onViewClicked'");
    target.masterTvSetting = Utils.castView(view, R.id.master_tv_setting, "field 'masterTvSetting'", ImageView.class);
    viewMasterTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling use findRequiredViewAsType, which finds and casts in one step.
    target.masterLayoutImage = Utils.findRequiredViewAsType(source, R.id.master_layout_image, "field 'masterLayoutImage'", ImageView.class);
    target.masterLayoutLocation = Utils.findRequiredViewAsType(source, R.id.master_layout_location, "field 'masterLayoutLocation'", TextView.class);
    target.masterLayoutMoney = Utils.findRequiredViewAsType(source, R.id.master_layout_money, "field 'masterLayoutMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.master_layout_other, "field 'masterLayoutOther' and method 'onViewClicked'");
    target.masterLayoutOther = Utils.castView(view, R.id.master_layout_other, "field 'masterLayoutOther'", TextView.class);
    viewMasterLayoutOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.master_layout_buy, "field 'masterLayoutBuy' and method 'onViewClicked'");
    target.masterLayoutBuy = Utils.castView(view, R.id.master_layout_buy, "field 'masterLayoutBuy'", TextView.class);
    viewMasterLayoutBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.masterLayoutNickname = Utils.findRequiredViewAsType(source, R.id.master_layout_nickname, "field 'masterLayoutNickname'", TextView.class);
    target.masterTvTisi = Utils.findRequiredViewAsType(source, R.id.master_tv_tisi, "field 'masterTvTisi'", TextView.class);
    target.masterLayout = Utils.findRequiredViewAsType(source, R.id.master_layout, "field 'masterLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.master_layout_submit, "field 'masterLayoutSubmit' and method 'onViewClicked'");
    target.masterLayoutSubmit = Utils.castView(view, R.id.master_layout_submit, "field 'masterLayoutSubmit'", TextView.class);
    viewMasterLayoutSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field masterLayoutMe is bound to the view with id master_layout_setting.
    target.masterLayoutMe = Utils.findRequiredViewAsType(source, R.id.master_layout_setting, "field 'masterLayoutMe'", RelativeLayout.class);
    target.masterLayoutSubmitMoney = Utils.findRequiredViewAsType(source, R.id.master_layout_submit_money, "field 'masterLayoutSubmitMoney'", EditText.class);
    target.masterTisi = Utils.findRequiredViewAsType(source, R.id.master_tisi, "field 'masterTisi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.master_tv_rule, "field 'masterTvRule' and method 'onViewClicked'");
    target.masterTvRule = Utils.castView(view, R.id.master_tv_rule, "field 'masterTvRule'", TextView.class);
    viewMasterTvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapCircleMasterActivity target = this.target;
    // Calling a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.masterIvBanner = null;
    target.masterTvSetting = null;
    target.masterLayoutImage = null;
    target.masterLayoutLocation = null;
    target.masterLayoutMoney = null;
    target.masterLayoutOther = null;
    target.masterLayoutBuy = null;
    target.masterLayoutNickname = null;
    target.masterTvTisi = null;
    target.masterLayout = null;
    target.masterLayoutSubmit = null;
    target.masterLayoutMe = null;
    target.masterLayoutSubmitMoney = null;
    target.masterTisi = null;
    target.masterTvRule = null;

    // Removing each listener drops the anonymous listener's reference to the target from the view.
    viewMasterIvBanner.setOnClickListener(null);
    viewMasterIvBanner = null;
    viewMasterTvSetting.setOnClickListener(null);
    viewMasterTvSetting = null;
    viewMasterLayoutOther.setOnClickListener(null);
    viewMasterLayoutOther = null;
    viewMasterLayoutBuy.setOnClickListener(null);
    viewMasterLayoutBuy = null;
    viewMasterLayoutSubmit.setOnClickListener(null);
    viewMasterLayoutSubmit = null;
    viewMasterTvRule.setOnClickListener(null);
    viewMasterTvRule = null;
  }
}
