/*
 * Binds ShopPaySuccesActivity's five view fields by id and wires the button's click to
 * onViewClicked, then undoes all of it in unbind. Every lookup is required and throws if its id is
 * missing, so construct this after setContentView. unbind may be called only once.
 */
package com.zalnovio.cbds.module.shop.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.zalnovio.cbds.R;

public class ShopPaySuccesActivity_ViewBinding implements Unbinder {
  private ShopPaySuccesActivity target;

  private View btnView;

  @UiThread
  public ShopPaySuccesActivity_ViewBinding(ShopPaySuccesActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPaySuccesActivity_ViewBinding(final ShopPaySuccesActivity target, View source) {
    this.target = target;

    View view;
    target.moneytext = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneytext'", SuperTextView.class);
    // One lookup serves both the Btn field and the click listener. The view is kept so that unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'Btn' and method 'onViewClicked'");
    target.Btn = Utils.castView(view, R.id.tv_btn, "field 'Btn'", TextView.class);
    btnView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tisi = Utils.findRequiredViewAsType(source, R.id.tisi, "field 'tisi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPaySuccesActivity target = this.target;
    // Clearing target first makes a second unbind fail fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneytext = null;
    target.Btn = null;
    target.ivHeadImage = null;
    target.tvNickname = null;
    target.tisi = null;

    // Detaching the listener stops the button from keeping a reference back to the activity.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
