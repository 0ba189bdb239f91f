/*
 * Binds CircleInfoActivity's header views by id and wires the follow view's clicks to
 * onViewClicked. It keeps the clicked view so unbind can remove the listener, then nulls the
 * activity's fields and its own references; a second unbind throws.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class CircleInfoActivity_ViewBinding implements Unbinder {
  private CircleInfoActivity target;

  private View view2131297756;

  @UiThread
  public CircleInfoActivity_ViewBinding(CircleInfoActivity target) {
    // Looks views up under the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleInfoActivity_ViewBinding(final CircleInfoActivity target, View source) {
    this.target = target;

    View view;
    target.commonIvIconR = Utils.findRequiredViewAsType(source, R.id.common_iv_iconR, "field 'commonIvIconR'", ImageView.class);
    target.ownerTvInfo = Utils.findRequiredViewAsType(source, R.id.owner_tv_info, "field 'ownerTvInfo'", TextView.class);
    target.ownerIvHead = Utils.findRequiredViewAsType(source, R.id.owner_iv_head, "field 'ownerIvHead'", ImageView.class);
    // The follow view is found once and then cast, so the same lookup serves both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.owner_tv_follow, "field 'ownerTvFollow' and method 'onViewClicked'");
    target.ownerTvFollow = Utils.castView(view, R.id.owner_tv_follow, "field 'ownerTvFollow'", TextView.class);
    view2131297756 = view;
    // The debouncing listener drops clicks that come too fast after one just handled, before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonIvIconR = null;
    target.ownerTvInfo = null;
    target.ownerIvHead = null;
    target.ownerTvFollow = null;

    view2131297756.setOnClickListener(null);
    view2131297756 = null;
  }
}
