/*
 * Binds CircleHomeActivity's view fields to the views of its layout and clears them again. The
 * constructor looks up each view by id under a root view and assigns it to the activity, and
 * unbind nulls those same fields so the activity stops holding them; unbind may run at most once
 * per instance.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class CircleHomeActivity_ViewBinding implements Unbinder {
  private CircleHomeActivity target;

  @UiThread
  public CircleHomeActivity_ViewBinding(CircleHomeActivity target) {
    // With no root given, lookups search the whole window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleHomeActivity_ViewBinding(CircleHomeActivity target, View source) {
    this.target = target;

    target.circleTvLocation = Utils.findRequiredViewAsType(source, R.id.circle_iv_location, "field 'circleTvLocation'", ImageView.class);
    target.circletab = Utils.findRequiredViewAsType(source, R.id.circle_tab, "field 'circletab'", TabLayout.class);
    target.circlevp = Utils.findRequiredViewAsType(source, R.id.circle_vp, "field 'circlevp'", ViewPager.class);
    target.circleIvBack = Utils.findRequiredViewAsType(source, R.id.circle_iv_back, "field 'circleIvBack'", ImageView.class);
    target.circleFab = Utils.findRequiredViewAsType(source, R.id.circle_fab, "field 'circleFab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleHomeActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleTvLocation = null;
    target.circletab = null;
    target.circlevp = null;
    target.circleIvBack = null;
    target.circleFab = null;
  }
}
