/*
 * Binds the circle leader page's twelve views into the activity and wires the shop card's click to
 * onViewClicked. Each lookup is required and type-checked, so a missing or mistyped view makes
 * construction throw. Unbind nulls every field, detaches the click listener and may run only once.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.zalnovio.libs.widgets.other.image.CircleImageView;
import com.zalnovio.libs.widgets.other.image.RoundImageView;

public class MainCircleleaderActivity_ViewBinding implements Unbinder {
  private MainCircleleaderActivity target;

  private View rlShopItemView;

  @UiThread
  public MainCircleleaderActivity_ViewBinding(MainCircleleaderActivity target) {
    // The decor view is the lookup root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainCircleleaderActivity_ViewBinding(final MainCircleleaderActivity target, View source) {
    this.target = target;

    View view;
    target.leaderIvHead = Utils.findRequiredViewAsType(source, R.id.leader_iv_head, "field 'leaderIvHead'", CircleImageView.class);
    target.leaderCircleStateNum = Utils.findRequiredViewAsType(source, R.id.leader_circleStateNum, "field 'leaderCircleStateNum'", TextView.class);
    target.leaderFollowNum = Utils.findRequiredViewAsType(source, R.id.leader_followNum, "field 'leaderFollowNum'", TextView.class);
    target.leaderFansNum = Utils.findRequiredViewAsType(source, R.id.leader_fansNum, "field 'leaderFansNum'", TextView.class);
    target.leaderVisitorNum = Utils.findRequiredViewAsType(source, R.id.leader_visitorNum, "field 'leaderVisitorNum'", TextView.class);
    target.recycleVisitor = Utils.findRequiredViewAsType(source, R.id.recycle_visitor, "field 'recycleVisitor'", RecyclerView.class);
    target.ivShopHead = Utils.findRequiredViewAsType(source, R.id.iv_shop_head, "field 'ivShopHead'", RoundImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopContent = Utils.findRequiredViewAsType(source, R.id.tv_shop_content, "field 'tvShopContent'", TextView.class);
    target.tvShopLocation = Utils.findRequiredViewAsType(source, R.id.tv_shop_location, "field 'tvShopLocation'", TextView.class);
    // The view is found untyped first because it needs both a field cast and a click listener; the
    // error text names both so a missing id reports each use.
    view = Utils.findRequiredView(source, R.id.rl_shop_item, "field 'rlShopItem' and method 'onViewClicked'");
    target.rlShopItem = Utils.castView(view, R.id.rl_shop_item, "field 'rlShopItem'", RelativeLayout.class);
    // Kept separately so unbind can still reach the view after the activity's field is nulled.
    rlShopItemView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so rapid taps do not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.meIvHeadTop = Utils.findRequiredViewAsType(source, R.id.me_iv_head_top, "field 'meIvHeadTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCircleleaderActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaderIvHead = null;
    target.leaderCircleStateNum = null;
    target.leaderFollowNum = null;
    target.leaderFansNum = null;
    target.leaderVisitorNum = null;
    target.recycleVisitor = null;
    target.ivShopHead = null;
    target.tvShopName = null;
    target.tvShopContent = null;
    target.tvShopLocation = null;
    target.rlShopItem = null;
    target.meIvHeadTop = null;

    // Detaching the listener releases the anonymous class's hold on the activity, so the view no
    // longer keeps it reachable.
    rlShopItemView.setOnClickListener(null);
    rlShopItemView = null;
  }
}
