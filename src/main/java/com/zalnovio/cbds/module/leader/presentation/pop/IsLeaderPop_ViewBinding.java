/*
 * ButterKnife binding for IsLeaderPop. The constructor looks up the text view and button in the
 * source view, assigns them to the target's fields and sends button clicks to onViewClicked.
 * unbind clears the target's fields and removes the button's click listener, and it may run only
 * once.
 */
package com.zalnovio.cbds.module.leader.presentation.pop;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class IsLeaderPop_ViewBinding implements Unbinder {
  private IsLeaderPop target;

  /**
   * Holds the button view so that unbind can detach its click listener after the target's own
   * field is cleared.
   */
  private View view2131296548;

  @UiThread
  public IsLeaderPop_ViewBinding(IsLeaderPop target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The lookup fails when no view with this id exists; the description text only names what was
    // required in that error.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view2131296548 = view;
    // DebouncingOnClickListener drops extra clicks that arrive right after a handled one, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IsLeaderPop target = this.target;
    // A second unbind throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btn = null;

    view2131296548.setOnClickListener(null);
    view2131296548 = null;
  }
}
