/*
 * Connects MapSelectorActivity's annotated view fields to views found under a root view and routes
 * clicks on four of them to onViewClicked(View). The one-argument constructor uses the window's
 * decor view as the root. A missing id or a wrong view type makes the lookups throw. unbind clears
 * the fields and removes every listener set here.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class MapSelectorActivity_ViewBinding implements Unbinder {
  private MapSelectorActivity target;

  /**
   * These fields hold the clickable views so that unbind can detach their listeners.
   */
  private View view1f1a;

  private View view1f38;

  private View view1f3b;

  private View view1f1b;

  @UiThread
  public MapSelectorActivity_ViewBinding(MapSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSelectorActivity_ViewBinding(final MapSelectorActivity target, View source) {
    this.target = target;

    View view;
    // edit_search is bound as a plain TextView; clicking it opens the search screen through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onViewClicked'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", TextView.class);
    view1f1a = view;
    // Every listener passes the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dingwei, "field 'ivDingwei' and method 'onViewClicked'");
    target.ivDingwei = Utils.castView(view, R.id.iv_dingwei, "field 'ivDingwei'", ImageView.class);
    view1f38 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom panel and tvDesc are bound without click handlers; setMark shows the panel and
    // fills tvDesc.
    target.mMapBottomItem = Utils.findRequiredViewAsType(source, R.id.ll_map_bottom, "field 'mMapBottomItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view1f3b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The back view is only wired for clicks and is not stored in a field of the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view1f1b = view;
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
    MapSelectorActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.ivDingwei = null;
    target.mMapBottomItem = null;
    target.btn = null;
    target.tvDesc = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    view1f1a.setOnClickListener(null);
    view1f1a = null;
    view1f38.setOnClickListener(null);
    view1f38 = null;
    view1f3b.setOnClickListener(null);
    view1f3b = null;
    view1f1b.setOnClickListener(null);
    view1f1b = null;
  }
}
