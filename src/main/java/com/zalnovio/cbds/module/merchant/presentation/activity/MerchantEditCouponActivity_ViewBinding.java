/*
 * Looks up every view that MerchantEditCouponActivity's edit-coupon layout must contain and stores
 * each one in the activity's matching field. ButterKnife's required lookups fail at once with an
 * exception quoting the description string if an id is missing or the widget has the wrong type.
 * Five of the views (type picker, top image, image close button, coupon type picker and save
 * button) also get a debounced click listener that forwards to the activity's single onViewClicked
 * handler. Plain View references to those five are kept here so unbind can detach the listeners
 * after clearing the activity's fields. Bind once, then unbind exactly once.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.zalnovio.libs.widgets.other.image.RoundImageView;
import com.zalnovio.libs.widgets.progress.CircleProgressBar;

public class MerchantEditCouponActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set in the constructor and nulled by unbind, which uses it to tell whether
   * the bindings are still live.
   */
  private MerchantEditCouponActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the other four
   * View fields below.
   */
  private View couponTopTypeView;

  private View couponTopImageView;

  private View couponTopImageCloseView;

  private View couponTopCouponTypeView;

  private View btnSaveView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * can be found.
   */
  @UiThread
  public MerchantEditCouponActivity_ViewBinding(MerchantEditCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantEditCouponActivity_ViewBinding(final MerchantEditCouponActivity target,
      View source) {
    this.target = target;

    // Reused for each of the five views that need both a typed field and a click listener.
    View view;
    target.couponSetmeal = Utils.findRequiredViewAsType(source, R.id.coupon_setmeal, "field 'couponSetmeal'", LinearLayout.class);
    // The view is fetched untyped and then cast for the field, so the plain View can be stored for
    // unbind while the field gets the concrete widget type.
    view = Utils.findRequiredView(source, R.id.coupon_top_type, "field 'couponTopType' and method 'onViewClicked'");
    target.couponTopType = Utils.castView(view, R.id.coupon_top_type, "field 'couponTopType'", TextView.class);
    couponTopTypeView = view;
    // The debounced listener ignores a second tap that arrives before the handling of the previous
    // tap has re-enabled it, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view, so the one handler tells the five sources apart
        // from that argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_top_image, "field 'couponTopImage' and method 'onViewClicked'");
    target.couponTopImage = Utils.castView(view, R.id.coupon_top_image, "field 'couponTopImage'", RoundImageView.class);
    couponTopImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are looked up and cast in a single step.
    target.couponTopImageProgress = Utils.findRequiredViewAsType(source, R.id.coupon_top_image_progress, "field 'couponTopImageProgress'", CircleProgressBar.class);
    target.couponTopImageFaild = Utils.findRequiredViewAsType(source, R.id.coupon_top_image_faild, "field 'couponTopImageFaild'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_top_image_close, "field 'couponTopImageClose' and method 'onViewClicked'");
    target.couponTopImageClose = Utils.castView(view, R.id.coupon_top_image_close, "field 'couponTopImageClose'", ImageView.class);
    couponTopImageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponTopEditTitle = Utils.findRequiredViewAsType(source, R.id.coupon_top_edit_title, "field 'couponTopEditTitle'", EditText.class);
    target.couponTopEditNum = Utils.findRequiredViewAsType(source, R.id.coupon_top_edit_num, "field 'couponTopEditNum'", EditText.class);
    target.couponTopEditPayAmout = Utils.findRequiredViewAsType(source, R.id.coupon_top_edit_payAmout, "field 'couponTopEditPayAmout'", EditText.class);
    target.couponTopEditOldAmout = Utils.findRequiredViewAsType(source, R.id.coupon_top_edit_oldAmout, "field 'couponTopEditOldAmout'", EditText.class);
    target.couponTopEditCommissionAmout = Utils.findRequiredViewAsType(source, R.id.coupon_top_edit_commissionAmout, "field 'couponTopEditCommissionAmout'", EditText.class);
    view = Utils.findRequiredView(source, R.id.coupon_top_coupon_type, "field 'couponTopCouponType' and method 'onViewClicked'");
    target.couponTopCouponType = Utils.castView(view, R.id.coupon_top_coupon_type, "field 'couponTopCouponType'", TextView.class);
    couponTopCouponTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponCenterCouponLimits = Utils.findRequiredViewAsType(source, R.id.coupon_center_coupon_limits, "field 'couponCenterCouponLimits'", EditText.class);
    target.couponSetmelCouponDetail = Utils.findRequiredViewAsType(source, R.id.coupon_setmel_coupon_detail, "field 'couponSetmelCouponDetail'", EditText.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.couponBottomCouponRules = Utils.findRequiredViewAsType(source, R.id.coupon_bottom_coupon_rules, "field 'couponBottomCouponRules'", EditText.class);
    target.couponBottomRecycleview = Utils.findRequiredViewAsType(source, R.id.coupon_bottom_recycleview, "field 'couponBottomRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponPopularizeText = Utils.findRequiredViewAsType(source, R.id.coupon_popularize_text, "field 'couponPopularizeText'", EditText.class);
    // The layout's root LinearLayout also goes into a field, found by the id rootView inside the
    // source view.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.flSave = Utils.findRequiredViewAsType(source, R.id.fl_save, "field 'flSave'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantEditCouponActivity target = this.target;
    // The field is nulled right after this check, so a second unbind call throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view tree be released while the activity itself lives on;
    // activity code that reads these fields after unbind gets null.
    target.couponSetmeal = null;
    target.couponTopType = null;
    target.couponTopImage = null;
    target.couponTopImageProgress = null;
    target.couponTopImageFaild = null;
    target.couponTopImageClose = null;
    target.couponTopEditTitle = null;
    target.couponTopEditNum = null;
    target.couponTopEditPayAmout = null;
    target.couponTopEditOldAmout = null;
    target.couponTopEditCommissionAmout = null;
    target.couponTopCouponType = null;
    target.couponCenterCouponLimits = null;
    target.couponSetmelCouponDetail = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.couponBottomCouponRules = null;
    target.couponBottomRecycleview = null;
    target.btnSave = null;
    target.couponPopularizeText = null;
    target.rootView = null;
    target.flSave = null;

    // Each anonymous listener captures the final target, so removing the listeners also drops
    // their reference to the activity. These views are non-null here because binding required
    // them.
    couponTopTypeView.setOnClickListener(null);
    couponTopTypeView = null;
    couponTopImageView.setOnClickListener(null);
    couponTopImageView = null;
    couponTopImageCloseView.setOnClickListener(null);
    couponTopImageCloseView = null;
    couponTopCouponTypeView.setOnClickListener(null);
    couponTopCouponTypeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
