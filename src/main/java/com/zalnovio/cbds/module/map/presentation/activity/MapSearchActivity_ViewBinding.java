/*
 * Connects MapSearchActivity's annotated view fields and its back-click method to views found
 * under a root view, and undoes both in unbind. The one-argument constructor uses the window's
 * decor view as the root. A missing id or a wrong view type makes the lookups throw at bind time.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class MapSearchActivity_ViewBinding implements Unbinder {
  private MapSearchActivity target;

  /**
   * Keeps the back view so that unbind can remove its listener.
   */
  private View view1f1a;

  @UiThread
  public MapSearchActivity_ViewBinding(MapSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSearchActivity_ViewBinding(final MapSearchActivity target, View source) {
    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view1f1a = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling onViewClicked.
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
    MapSearchActivity target = this.target;
    // unbind may run only once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.recycleView = null;
    target.tvText = null;

    view1f1a.setOnClickListener(null);
    view1f1a = null;
  }
}
