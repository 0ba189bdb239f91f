/*
 * Binds BindAlipayActivity's view fields to views in its layout and routes clicks on the confirm
 * button to onViewClicked; unbind undoes both. The one-argument constructor searches the window's
 * decor view, so the content view must already be set. Each lookup throws an exception naming the
 * field when the id is missing or the view has another class.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class BindAlipayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that to detect a
   * repeated call.
   */
  private BindAlipayActivity target;

  /**
   * Kept so unbind can remove the listener from the button.
   */
  private View bindBtnSureView;

  @UiThread
  public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
    this.target = target;

    View view;
    target.withdrawTvName = Utils.findRequiredViewAsType(source, R.id.withdraw_tv_name, "field 'withdrawTvName'", EditText.class);
    target.withdrawTvId = Utils.findRequiredViewAsType(source, R.id.withdraw_tv_id, "field 'withdrawTvId'", EditText.class);
    target.loginEtCode = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'loginEtCode'", EditText.class);
    target.loginVCancelCode = Utils.findRequiredViewAsType(source, R.id.login_v_cancel_code, "field 'loginVCancelCode'", ImageView.class);
    target.loginTvCode = Utils.findRequiredViewAsType(source, R.id.login_tv_code, "field 'loginTvCode'", TextView.class);
    // The button needs no field in the activity; it is only looked up to attach the click handler.
    view = Utils.findRequiredView(source, R.id.bind_btn_sure, "method 'onViewClicked'");
    bindBtnSureView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so fast double taps do not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * A second call throws because the first call cleared target. Afterwards, the activity's view
   * fields are null and the button no longer calls back into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    BindAlipayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawTvName = null;
    target.withdrawTvId = null;
    target.loginEtCode = null;
    target.loginVCancelCode = null;
    target.loginTvCode = null;

    bindBtnSureView.setOnClickListener(null);
    bindBtnSureView = null;
  }
}
