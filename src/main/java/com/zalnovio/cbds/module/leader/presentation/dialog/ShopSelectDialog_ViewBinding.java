/*
 * Binds the close icon and two shop buttons of ShopSelectDialog. Each view is looked up in the
 * source view, cast, stored in the dialog, and given a debounced listener that forwards to
 * onViewClicked. The views are also held here so unbind can remove the listeners and then clear
 * every reference between the views and the dialog; a second unbind throws.
 */
package com.zalnovio.cbds.module.leader.presentation.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class ShopSelectDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ShopSelectDialog target;

  private View ivCloseView;

  private View btnMerchantShopView;

  private View btnPersonlShopView;

  @UiThread
  public ShopSelectDialog_ViewBinding(ShopSelectDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id; the text names the field and method for the message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debounced listener ignores rapid repeat taps, so one double tap sends one shop
    // selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_merchant_shop, "field 'btnMerchantShop' and method 'onViewClicked'");
    target.btnMerchantShop = Utils.castView(view, R.id.btn_merchant_shop, "field 'btnMerchantShop'", Button.class);
    btnMerchantShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_personl_shop, "field 'btnPersonlShop' and method 'onViewClicked'");
    target.btnPersonlShop = Utils.castView(view, R.id.btn_personl_shop, "field 'btnPersonlShop'", Button.class);
    btnPersonlShopView = view;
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
    // Copied to a local first, so the dialog fields can be cleared after the guard field is
    // nulled.
    ShopSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.btnMerchantShop = null;
    target.btnPersonlShop = null;

    // Detaching the listeners stops clicks on these views from reaching a released dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnMerchantShopView.setOnClickListener(null);
    btnMerchantShopView = null;
    btnPersonlShopView.setOnClickListener(null);
    btnPersonlShopView = null;
  }
}
