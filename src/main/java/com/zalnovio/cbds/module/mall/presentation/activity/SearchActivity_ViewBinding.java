/*
 * Connects a SearchActivity to its layout views and routes clicks on the delete icon and the
 * cancel text to its onViewClicked. The constructor stores five required views in the activity's
 * fields. The two clickable views are also kept here so unbind can detach their listeners after it
 * has cleared the activity's fields and target.
 */
package com.zalnovio.cbds.module.mall.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.zalnovio.libs.widgets.edit.ClearEditText;
import com.zalnovio.libs.widgets.floatlayout.FloatLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept here because unbind nulls the activity's ivDelete field before it removes this view's
   * listener.
   */
  private View ivDeleteView;

  /**
   * The cancel view has no activity field, so this is the only reference through which its
   * listener can be removed.
   */
  private View tvSearchCancelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the decor view as the root, so it requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.flSearchHot = Utils.findRequiredViewAsType(source, R.id.fl_search_hot, "field 'flSearchHot'", FloatLayout.class);
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
    target.searchTvHistory = Utils.findRequiredViewAsType(source, R.id.search_tv_history, "field 'searchTvHistory'", TextView.class);
    // A missing or mistyped view throws, with a message naming both the field and the handler.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only looked up for its click; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onViewClicked'");
    tvSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler, which switches on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws here instead of touching listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.flSearchHot = null;
    target.searchRv = null;
    target.searchTvHistory = null;
    target.ivDelete = null;

    // Removing the listeners drops the captured activity reference held by each listener.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvSearchCancelView.setOnClickListener(null);
    tvSearchCancelView = null;
  }
}
