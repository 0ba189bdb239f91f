/*
 * Binds six views of SearchHistoryFragment by resource id from the given root view, and clears
 * them again in unbind. Utils.findRequiredViewAsType fails when an id is absent from the layout or
 * the view is not of the requested class, so every listed id must exist in the layout with the
 * matching type. unbind may be called once per binding.
 */
package com.zalnovio.cbds.module.merchant.presentation.fragment;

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

public class SearchHistoryFragment_ViewBinding implements Unbinder {
  private SearchHistoryFragment target;

  @UiThread
  public SearchHistoryFragment_ViewBinding(SearchHistoryFragment target, View source) {
    this.target = target;

    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.searchHot = Utils.findRequiredViewAsType(source, R.id.search_hot, "field 'searchHot'", RecyclerView.class);
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", RecyclerView.class);
    target.searchTvHistory = Utils.findRequiredViewAsType(source, R.id.search_tv_history, "field 'searchTvHistory'", TextView.class);
    target.hotLayout = Utils.findRequiredViewAsType(source, R.id.hot_layout, "field 'hotLayout'", LinearLayout.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryFragment target = this.target;
    // target is set to null just below, so a second unbind fails here instead of clearing fields
    // on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDelete = null;
    target.searchHot = null;
    target.searchHistory = null;
    target.searchTvHistory = null;
    target.hotLayout = null;
    target.historyLayout = null;
  }
}
