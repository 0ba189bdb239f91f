/*
 * ButterKnife view binding for the search label view holder. The constructor looks up
 * tv_search_item in the inflated row and assigns it to the holder's field. unbind clears that
 * field and the held target.
 */
package com.zalnovio.cbds.module.mall.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class SearchLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchLabelAdapter.ViewHolder target;

  @UiThread
  public SearchLabelAdapter$ViewHolder_ViewBinding(SearchLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSearchItem = Utils.findRequiredViewAsType(source, R.id.tv_search_item, "field 'tvSearchItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLabelAdapter.ViewHolder target = this.target;
    // Clearing the target makes a second unbind call fail with this exception instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchItem = null;
  }
}
