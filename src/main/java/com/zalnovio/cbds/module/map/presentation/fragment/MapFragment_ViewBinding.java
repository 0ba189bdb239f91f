/*
 * Binds MapFragment's view fields and click handlers from a root view and undoes that on unbind.
 * The constructor looks up each id in source, and a missing id or wrong view type fails at once
 * with an exception naming the field. It stores each bound view on the target and keeps a private
 * reference to each of the six clickable views. All clicks go through debouncing listeners to the
 * single target.onViewClicked(View), which must tell views apart by v's id. unbind clears the
 * target's fields and detaches the listeners, and it may run only once.
 */
package com.zalnovio.cbds.module.map.presentation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.ui.wedgit.VerticalMarqueeView;

public class MapFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used to detect a second unbind.
   */
  private MapFragment target;

  /**
   * Held so unbind can detach the map_refresh click listener. The next five fields serve rlHead,
   * llMapNearShop, llMyRed, llRedPack and llScan in that order.
   */
  private View view2131297234;

  private View view2131297169;

  private View view2131297179;

  private View view2131297374;

  private View view2131297189;

  private View view2131297396;

  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    // The description string is what the exception message reports if the id is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.map_refresh, "field 'mapRefresh' and method 'onViewClicked'");
    target.mapRefresh = Utils.castView(view, R.id.map_refresh, "field 'mapRefresh'", ImageView.class);
    view2131297234 = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are bound to fields with no click handler.
    target.ivCircleIcon = Utils.findRequiredViewAsType(source, R.id.ivCircleIcon, "field 'ivCircleIcon'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", VerticalMarqueeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tvLocal, "field 'tvLocal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlHead, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    view2131297169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.cdlRoot = Utils.findRequiredViewAsType(source, R.id.cdlRoot, "field 'cdlRoot'", CoordinatorLayout.class);
    // These four views get click handlers but no target field, so only the private references keep
    // them for unbind.
    view = Utils.findRequiredView(source, R.id.llMapNearShop, "method 'onViewClicked'");
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyRed, "method 'onViewClicked'");
    view2131297374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRedPack, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llScan, "method 'onViewClicked'");
    view2131297396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. It nulls the fragment's view fields, then
   * removes each click listener so the views no longer reach the fragment through the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapRefresh = null;
    target.ivCircleIcon = null;
    target.tvMessage = null;
    target.tvName = null;
    target.tvLocal = null;
    target.rlHead = null;
    target.mapView = null;
    target.cdlRoot = null;

    view2131297234.setOnClickListener(null);
    view2131297234 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131297374.setOnClickListener(null);
    view2131297374 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
  }
}
