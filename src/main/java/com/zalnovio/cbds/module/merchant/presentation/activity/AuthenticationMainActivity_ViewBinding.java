/*
 * Connects the annotated view fields of AuthenticationMainActivity to the views in its layout and
 * sends taps on four views to onViewClicked. The constructors look up each view by id under a root
 * view, check its type and assign it to the activity. The four clickable views are also kept here
 * so unbind can remove their listeners. unbind clears every bound field and listener and may run
 * only once for each binding.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class AuthenticationMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AuthenticationMainActivity target;

  /**
   * The four clickable views are kept only so unbind can detach their click listeners.
   */
  private View view7f0901dd;

  private View view7f0900de;

  private View view7f0900d9;

  private View view7f0900e3;

  @UiThread
  public AuthenticationMainActivity_ViewBinding(AuthenticationMainActivity target) {
    // Uses the window's decor view as the root, so each id is searched for in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationMainActivity_ViewBinding(final AuthenticationMainActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under the root, with a message naming the field
    // and method; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.common_iv_iconR, "field 'commonIvIconR' and method 'onViewClicked'");
    target.commonIvIconR = Utils.castView(view, R.id.common_iv_iconR, "field 'commonIvIconR'", ImageView.class);
    view7f0901dd = view;
    // The debouncing listener ignores another click that arrives before the main thread re-enables
    // it after the first, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check together; a missing view or a
    // wrong type stops binding with an exception naming the field.
    target.authenticationMainName = Utils.findRequiredViewAsType(source, R.id.authentication_main_name, "field 'authenticationMainName'", TextView.class);
    target.authenticationMainImage = Utils.findRequiredViewAsType(source, R.id.authentication_main_image, "field 'authenticationMainImage'", RadiusImageView.class);
    target.authenticationMainCity = Utils.findRequiredViewAsType(source, R.id.authentication_main_city, "field 'authenticationMainCity'", TextView.class);
    // line and personLine are declared as plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.authenticationMainMoney = Utils.findRequiredViewAsType(source, R.id.authentication_main_money, "field 'authenticationMainMoney'", TextView.class);
    target.personLine = Utils.findRequiredView(source, R.id.person_line, "field 'personLine'");
    view = Utils.findRequiredView(source, R.id.authentication_person_phone, "field 'authenticationPersonPhone' and method 'onViewClicked'");
    target.authenticationPersonPhone = Utils.castView(view, R.id.authentication_person_phone, "field 'authenticationPersonPhone'", ImageView.class);
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.authenticationMainPhoneLine = Utils.findRequiredView(source, R.id.authentication_main_phone_line, "field 'authenticationMainPhoneLine'");
    // Each clickable view gets its own listener, and all of them forward to the single
    // onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.authentication_main_phone, "field 'authenticationMainPhone' and method 'onViewClicked'");
    target.authenticationMainPhone = Utils.castView(view, R.id.authentication_main_phone, "field 'authenticationMainPhone'", ImageView.class);
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_main_location, "field 'authenticationMainLocation' and method 'onViewClicked'");
    target.authenticationMainLocation = Utils.castView(view, R.id.authentication_main_location, "field 'authenticationMainLocation'", TextView.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no click handler and are only assigned.
    target.authenticationMainLocationtisi = Utils.findRequiredViewAsType(source, R.id.authentication_main_locationtisi, "field 'authenticationMainLocationtisi'", TextView.class);
    target.authenticationMainActivityLayout = Utils.findRequiredViewAsType(source, R.id.authentication_main_activity_layout, "field 'authenticationMainActivityLayout'", ConstraintLayout.class);
    target.authenticationMainActivityDesc = Utils.findRequiredViewAsType(source, R.id.authentication_main_activity_desc, "field 'authenticationMainActivityDesc'", TextView.class);
    target.authenticationMainActivityTimeLayout = Utils.findRequiredViewAsType(source, R.id.authentication_main_activity_time_layout, "field 'authenticationMainActivityTimeLayout'", RelativeLayout.class);
    target.authenticationMainActivityH = Utils.findRequiredViewAsType(source, R.id.authentication_main_activity_h, "field 'authenticationMainActivityH'", TextView.class);
    target.authenticationMainActivityM = Utils.findRequiredViewAsType(source, R.id.authentication_main_activity_m, "field 'authenticationMainActivityM'", TextView.class);
    target.authenticationMainActivityS = Utils.findRequiredViewAsType(source, R.id.authentication_main_activity_s, "field 'authenticationMainActivityS'", TextView.class);
    target.authenticationMainDescLayout = Utils.findRequiredViewAsType(source, R.id.authentication_main_desc_layout, "field 'authenticationMainDescLayout'", ConstraintLayout.class);
    target.authenticationMainDesc = Utils.findRequiredViewAsType(source, R.id.authentication_main_desc, "field 'authenticationMainDesc'", TextView.class);
    target.authenticationMainRecycleview = Utils.findRequiredViewAsType(source, R.id.authentication_main_recycleview, "field 'authenticationMainRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationMainActivity target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the layout's views after unbinding.
    target.commonIvIconR = null;
    target.authenticationMainName = null;
    target.authenticationMainImage = null;
    target.authenticationMainCity = null;
    target.line = null;
    target.authenticationMainMoney = null;
    target.personLine = null;
    target.authenticationPersonPhone = null;
    target.authenticationMainPhoneLine = null;
    target.authenticationMainPhone = null;
    target.authenticationMainLocation = null;
    target.authenticationMainLocationtisi = null;
    target.authenticationMainActivityLayout = null;
    target.authenticationMainActivityDesc = null;
    target.authenticationMainActivityTimeLayout = null;
    target.authenticationMainActivityH = null;
    target.authenticationMainActivityM = null;
    target.authenticationMainActivityS = null;
    target.authenticationMainDescLayout = null;
    target.authenticationMainDesc = null;
    target.authenticationMainRecycleview = null;

    // Removing the listeners drops their references to the activity before the stored views are
    // cleared.
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
  }
}
