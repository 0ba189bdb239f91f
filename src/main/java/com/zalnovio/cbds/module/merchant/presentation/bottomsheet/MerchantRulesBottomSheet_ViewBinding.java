/*
 * Binds MerchantRulesBottomSheet's five annotated views from the inflated layout and sends their
 * clicks to its onViewClicked. The constructor looks up each id, casts the view to the field's
 * type, stores it on the target and keeps its own reference so unbind can later detach the
 * listener. unbind nulls the target's fields and every listener, and it may run only once per
 * binding.
 */
package com.zalnovio.cbds.module.merchant.presentation.bottomsheet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.zalnovio.libs.widgets.edit.ClearEditText;

public class MerchantRulesBottomSheet_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how unbind detects a second call.
   */
  private MerchantRulesBottomSheet target;

  private View closeView;
  private View etSearchView;
  private View rulesBtnAddView;
  private View rulesRecycleviewView;
  private View rulesBtnSaveView;

  @UiThread
  public MerchantRulesBottomSheet_ViewBinding(final MerchantRulesBottomSheet target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, using the description string, when the id is missing, and castView
    // fails when the view is not an ImageView. The layout must therefore contain each bound id
    // with a matching type.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // Each listener is a debouncing one, so a rapid repeat click is ignored. All bound views share
    // the single onViewClicked handler, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rules_btn_add, "field 'rulesBtnAdd' and method 'onViewClicked'");
    target.rulesBtnAdd = Utils.castView(view, R.id.rules_btn_add, "field 'rulesBtnAdd'", LinearLayout.class);
    rulesBtnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rules_recycleview, "field 'rulesRecycleview' and method 'onViewClicked'");
    target.rulesRecycleview = Utils.castView(view, R.id.rules_recycleview, "field 'rulesRecycleview'", RecyclerView.class);
    rulesRecycleviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rules_btn_save, "field 'rulesBtnSave' and method 'onViewClicked'");
    target.rulesBtnSave = Utils.castView(view, R.id.rules_btn_save, "field 'rulesBtnSave'", Button.class);
    rulesBtnSaveView = view;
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
    MerchantRulesBottomSheet target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.etSearch = null;
    target.rulesBtnAdd = null;
    target.rulesRecycleview = null;
    target.rulesBtnSave = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the sheet.
    closeView.setOnClickListener(null);
    closeView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    rulesBtnAddView.setOnClickListener(null);
    rulesBtnAddView = null;
    rulesRecycleviewView.setOnClickListener(null);
    rulesRecycleviewView = null;
    rulesBtnSaveView.setOnClickListener(null);
    rulesBtnSaveView = null;
  }
}
