/*
 * Assigns the activity's eleven view fields by looking each up by id under a root view, and sets
 * them all back to null on unbind.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class MyCardDetailActivity_ViewBinding implements Unbinder {
  private MyCardDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, as onCreate
   * does before binding.
   */
  @UiThread
  public MyCardDetailActivity_ViewBinding(MyCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardDetailActivity_ViewBinding(MyCardDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has a different type, so the layout must contain all eleven ids with these view
    // classes.
    target.cardDetailImage = Utils.findRequiredViewAsType(source, R.id.card_detail_image, "field 'cardDetailImage'", ImageView.class);
    target.cardDetailTitle = Utils.findRequiredViewAsType(source, R.id.card_detail_title, "field 'cardDetailTitle'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.cardDetailFirstRecycleview = Utils.findRequiredViewAsType(source, R.id.card_detail_first_recycleview, "field 'cardDetailFirstRecycleview'", RecyclerView.class);
    target.cardDetailSecondRecycleview = Utils.findRequiredViewAsType(source, R.id.card_detail_second_recycleview, "field 'cardDetailSecondRecycleview'", RecyclerView.class);
    target.cardDetailThirdRecycleview = Utils.findRequiredViewAsType(source, R.id.card_detail_third_recycleview, "field 'cardDetailThirdRecycleview'", RecyclerView.class);
    target.llBottomRoot = Utils.findRequiredViewAsType(source, R.id.ll_bottom_root, "field 'llBottomRoot'", LinearLayout.class);
    target.cardDetailThirdName = Utils.findRequiredViewAsType(source, R.id.card_detail_third_name, "field 'cardDetailThirdName'", TextView.class);
    target.cardDetailStatus = Utils.findRequiredViewAsType(source, R.id.card_detail_status, "field 'cardDetailStatus'", ImageView.class);
    target.cardDetailBtn = Utils.findRequiredViewAsType(source, R.id.card_detail_btn, "field 'cardDetailBtn'", TextView.class);
    target.cardDetailType = Utils.findRequiredViewAsType(source, R.id.card_detail_type, "field 'cardDetailType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardDetailActivity target = this.target;
    // A second unbind throws because target is already null. Clearing the reference first, then
    // each field, means the activity stops holding its views after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardDetailImage = null;
    target.cardDetailTitle = null;
    target.tvTypeName = null;
    target.cardDetailFirstRecycleview = null;
    target.cardDetailSecondRecycleview = null;
    target.cardDetailThirdRecycleview = null;
    target.llBottomRoot = null;
    target.cardDetailThirdName = null;
    target.cardDetailStatus = null;
    target.cardDetailBtn = null;
    target.cardDetailType = null;
  }
}
