/*
 * Binds RedPaperPayActivity's eight view fields and routes clicks on the three payment rows and
 * the publish button to the activity's onViewClicked. unbind nulls those fields and detaches the
 * four click listeners. Each clickable view is also kept in this object, so unbind can still reach
 * it after the activity's fields are cleared. Every lookup is required and throws when the id is
 * missing or the class does not match.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class RedPaperPayActivity_ViewBinding implements Unbinder {
  private RedPaperPayActivity target;

  private View payMoneyAliLayoutClickView;
  private View payMoneyWechatLayoutClickView;
  private View payMoneyOtherLayoutClickView;
  private View redPublishClickView;

  @UiThread
  public RedPaperPayActivity_ViewBinding(RedPaperPayActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPaperPayActivity_ViewBinding(final RedPaperPayActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the uncast view long enough to attach a listener
    // and store it for unbind.
    View view;
    target.payMoneyNum = Utils.findRequiredViewAsType(source, R.id.pay_money_num, "field 'payMoneyNum'", TextView.class);
    target.payMoneyAliImage = Utils.findRequiredViewAsType(source, R.id.pay_money_ali_image, "field 'payMoneyAliImage'", ImageView.class);
    // findRequiredView fetches the plain View for the listener and click field, and castView then
    // checks it is a RelativeLayout for the activity field.
    view = Utils.findRequiredView(source, R.id.pay_money_ali_layout, "field 'payMoneyAliLayout' and method 'onViewClicked'");
    target.payMoneyAliLayout = Utils.castView(view, R.id.pay_money_ali_layout, "field 'payMoneyAliLayout'", RelativeLayout.class);
    payMoneyAliLayoutClickView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks. It passes the clicked
    // view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WeChat check image is bound from id pay_money_ali_wechat, so the layout must declare
    // that id as an ImageView.
    target.payMoneyWechatImage = Utils.findRequiredViewAsType(source, R.id.pay_money_ali_wechat, "field 'payMoneyWechatImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_money_wechat_layout, "field 'payMoneyWechatLayout' and method 'onViewClicked'");
    target.payMoneyWechatLayout = Utils.castView(view, R.id.pay_money_wechat_layout, "field 'payMoneyWechatLayout'", RelativeLayout.class);
    payMoneyWechatLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payMoneyOtherImage = Utils.findRequiredViewAsType(source, R.id.pay_money_other_image, "field 'payMoneyOtherImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_money_other_layout, "field 'payMoneyOtherLayout' and method 'onViewClicked'");
    target.payMoneyOtherLayout = Utils.castView(view, R.id.pay_money_other_layout, "field 'payMoneyOtherLayout'", RelativeLayout.class);
    payMoneyOtherLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The publish button binds last. Its click reaches the same onViewClicked, where the
    // red_publish case starts payment.
    view = Utils.findRequiredView(source, R.id.red_publish, "field 'redPublish' and method 'onViewClicked'");
    target.redPublish = Utils.castView(view, R.id.red_publish, "field 'redPublish'", TextView.class);
    redPublishClickView = view;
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
    RedPaperPayActivity target = this.target;
    // Refuses a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payMoneyNum = null;
    target.payMoneyAliImage = null;
    target.payMoneyAliLayout = null;
    target.payMoneyWechatImage = null;
    target.payMoneyWechatLayout = null;
    target.payMoneyOtherImage = null;
    target.payMoneyOtherLayout = null;
    target.redPublish = null;

    // Removes the listeners, which capture target, so the views stop referencing the activity.
    // This relies on the constructor having set all four click fields.
    payMoneyAliLayoutClickView.setOnClickListener(null);
    payMoneyAliLayoutClickView = null;
    payMoneyWechatLayoutClickView.setOnClickListener(null);
    payMoneyWechatLayoutClickView = null;
    payMoneyOtherLayoutClickView.setOnClickListener(null);
    payMoneyOtherLayoutClickView = null;
    redPublishClickView.setOnClickListener(null);
    redPublishClickView = null;
  }
}
