/*
 * Wires up the spec screen. It finds the list and both buttons in the activity's view tree, stores
 * them in its fields, and routes clicks on either button to the activity's single onViewClicked.
 * The raw button views are also kept, so that unbind can detach their listeners after it clears
 * the fields. unbind can run only once.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class MerchantRulesActivity_ViewBinding implements Unbinder {
  private MerchantRulesActivity target;

  /**
   * Kept so that unbind can remove the click listener. Otherwise the view would keep a reference
   * to the activity through the anonymous listener.
   */
  private View addClickView;

  private View saveClickView;

  @UiThread
  public MerchantRulesActivity_ViewBinding(MerchantRulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantRulesActivity_ViewBinding(final MerchantRulesActivity target, View source) {
    this.target = target;

    target.rulesRecycleview = Utils.findRequiredViewAsType(source, R.id.rules_recycleview, "field 'rulesRecycleview'", RecyclerView.class);
    View view;
    // The lookup and the cast are done as separate steps because the uncast view is also needed to
    // attach the listener and to be kept for unbind.
    view = Utils.findRequiredView(source, R.id.rules_btn_add, "field 'rulesBtnAdd' and method 'onViewClicked'");
    target.rulesBtnAdd = Utils.castView(view, R.id.rules_btn_add, "field 'rulesBtnAdd'", Button.class);
    addClickView = view;
    // The debouncing listener ignores further clicks until the main thread has moved on, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rules_btn_save, "field 'rulesBtnSave' and method 'onViewClicked'");
    target.rulesBtnSave = Utils.castView(view, R.id.rules_btn_save, "field 'rulesBtnSave'", Button.class);
    saveClickView = view;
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
    MerchantRulesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rulesRecycleview = null;
    target.rulesBtnAdd = null;
    target.rulesBtnSave = null;

    // Both listeners are detached here, after the fields are cleared. A repeated unbind never gets
    // this far, because it throws at the target check.
    addClickView.setOnClickListener(null);
    addClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
