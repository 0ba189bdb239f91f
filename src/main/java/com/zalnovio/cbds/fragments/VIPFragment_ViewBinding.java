/*
 * Wires VIPFragment's annotated fields to views in the inflated layout and routes clicks on
 * txt_open, btn_buy, txt_go_xf and txt_go_yq to onViewClicked. The constructor does every lookup
 * at once, and a missing required id makes it throw. It also keeps the clickable views so that
 * unbind can remove their listeners. unbind then clears the fragment's fields and works only once.
 */
package com.zalnovio.cbds.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.widget.CircleImageView;
import com.zhouwei.mzbanner.MZBannerView;

public class VIPFragment_ViewBinding implements Unbinder {
  private VIPFragment target;

  /**
   * These four views are kept only so that unbind can remove their click listeners.
   */
  private View viewTxtOpen;

  private View viewTxtGoXf;

  private View viewBtnBuy;

  private View viewTxtGoYq;

  @UiThread
  public VIPFragment_ViewBinding(final VIPFragment target, View source) {
    this.target = target;

    View view;
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.mzBanner = Utils.findRequiredViewAsType(source, R.id.mz_banner, "field 'mzBanner'", MZBannerView.class);
    target.txtRule = Utils.findRequiredViewAsType(source, R.id.txt_rule, "field 'txtRule'", TextView.class);
    // txt_open is both a field and a click target, so it is found once, cast to TextView, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.txt_open, "field 'txtOpen' and method 'onViewClicked'");
    target.txtOpen = Utils.castView(view, R.id.txt_open, "field 'txtOpen'", TextView.class);
    viewTxtOpen = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // finished being handled, then passes the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    viewBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // txt_go_xf has no field in the fragment; it is looked up only to route its clicks.
    view = Utils.findRequiredView(source, R.id.txt_go_xf, "method 'onViewClicked'");
    viewTxtGoXf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_go_yq, "method 'onViewClicked'");
    viewTxtGoYq = view;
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
    VIPFragment target = this.target;
    // A second call finds target null and throws, so unbind must run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call is caught even if a later step
    // fails.
    this.target = null;

    target.civHead = null;
    target.tvUsername = null;
    target.mzBanner = null;
    target.txtRule = null;
    target.txtOpen = null;
    target.txtTip = null;
    target.llOne = null;
    target.llTwo = null;
    target.btnBuy = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    viewTxtOpen.setOnClickListener(null);
    viewTxtOpen = null;
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
    viewTxtGoXf.setOnClickListener(null);
    viewTxtGoXf = null;
    viewTxtGoYq.setOnClickListener(null);
    viewTxtGoYq = null;
  }
}
