/*
 * Binds the eleven views of MerchantOpenActivity's layout into its fields with ButterKnife's
 * required lookups, which throw if an id is missing or a widget has a different type. The
 * certification link and the pay button also get debounced click listeners, and both call the
 * activity's onViewClicked. Their plain View references are kept here so unbind can detach those
 * listeners. unbind clears all fields and listeners and may be called only once.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class MerchantOpenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind nulls it and relies on that to detect a second
   * call.
   */
  private MerchantOpenActivity target;

  private View tvAuthSumbitView;

  private View btnPayView;

  @UiThread
  public MerchantOpenActivity_ViewBinding(MerchantOpenActivity target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantOpenActivity_ViewBinding(final MerchantOpenActivity target, View source) {
    this.target = target;

    View view;
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Fetched untyped and cast afterwards, so the plain View can be kept for removing the listener
    // later.
    view = Utils.findRequiredView(source, R.id.tv_auth_sumbit, "field 'tvAuthSumbit' and method 'onViewClicked'");
    target.tvAuthSumbit = Utils.castView(view, R.id.tv_auth_sumbit, "field 'tvAuthSumbit'", TextView.class);
    tvAuthSumbitView = view;
    // The debounced listener ignores a tap that arrives before the handling of the previous tap
    // has re-enabled it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flTopItem = Utils.findRequiredViewAsType(source, R.id.fl_top_item, "field 'flTopItem'", FrameLayout.class);
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
    target.flPrice = Utils.findRequiredViewAsType(source, R.id.fl_price, "field 'flPrice'", FrameLayout.class);
    target.rvPri = Utils.findRequiredViewAsType(source, R.id.rv_pri, "field 'rvPri'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSlices = Utils.findRequiredViewAsType(source, R.id.iv_slices, "field 'ivSlices'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantOpenActivity target = this.target;
    // A second unbind throws here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null.
    target.ivTopBg = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvAuthSumbit = null;
    target.flTopItem = null;
    target.rvPrice = null;
    target.flPrice = null;
    target.rvPri = null;
    target.btnPay = null;
    target.ivSlices = null;

    // Removing the listeners drops the reference to the activity that each one captured.
    tvAuthSumbitView.setOnClickListener(null);
    tvAuthSumbitView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
