/*
 * Connects InviteActivity's @BindView fields and its @OnClick handler to views. The constructor
 * finds two image views and five buttons in the source view and assigns the image views to the
 * activity's fields. Each button gets a DebouncingOnClickListener that forwards to onViewClicked.
 * The buttons are kept in fields so that unbind can remove their listeners and drop every
 * reference. unbind works once per binding.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * The view fields are named after resource id values and hold the five buttons until unbind.
   */
  private View view7f09034e;

  private View view7f09034d;

  private View view7f09034f;

  private View view7f090350;

  private View view7f09034c;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type; the description string names
    // the field in that error.
    target.inviteIvQr = Utils.findRequiredViewAsType(source, R.id.invite_iv_qr, "field 'inviteIvQr'", ImageView.class);
    target.inviteIvPost = Utils.findRequiredViewAsType(source, R.id.invite_iv_post, "field 'inviteIvPost'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.invite_tv_share_wechat, "method 'onViewClicked'");
    view7f09034e = view;
    // Ignores a second click that arrives before the first has been handled, so a quick double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_tv_share_wechat_circle, "method 'onViewClicked'");
    view7f09034f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_tv_share_qq, "method 'onViewClicked'");
    view7f09034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_tv_share_weibo, "method 'onViewClicked'");
    view7f090350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_tv_local_save, "method 'onViewClicked'");
    view7f09034c = view;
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
    InviteActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteIvQr = null;
    target.inviteIvPost = null;

    // Removing the listeners stops the buttons from keeping the activity reachable through the
    // target captured by each listener.
    view7f09034e.setOnClickListener(null);
    view7f09034e = null;
    view7f09034f.setOnClickListener(null);
    view7f09034f = null;
    view7f09034d.setOnClickListener(null);
    view7f09034d = null;
    view7f090350.setOnClickListener(null);
    view7f090350 = null;
    view7f09034c.setOnClickListener(null);
    view7f09034c = null;
  }
}
