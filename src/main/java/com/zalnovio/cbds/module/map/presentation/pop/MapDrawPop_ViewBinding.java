/*
 * Connects a MapDrawPop to its layout. The constructor finds each required view by id in the
 * source view and stores it in the popup's fields. On the open and close views it sets click
 * listeners that pass the click to onViewClicked. unbind reverses all of this and may be called
 * only once.
 */
package com.zalnovio.cbds.module.map.presentation.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class MapDrawPop_ViewBinding implements Unbinder {
  private MapDrawPop target;

  private View popOpenView;
  private View btnCloseView;

  @UiThread
  public MapDrawPop_ViewBinding(final MapDrawPop target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // description string names the field in that error.
    target.popImage = Utils.findRequiredViewAsType(source, R.id.pop_image, "field 'popImage'", ImageView.class);
    target.popName = Utils.findRequiredViewAsType(source, R.id.pop_name, "field 'popName'", TextView.class);
    target.popTisi = Utils.findRequiredViewAsType(source, R.id.pop_tisi, "field 'popTisi'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pop_open, "field 'popOpen' and method 'onViewClicked'");
    target.popOpen = Utils.castView(view, R.id.pop_open, "field 'popOpen'", ImageView.class);
    // The raw view is kept so that unbind can later detach its listener.
    popOpenView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close view is wired the same way, so both buttons go to one handler, which dispatches on
    // view id.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    btnCloseView = view;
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
    MapDrawPop target = this.target;
    // A null target means unbind already ran, so a second call fails instead of working on fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popImage = null;
    target.popName = null;
    target.popTisi = null;
    target.popOpen = null;
    target.btnClose = null;

    // Removing the listeners stops a late click from calling into a popup whose fields are now
    // null.
    popOpenView.setOnClickListener(null);
    popOpenView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
