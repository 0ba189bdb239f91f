/*
 * Looks up the eight views of the profile edit screen under a root view, casts each one and stores
 * it in the matching UserCenterEditActivity field, then wires five of them to the activity's
 * single onViewClicked handler. Those five are also kept in fields here so unbind can detach their
 * listeners before it empties the activity's fields. unbind must run at most once after
 * construction.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.zalnovio.cbds.R;
import com.zalnovio.libs.widgets.other.image.CircleImageView;

public class UserCenterEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  private UserCenterEditActivity target;

  /**
   * Each of these five fields keeps a clickable view so unbind can remove its listener; the
   * bindphone_item view is stored in the activity field usercenterItem2.
   */
  private View view7f0909ef;

  private View view7f09010f;

  private View view7f090994;

  private View view7f0909a4;

  private View view7f09096b;

  @UiThread
  public UserCenterEditActivity_ViewBinding(UserCenterEditActivity target) {
    // Uses the decor view as the search root, so the activity must have set its content view
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterEditActivity_ViewBinding(final UserCenterEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the description, when the id is missing under source, and
    // castView throws on a type mismatch, so layout changes fail here at bind time.
    view = Utils.findRequiredView(source, R.id.usercenter_iv_head, "field 'usercenterIvHead'");
    target.usercenterIvHead = Utils.castView(view, R.id.usercenter_iv_head, "field 'usercenterIvHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.usercenter_tv_name, "field 'usercenterTvName'");
    target.usercenterTvName = Utils.castView(view, R.id.usercenter_tv_name, "field 'usercenterTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.usercenter_tv_id, "field 'usercenterTvId'");
    target.usercenterTvId = Utils.castView(view, R.id.usercenter_tv_id, "field 'usercenterTvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.usercenter_item, "field 'usercenterItem' and method 'onViewClicked'");
    target.usercenterItem = Utils.castView(view, R.id.usercenter_item, "field 'usercenterItem'", RelativeLayout.class);
    view7f0909ef = view;
    // Each listener captures target and forwards to onViewClicked, where the view's id picks the
    // action; debouncing drops a tap that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindphone_item, "field 'usercenterItem2' and method 'onViewClicked'");
    target.usercenterItem2 = Utils.castView(view, R.id.bindphone_item, "field 'usercenterItem2'", LinearLayout.class);
    view7f09010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickename, "field 'mItemName' and method 'onViewClicked'");
    target.mItemName = Utils.castView(view, R.id.tv_nickename, "field 'mItemName'", SuperTextView.class);
    view7f090994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mItemSex' and method 'onViewClicked'");
    target.mItemSex = Utils.castView(view, R.id.tv_sex, "field 'mItemSex'", SuperTextView.class);
    view7f0909a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bir, "field 'mItemBirthday' and method 'onViewClicked'");
    target.mItemBirthday = Utils.castView(view, R.id.tv_bir, "field 'mItemBirthday'", SuperTextView.class);
    view7f09096b = view;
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
    // Reading the field into a local and nulling it first makes a second call throw
    // IllegalStateException instead of clearing views twice.
    UserCenterEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all eight view fields so the activity no longer holds views from this layout.
    target.usercenterIvHead = null;
    target.usercenterTvName = null;
    target.usercenterTvId = null;
    target.usercenterItem = null;
    target.usercenterItem2 = null;
    target.mItemName = null;
    target.mItemSex = null;
    target.mItemBirthday = null;

    // Listeners are removed before each view reference is dropped, since they capture the activity
    // and would otherwise keep it reachable from its views.
    view7f0909ef.setOnClickListener(null);
    view7f0909ef = null;
    view7f09010f.setOnClickListener(null);
    view7f09010f = null;
    view7f090994.setOnClickListener(null);
    view7f090994 = null;
    view7f0909a4.setOnClickListener(null);
    view7f0909a4 = null;
    view7f09096b.setOnClickListener(null);
    view7f09096b = null;
  }
}
