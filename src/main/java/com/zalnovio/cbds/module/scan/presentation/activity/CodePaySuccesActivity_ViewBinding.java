/*
 * Binds CodePaySuccesActivity's four view fields and routes clicks on tv_btn to onViewClicked.
 * unbind clears the fields and detaches the click listener, and it throws if run a second time.
 */
package com.zalnovio.cbds.module.scan.presentation.activity;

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

public class CodePaySuccesActivity_ViewBinding implements Unbinder {
  private CodePaySuccesActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View btnView;

  @UiThread
  public CodePaySuccesActivity_ViewBinding(CodePaySuccesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodePaySuccesActivity_ViewBinding(final CodePaySuccesActivity target, View source) {
    this.target = target;

    View view;
    target.moneytext = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneytext'", SuperTextView.class);
    // The view is looked up untyped first so the same view can both be cast into Btn and receive
    // the listener. The message names both uses for the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'Btn' and method 'onViewClicked'");
    target.Btn = Utils.castView(view, R.id.tv_btn, "field 'Btn'", TextView.class);
    btnView = view;
    // ButterKnife's debouncing listener drops repeat clicks that come too quickly after one
    // another, so one quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodePaySuccesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneytext = null;
    target.Btn = null;
    target.ivHeadImage = null;
    target.tvNickname = null;

    btnView.setOnClickListener(null);
    btnView = null;
  }
}
