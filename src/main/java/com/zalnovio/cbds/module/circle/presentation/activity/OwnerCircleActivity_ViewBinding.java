/*
 * Connects the owner activity's info text, circle list and avatar fields to views in its layout
 * and nulls them on unbind. All three lookups run in the constructor, so the activity's content
 * view must already be set when binding happens.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class OwnerCircleActivity_ViewBinding implements Unbinder {
  private OwnerCircleActivity target;

  @UiThread
  public OwnerCircleActivity_ViewBinding(OwnerCircleActivity target) {
    // Uses the whole window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerCircleActivity_ViewBinding(OwnerCircleActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the field name when its id is missing or the view has a
    // different class.
    target.ownerTvInfo = Utils.findRequiredViewAsType(source, R.id.owner_tv_info, "field 'ownerTvInfo'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.ownerIvHead = Utils.findRequiredViewAsType(source, R.id.owner_iv_head, "field 'ownerIvHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerCircleActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ownerTvInfo = null;
    target.recycleView = null;
    target.ownerIvHead = null;
  }
}
