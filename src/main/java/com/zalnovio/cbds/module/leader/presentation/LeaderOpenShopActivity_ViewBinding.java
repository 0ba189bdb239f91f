/*
 * Binds the shop-opening screen's views from a view tree onto LeaderOpenShopActivity's fields and
 * sends clicks on six of them to its single onViewClicked(View), which tells them apart by id. The
 * constructor does all lookups at once, so every listed id must exist in the given tree. unbind
 * reverses that work by nulling the activity's fields and detaching each stored listener.
 */
package com.zalnovio.cbds.module.leader.presentation;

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

public class LeaderOpenShopActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which treats null here as a sign that it has
   * already run.
   */
  private LeaderOpenShopActivity target;

  /**
   * Each click target is also kept here, apart from the activity field, so unbind can still reach
   * it to remove its listener after those fields are nulled.
   */
  private View businesslicenseImageView;

  private View businesslicenseImageDelectView;

  private View shopfacadeImageView;

  private View shopfacadeImageDelectView;

  private View publishBtnView;

  private View typeView;

  @UiThread
  public LeaderOpenShopActivity_ViewBinding(LeaderOpenShopActivity target) {
    // Searches from the window's decor view, so the activity must already have called
    // setContentView, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaderOpenShopActivity_ViewBinding(final LeaderOpenShopActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails at this point, with the quoted description in
    // the error, so the layout and these declared types must agree.
    target.businesslicenseText = Utils.findRequiredViewAsType(source, R.id.businesslicense_text, "field 'businesslicenseText'", TextView.class);
    target.businesslicenseTisi = Utils.findRequiredViewAsType(source, R.id.businesslicense_tisi, "field 'businesslicenseTisi'", TextView.class);
    View view;
    // A view that is both a field and a click target is fetched once, cast for the field, stored
    // for unbind, and then given a listener that passes the clicked view to target.onViewClicked.
    view = Utils.findRequiredView(source, R.id.businesslicense_image, "field 'businesslicenseImage' and method 'onViewClicked'");
    target.businesslicenseImage = Utils.castView(view, R.id.businesslicense_image, "field 'businesslicenseImage'", ImageView.class);
    businesslicenseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.businesslicense_image_delect, "field 'businesslicenseImageDelect' and method 'onViewClicked'");
    target.businesslicenseImageDelect = Utils.castView(view, R.id.businesslicense_image_delect, "field 'businesslicenseImageDelect'", ImageView.class);
    businesslicenseImageDelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shopfacade fields are bound to storephotos ids, so renaming either side means changing
    // this mapping as well.
    target.shopfacadeTisi = Utils.findRequiredViewAsType(source, R.id.storephotos_tisi, "field 'shopfacadeTisi'", TextView.class);
    target.shopfacadeText = Utils.findRequiredViewAsType(source, R.id.storephotos_text, "field 'shopfacadeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.storephotos_image, "field 'shopfacadeImage' and method 'onViewClicked'");
    target.shopfacadeImage = Utils.castView(view, R.id.storephotos_image, "field 'shopfacadeImage'", ImageView.class);
    shopfacadeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.storephotos_image_delect, "field 'shopfacadeImageDelect' and method 'onViewClicked'");
    target.shopfacadeImageDelect = Utils.castView(view, R.id.storephotos_image_delect, "field 'shopfacadeImageDelect'", ImageView.class);
    shopfacadeImageDelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tisi = Utils.findRequiredViewAsType(source, R.id.tisi, "field 'tisi'", TextView.class);
    target.advise = Utils.findRequiredViewAsType(source, R.id.advise, "field 'advise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.authentication_publish_btn, "field 'publishBtn' and method 'onViewClicked'");
    target.publishBtn = Utils.castView(view, R.id.authentication_publish_btn, "field 'publishBtn'", TextView.class);
    publishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.publishLayout = Utils.findRequiredViewAsType(source, R.id.publish_layout, "field 'publishLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onViewClicked'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", SuperTextView.class);
    typeView = view;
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
    // Copying the field to a local before clearing it lets the method go on using the activity,
    // while a second call finds null and throws IllegalStateException instead of clearing twice.
    LeaderOpenShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.businesslicenseText = null;
    target.businesslicenseTisi = null;
    target.businesslicenseImage = null;
    target.businesslicenseImageDelect = null;
    target.shopfacadeTisi = null;
    target.shopfacadeText = null;
    target.shopfacadeImage = null;
    target.shopfacadeImageDelect = null;
    target.time = null;
    target.tisi = null;
    target.advise = null;
    target.publishBtn = null;
    target.publishLayout = null;
    target.type = null;

    // Each stored view loses its listener before the reference is dropped, because the listener
    // holds the activity even after the fields are cleared.
    businesslicenseImageView.setOnClickListener(null);
    businesslicenseImageView = null;
    businesslicenseImageDelectView.setOnClickListener(null);
    businesslicenseImageDelectView = null;
    shopfacadeImageView.setOnClickListener(null);
    shopfacadeImageView = null;
    shopfacadeImageDelectView.setOnClickListener(null);
    shopfacadeImageDelectView = null;
    publishBtnView.setOnClickListener(null);
    publishBtnView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
