/*
 * Binds the phone layout and the contract text view into LoginMainActivity. It also attaches
 * debouncing click listeners to the taobao, weixin and back buttons, and each listener forwards
 * the clicked view to onViewClicked. The three button views are kept in fields so that unbind can
 * detach their listeners and drop the references. If any of the five views is missing from the
 * layout, construction fails.
 */
package com.zalnovio.cbds.module.login.presentation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class LoginMainActivity_ViewBinding implements Unbinder {
  private LoginMainActivity target;

  private View taobaoView;

  private View weixinView;

  private View backView;

  @UiThread
  public LoginMainActivity_ViewBinding(LoginMainActivity target) {
    // With no source view given, the search covers the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMainActivity_ViewBinding(final LoginMainActivity target, View source) {
    this.target = target;

    target.loginLlPhone = Utils.findRequiredViewAsType(source, R.id.login_ll_phone, "field 'loginLlPhone'", LinearLayout.class);
    target.loginTvContract = Utils.findRequiredViewAsType(source, R.id.login_tv_contract, "field 'loginTvContract'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_btn_taobao, "method 'onViewClicked'");
    taobaoView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_weixin, "method 'onViewClicked'");
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    LoginMainActivity target = this.target;
    // Calling unbind twice throws. After a successful call, the activity's view fields are null
    // and the buttons no longer call back.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginLlPhone = null;
    target.loginTvContract = null;

    taobaoView.setOnClickListener(null);
    taobaoView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
