/*
 * Finds the three views CommonSucceseActivity reads, the table list, the shop name text and the
 * shop list, and stores them in its fields. unbind sets those fields back to null. The
 * one-argument constructor searches the decor view, so setContentView must come first. A missing
 * id or a wrong view type throws with the field name.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class CommonSucceseActivity_ViewBinding implements Unbinder {
  private CommonSucceseActivity target;

  @UiThread
  public CommonSucceseActivity_ViewBinding(CommonSucceseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonSucceseActivity_ViewBinding(CommonSucceseActivity target, View source) {
    this.target = target;

    target.cardDetailSecondRecycleview = Utils.findRequiredViewAsType(source, R.id.card_detail_second_recycleview, "field 'cardDetailSecondRecycleview'", RecyclerView.class);
    target.cardDetailThirdName = Utils.findRequiredViewAsType(source, R.id.card_detail_third_name, "field 'cardDetailThirdName'", TextView.class);
    target.cardDetailThirdRecycleview = Utils.findRequiredViewAsType(source, R.id.card_detail_third_recycleview, "field 'cardDetailThirdRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSucceseActivity target = this.target;
    // Stops a repeated unbind, since target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardDetailSecondRecycleview = null;
    target.cardDetailThirdName = null;
    target.cardDetailThirdRecycleview = null;
  }
}
