/*
 * Binds CodePayActivity's seven view fields by resource id, searching the activity's decor view by
 * default, and unbind sets them all back to null. unbind may run once per binding; a second call
 * throws.
 */
package com.zalnovio.cbds.module.scan.presentation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.zalnovio.libs.widgets.other.image.RoundImageView;

public class CodePayActivity_ViewBinding implements Unbinder {
  private CodePayActivity target;

  @UiThread
  public CodePayActivity_ViewBinding(CodePayActivity target) {
    // The decor view only holds these views after setContentView, so binding must follow it, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodePayActivity_ViewBinding(CodePayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // type; the quoted name appears in that error.
    target.commonTvTitle = Utils.findRequiredViewAsType(source, R.id.common_tv_title, "field 'commonTvTitle'", TextView.class);
    target.commonIvBack = Utils.findRequiredViewAsType(source, R.id.common_iv_back, "field 'commonIvBack'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.editAmount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'editAmount'", EditText.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.commonTvTitle = null;
    target.commonIvBack = null;
    target.ivHead = null;
    target.tvName = null;
    target.editAmount = null;
    target.editRemark = null;
    target.btnPay = null;
  }
}
