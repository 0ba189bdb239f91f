/*
 * Looks up the phone layout and the contract text view in the activity's view tree and stores them
 * in its fields, then sets them to null again on unbind. The single-argument constructor searches
 * from the window decor view. A view that is missing or of the wrong type makes the lookup fail
 * during construction.
 */
package com.zalnovio.cbds.module.login.presentation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class LoginBindActivity_ViewBinding implements Unbinder {
  private LoginBindActivity target;

  @UiThread
  public LoginBindActivity_ViewBinding(LoginBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginBindActivity_ViewBinding(LoginBindActivity target, View source) {
    this.target = target;

    target.loginLlPhone = Utils.findRequiredViewAsType(source, R.id.login_ll_phone, "field 'loginLlPhone'", LinearLayout.class);
    target.loginTvContract = Utils.findRequiredViewAsType(source, R.id.login_tv_contract, "field 'loginTvContract'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginBindActivity target = this.target;
    // A second unbind call throws instead of doing nothing, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginLlPhone = null;
    target.loginTvContract = null;
  }
}
