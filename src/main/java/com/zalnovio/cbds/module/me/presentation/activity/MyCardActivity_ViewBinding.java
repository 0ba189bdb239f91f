/*
 * Assigns MyCardActivity's tab layout and view pager by id from a source view, the window's decor
 * view by default, and sets both fields back to null on unbind.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnovio.cbds.R;

public class MyCardActivity_ViewBinding implements Unbinder {
  private MyCardActivity target;

  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or has another type, naming the field in the message.
    target.cardTab = Utils.findRequiredViewAsType(source, R.id.card_tab, "field 'cardTab'", XTabLayout.class);
    target.cardVp = Utils.findRequiredViewAsType(source, R.id.card_vp, "field 'cardVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardTab = null;
    target.cardVp = null;
  }
}
