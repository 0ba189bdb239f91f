/*
 * Looks up every view the settings screen uses under a root view, casts each one to its declared
 * type and stores it in the matching SettingActivity field, then wires nine of them to one shared
 * click handler, target.onViewClicked. Those nine clickable views are also kept in this object's
 * own fields so that unbind can detach their listeners later. Binding happens once, in the
 * constructor, and unbind must be called at most once afterwards to reverse both steps.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.zalnovio.cbds.R;
import com.zalnovio.libs.widgets.other.image.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind, which sets it to null; that null is what
   * marks the bindings as already cleared.
   */
  private SettingActivity target;

  /**
   * Each View field below keeps one clickable view so that unbind can remove its listener.
   */
  private View view7f0901db;

  private View view7f090735;

  private View view7f09072b;

  private View view7f09072d;

  private View view7f09072e;

  private View view7f09072f;

  private View view7f090730;

  private View view7f090734;

  /**
   * Holds the logout view, which is bound for clicks only and has no matching field in the
   * activity.
   */
  private View view7f090738;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, if the id is
    // absent under source; castView throws if the view is not the named class. A layout change
    // therefore fails here at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.common_tv_title, "field 'commonTvTitle'");
    target.commonTvTitle = Utils.castView(view, R.id.common_tv_title, "field 'commonTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_iv_back, "field 'commonIvBack' and method 'onViewClicked'");
    target.commonIvBack = Utils.castView(view, R.id.common_iv_back, "field 'commonIvBack'", ImageView.class);
    // The same view is kept here so unbind can clear its listener; without this reference the
    // listener, which captures target, would stay on the view.
    view7f0901db = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier debounced tap is still
    // pending, then calls doClick; every view shares the one onViewClicked, which has to tell
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_iv_head, "field 'settingIvHead' and method 'onViewClicked'");
    target.settingIvHead = Utils.castView(view, R.id.setting_iv_head, "field 'settingIvHead'", CircleImageView.class);
    view7f090735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_iv_name, "field 'settingIvName'");
    target.settingIvName = Utils.castView(view, R.id.setting_iv_name, "field 'settingIvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_tv_id, "field 'settingTvId'");
    target.settingTvId = Utils.castView(view, R.id.setting_tv_id, "field 'settingTvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_bindphone_text, "field 'settingBindphoneText'");
    target.settingBindphoneText = Utils.castView(view, R.id.setting_bindphone_text, "field 'settingBindphoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_bindphone_item, "field 'settingBindphoneItem' and method 'onViewClicked'");
    target.settingBindphoneItem = Utils.castView(view, R.id.setting_bindphone_item, "field 'settingBindphoneItem'", LinearLayout.class);
    view7f09072b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_text, "field 'settingItemText'");
    target.settingItemText = Utils.castView(view, R.id.setting_item_text, "field 'settingItemText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_item, "field 'settingItem' and method 'onViewClicked'");
    target.settingItem = Utils.castView(view, R.id.setting_item, "field 'settingItem'", LinearLayout.class);
    view7f09072d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_text2, "field 'settingItemText2'");
    target.settingItemText2 = Utils.castView(view, R.id.setting_item_text2, "field 'settingItemText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_item2, "field 'settingItem2' and method 'onViewClicked'");
    target.settingItem2 = Utils.castView(view, R.id.setting_item2, "field 'settingItem2'", LinearLayout.class);
    view7f09072e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_text3, "field 'settingItemText3'");
    target.settingItemText3 = Utils.castView(view, R.id.setting_item_text3, "field 'settingItemText3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_item3, "field 'settingItem3' and method 'onViewClicked'");
    target.settingItem3 = Utils.castView(view, R.id.setting_item3, "field 'settingItem3'", LinearLayout.class);
    view7f09072f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_service, "field 'settingItemService' and method 'onViewClicked'");
    target.settingItemService = Utils.castView(view, R.id.setting_item_service, "field 'settingItemService'", SuperTextView.class);
    view7f090730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_version, "field 'settingItemVersion' and method 'onViewClicked'");
    target.settingItemVersion = Utils.castView(view, R.id.setting_item_version, "field 'settingItemVersion'", SuperTextView.class);
    view7f090734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout view is looked up only to attach the click handler; nothing is assigned into the
    // activity for it.
    view = Utils.findRequiredView(source, R.id.setting_tv_logout, "method 'onViewClicked'");
    view7f090738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, because only this body clears the fields and
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the field can be nulled before the clear-out; a second call
    // then fails fast with IllegalStateException instead of touching views that were already
    // released.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the fifteen view fields on the activity so it no longer holds views from this
    // layout.
    target.commonTvTitle = null;
    target.commonIvBack = null;
    target.settingIvHead = null;
    target.settingIvName = null;
    target.settingTvId = null;
    target.settingBindphoneText = null;
    target.settingBindphoneItem = null;
    target.settingItemText = null;
    target.settingItem = null;
    target.settingItemText2 = null;
    target.settingItem2 = null;
    target.settingItemText3 = null;
    target.settingItem3 = null;
    target.settingItemService = null;
    target.settingItemVersion = null;

    // Removes each listener before dropping the view reference; the anonymous listeners capture
    // target, so leaving them in place would keep the activity reachable from its views.
    view7f0901db.setOnClickListener(null);
    view7f0901db = null;
    view7f090735.setOnClickListener(null);
    view7f090735 = null;
    view7f09072b.setOnClickListener(null);
    view7f09072b = null;
    view7f09072d.setOnClickListener(null);
    view7f09072d = null;
    view7f09072e.setOnClickListener(null);
    view7f09072e = null;
    view7f09072f.setOnClickListener(null);
    view7f09072f = null;
    view7f090730.setOnClickListener(null);
    view7f090730 = null;
    view7f090734.setOnClickListener(null);
    view7f090734 = null;
    view7f090738.setOnClickListener(null);
    view7f090738 = null;
  }
}
