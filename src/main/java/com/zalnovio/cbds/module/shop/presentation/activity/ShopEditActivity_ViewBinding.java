/*
 * Looks up the shop edit screen's views inside a source view tree, stores each one in a field of
 * ShopEditActivity, and sends clicks on eight of them to the activity's single onViewClicked
 * method. Each of those eight clickable views is also kept in a field here, so that unbind can
 * take its listener off again. The layout must already be in place when the constructor runs,
 * because every lookup is required and fails if the id is absent. unbind undoes all of this and
 * may run only once per binding.
 */
package com.zalnovio.cbds.module.shop.presentation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.zalnovio.cbds.R;
import com.zalnovio.libs.widgets.edit.ClearEditText;
import com.zalnovio.libs.widgets.other.image.RoundImageView;
import com.zalnovio.libs.widgets.progress.CircleProgressBar;

public class ShopEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays set until unbind, which uses null to mean that the bindings
   * are already cleared.
   */
  private ShopEditActivity target;

  /**
   * Holds the click target for the left icon so unbind can detach its listener. The seven fields
   * below do the same for the other clickable views.
   */
  private View commonIvIconRClickView;

  private View shopTypeClickView;

  private View ivShopHeadClickView;

  private View ivShopHeadCloseClickView;

  private View tvShopCityClickView;

  private View tvShopActivityStartClickView;

  private View tvShopActivityEndClickView;

  private View btnSaveClickView;

  @UiThread
  public ShopEditActivity_ViewBinding(ShopEditActivity target) {
    // Binds against the window's decor view, so setContentView must already have run on the
    // activity or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopEditActivity_ViewBinding(final ShopEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing, and puts this
    // description string in the message. castView on the next line then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.common_iv_iconR, "field 'commonIvIconR' and method 'onViewClicked'");
    target.commonIvIconR = Utils.castView(view, R.id.common_iv_iconR, "field 'commonIvIconR'", ImageView.class);
    commonIvIconRClickView = view;
    // The debouncing listener drops quick repeat clicks. All eight listeners forward to the same
    // onViewClicked, so the activity must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step. It is used for views
    // that only need a field and no click handler.
    target.tvShopStatus = Utils.findRequiredViewAsType(source, R.id.tv_shop_status, "field 'tvShopStatus'", TextView.class);
    // The view found at R.id.shop_type is stored in the field named myshopType. Field names and
    // ids do not always match, so both must change together.
    view = Utils.findRequiredView(source, R.id.shop_type, "field 'myshopType' and method 'onViewClicked'");
    target.myshopType = Utils.castView(view, R.id.shop_type, "field 'myshopType'", SuperTextView.class);
    shopTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_head, "field 'ivShopHead' and method 'onViewClicked'");
    target.ivShopHead = Utils.castView(view, R.id.iv_shop_head, "field 'ivShopHead'", RoundImageView.class);
    ivShopHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_head_close, "field 'ivShopHeadClose' and method 'onViewClicked'");
    target.ivShopHeadClose = Utils.castView(view, R.id.iv_shop_head_close, "field 'ivShopHeadClose'", ImageView.class);
    ivShopHeadCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The progress bar and the failure text sit between the head image and the name field in this
    // binding order. The order has no effect, because every lookup is independent.
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgress'", CircleProgressBar.class);
    target.tvFailed = Utils.findRequiredViewAsType(source, R.id.tv_failed, "field 'tvFailed'", TextView.class);
    target.editShopName = Utils.findRequiredViewAsType(source, R.id.edit_shop_name, "field 'editShopName'", EditText.class);
    target.editShopPhone = Utils.findRequiredViewAsType(source, R.id.edit_shop_phone, "field 'editShopPhone'", EditText.class);
    // The city text responds to taps instead of typing. Its clicks reach onViewClicked like the
    // other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_shop_city, "field 'tvShopCity' and method 'onViewClicked'");
    target.tvShopCity = Utils.castView(view, R.id.tv_shop_city, "field 'tvShopCity'", TextView.class);
    tvShopCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editShopAddress = Utils.findRequiredViewAsType(source, R.id.edit_shop_address, "field 'editShopAddress'", ClearEditText.class);
    // The field tvShopCost is bound to R.id.edit_shop_cost and must be declared so that an
    // EditText can be assigned to it.
    target.tvShopCost = Utils.findRequiredViewAsType(source, R.id.edit_shop_cost, "field 'tvShopCost'", EditText.class);
    target.editShopActivity = Utils.findRequiredViewAsType(source, R.id.edit_shop_activity, "field 'editShopActivity'", EditText.class);
    // The activity start and end texts are both clickable. Each one gets its own listener and its
    // own saved view for unbind.
    view = Utils.findRequiredView(source, R.id.tv_shop_activity_start, "field 'tvShopActivityStart' and method 'onViewClicked'");
    target.tvShopActivityStart = Utils.castView(view, R.id.tv_shop_activity_start, "field 'tvShopActivityStart'", TextView.class);
    tvShopActivityStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_activity_end, "field 'tvShopActivityEnd' and method 'onViewClicked'");
    target.tvShopActivityEnd = Utils.castView(view, R.id.tv_shop_activity_end, "field 'tvShopActivityEnd'", TextView.class);
    tvShopActivityEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editShopSign = Utils.findRequiredViewAsType(source, R.id.edit_shop_sign, "field 'editShopSign'", EditText.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // The save button is the last clickable view bound. The remaining lookups only fill fields.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flsave = Utils.findRequiredViewAsType(source, R.id.fl_save, "field 'flsave'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // These container lookups give the activity whole sections that it can show or hide as a
    // group.
    target.llTimeItem = Utils.findRequiredViewAsType(source, R.id.ll_time_item, "field 'llTimeItem'", LinearLayout.class);
    target.rlCostItem = Utils.findRequiredViewAsType(source, R.id.rl_cost_item, "field 'rlCostItem'", RelativeLayout.class);
    target.llActivityItem = Utils.findRequiredViewAsType(source, R.id.ll_activity_item, "field 'llActivityItem'", LinearLayout.class);
    target.editShopActivityTisi = Utils.findRequiredViewAsType(source, R.id.edit_shop_activity_tisi, "field 'editShopActivityTisi'", TextView.class);
    target.editShopSignTisi = Utils.findRequiredViewAsType(source, R.id.edit_shop_sign_tisi, "field 'editShopSignTisi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local variable so the field can be cleared before the activity's fields
    // are reset.
    ShopEditActivity target = this.target;
    // Makes a second unbind fail loudly instead of throwing a NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that any later unbind call hits the check above.
    this.target = null;

    // Resets every view field on the activity so that it no longer refers to views from this
    // layout.
    target.commonIvIconR = null;
    target.tvShopStatus = null;
    target.myshopType = null;
    target.ivShopHead = null;
    target.ivShopHeadClose = null;
    target.circleProgress = null;
    target.tvFailed = null;
    target.editShopName = null;
    target.editShopPhone = null;
    target.tvShopCity = null;
    target.editShopAddress = null;
    target.tvShopCost = null;
    target.editShopActivity = null;
    target.tvShopActivityStart = null;
    target.tvShopActivityEnd = null;
    target.editShopSign = null;
    target.recycleview = null;
    target.btnSave = null;
    target.flsave = null;
    target.scrollView = null;
    target.llTimeItem = null;
    target.rlCostItem = null;
    target.llActivityItem = null;
    target.editShopActivityTisi = null;
    target.editShopSignTisi = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity through
    // target. Clearing the saved views then releases them from this binding.
    commonIvIconRClickView.setOnClickListener(null);
    commonIvIconRClickView = null;
    shopTypeClickView.setOnClickListener(null);
    shopTypeClickView = null;
    ivShopHeadClickView.setOnClickListener(null);
    ivShopHeadClickView = null;
    ivShopHeadCloseClickView.setOnClickListener(null);
    ivShopHeadCloseClickView = null;
    tvShopCityClickView.setOnClickListener(null);
    tvShopCityClickView = null;
    tvShopActivityStartClickView.setOnClickListener(null);
    tvShopActivityStartClickView = null;
    tvShopActivityEndClickView.setOnClickListener(null);
    tvShopActivityEndClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
  }
}
