/*
 * Binds CircleCreateActivity's annotated fields to views found under a root view and sends clicks
 * from five views to onViewClicked through debouncing listeners. The clicked views are also kept
 * in their own fields so unbind can detach those listeners later. unbind clears every bound field
 * and may run only once per binding.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

public class CircleCreateActivity_ViewBinding implements Unbinder {
  private CircleCreateActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View view7f090180;

  private View view7f090189;

  private View view7f090186;

  private View view7f090183;

  private View view7f09018a;

  @UiThread
  public CircleCreateActivity_ViewBinding(CircleCreateActivity target) {
    // This convenience form searches the activity's decor view, so every bound id must exist
    // somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleCreateActivity_ViewBinding(final CircleCreateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.circleCreateIv = Utils.findRequiredViewAsType(source, R.id.circle_create_iv, "field 'circleCreateIv'", RatioImageView.class);
    target.circleCreateTvAddPic = Utils.findRequiredViewAsType(source, R.id.circle_create_tv_add_pic, "field 'circleCreateTvAddPic'", TextView.class);
    target.circleCreateEtName = Utils.findRequiredViewAsType(source, R.id.circle_create_et_name, "field 'circleCreateEtName'", EditText.class);
    // A view that has both a field and a click handler is found once, cast for the field, then
    // kept and given a listener.
    view = Utils.findRequiredView(source, R.id.circle_create_city_choose, "field 'circleCreateCityChoose' and method 'onViewClicked'");
    target.circleCreateCityChoose = Utils.castView(view, R.id.circle_create_city_choose, "field 'circleCreateCityChoose'", TextView.class);
    view7f090180 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.circleCreateEtIntro = Utils.findRequiredViewAsType(source, R.id.circle_create_et_intro, "field 'circleCreateEtIntro'", EditText.class);
    target.circleCreateIvChecker = Utils.findRequiredViewAsType(source, R.id.circle_create_iv_checker, "field 'circleCreateIvChecker'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.circle_create_tv_contract, "field 'circleCreateTvContract' and method 'onViewClicked'");
    target.circleCreateTvContract = Utils.castView(view, R.id.circle_create_tv_contract, "field 'circleCreateTvContract'", TextView.class);
    view7f090189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_create_layout, "field 'circleCreateRg' and method 'onViewClicked'");
    target.circleCreateRg = Utils.castView(view, R.id.circle_create_layout, "field 'circleCreateRg'", LinearLayout.class);
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The add-picture frame and the create button have no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.circle_create_fl_add_pic, "method 'onViewClicked'");
    view7f090183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_create_tv_create, "method 'onViewClicked'");
    view7f09018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleCreateActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds these views after unbinding.
    target.circleCreateIv = null;
    target.circleCreateTvAddPic = null;
    target.circleCreateEtName = null;
    target.circleCreateCityChoose = null;
    target.circleCreateEtIntro = null;
    target.circleCreateIvChecker = null;
    target.circleCreateTvContract = null;
    target.circleCreateRg = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view7f090180.setOnClickListener(null);
    view7f090180 = null;
    view7f090189.setOnClickListener(null);
    view7f090189 = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
    view7f09018a.setOnClickListener(null);
    view7f09018a = null;
  }
}
