/*
 * Connects the activity's view fields and click handling to its layout for ButterKnife. The
 * constructor looks up each required view by id, by default inside the window's decor view, stores
 * it in the matching activity field, and for the four clickable ids also attaches a listener that
 * forwards to onViewClicked. unbind reverses this by clearing the fields and those listeners, and
 * it may run only once per binding.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.zalnovio.libs.widgets.ninegridview.NineGridLayout;
import com.google.android.material.appbar.AppBarLayout;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

public class CircleOperationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private CircleOperationActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View commonIcMoreView;

  private View circleOperationCircleVEnterView;

  private View circleOperationCommnetView;

  private View circleOperationLikeView;

  @UiThread
  public CircleOperationActivity_ViewBinding(CircleOperationActivity target) {
    // Binding against the decor view means every id is searched for across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleOperationActivity_ViewBinding(final CircleOperationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with a message naming the field and the
    // method that needed it; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.common_ic_more, "field 'commonIcMore' and method 'onViewClicked'");
    target.commonIcMore = Utils.castView(view, R.id.common_ic_more, "field 'commonIcMore'", ImageView.class);
    commonIcMoreView = view;
    // The debouncing listener suppresses rapid repeated clicks, so one tap calls onViewClicked
    // once; the clicked view is passed on so the switch on its id can pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and type-checked in a single call.
    target.circleItemIvUser = Utils.findRequiredViewAsType(source, R.id.circle_item_iv_user, "field 'circleItemIvUser'", ImageView.class);
    target.circleItemTvUserName = Utils.findRequiredViewAsType(source, R.id.circle_item_tv_user_name, "field 'circleItemTvUserName'", TextView.class);
    target.circleItemTvTime = Utils.findRequiredViewAsType(source, R.id.circle_item_tv_time, "field 'circleItemTvTime'", TextView.class);
    target.circleOperationTvTitle = Utils.findRequiredViewAsType(source, R.id.circle_operation_tv_title, "field 'circleOperationTvTitle'", TextView.class);
    target.circleOperationIvVideo = Utils.findRequiredViewAsType(source, R.id.circle_operation_iv_video, "field 'circleOperationIvVideo'", RatioImageView.class);
    target.operationVideoLayout = Utils.findRequiredViewAsType(source, R.id.operation_video_layout, "field 'operationVideoLayout'", CardView.class);
    target.imageGridView = Utils.findRequiredViewAsType(source, R.id.circle_operation_rv_img, "field 'imageGridView'", NineGridLayout.class);
    target.circleOperationCircleVImage = Utils.findRequiredViewAsType(source, R.id.circle_operation_circleV_image, "field 'circleOperationCircleVImage'", ImageView.class);
    target.circleOperationCircleVTitle = Utils.findRequiredViewAsType(source, R.id.circle_operation_circleV_title, "field 'circleOperationCircleVTitle'", TextView.class);
    target.circleOperationCircleVInfo = Utils.findRequiredViewAsType(source, R.id.circle_operation_circleV_info, "field 'circleOperationCircleVInfo'", TextView.class);
    // The enter, comment and like views follow the same pattern as the more icon, all sharing
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.circle_operation_circleV_enter, "field 'circleOperationCircleVEnter' and method 'onViewClicked'");
    target.circleOperationCircleVEnter = Utils.castView(view, R.id.circle_operation_circleV_enter, "field 'circleOperationCircleVEnter'", TextView.class);
    circleOperationCircleVEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_operation_commnet, "field 'circleOperationCommnet' and method 'onViewClicked'");
    target.circleOperationCommnet = Utils.castView(view, R.id.circle_operation_commnet, "field 'circleOperationCommnet'", RelativeLayout.class);
    circleOperationCommnetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_operation_like, "field 'circleOperationLike' and method 'onViewClicked'");
    target.circleOperationLike = Utils.castView(view, R.id.circle_operation_like, "field 'circleOperationLike'", RelativeLayout.class);
    circleOperationLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.circleItemTvLike = Utils.findRequiredViewAsType(source, R.id.circle_operation_like_text, "field 'circleItemTvLike'", TextView.class);
    target.circleOperationCommnetNum = Utils.findRequiredViewAsType(source, R.id.circle_operation_commnet_num, "field 'circleOperationCommnetNum'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleOperationActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds these views after unbinding.
    target.commonIcMore = null;
    target.circleItemIvUser = null;
    target.circleItemTvUserName = null;
    target.circleItemTvTime = null;
    target.circleOperationTvTitle = null;
    target.circleOperationIvVideo = null;
    target.operationVideoLayout = null;
    target.imageGridView = null;
    target.circleOperationCircleVImage = null;
    target.circleOperationCircleVTitle = null;
    target.circleOperationCircleVInfo = null;
    target.circleOperationCircleVEnter = null;
    target.circleOperationCommnet = null;
    target.circleOperationLike = null;
    target.circleItemTvLike = null;
    target.circleOperationCommnetNum = null;
    target.appBar = null;

    // Listeners are removed through the saved views, since the activity fields no longer reach
    // them.
    commonIcMoreView.setOnClickListener(null);
    commonIcMoreView = null;
    circleOperationCircleVEnterView.setOnClickListener(null);
    circleOperationCircleVEnterView = null;
    circleOperationCommnetView.setOnClickListener(null);
    circleOperationCommnetView = null;
    circleOperationLikeView.setOnClickListener(null);
    circleOperationLikeView = null;
  }
}
