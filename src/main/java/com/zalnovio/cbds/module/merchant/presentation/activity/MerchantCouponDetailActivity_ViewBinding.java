/*
 * Connects the activity's view fields to views in its layout. The constructor looks up each view
 * by id in a source view, the window's decor view by default, checks its type and assigns it to
 * the matching field. unbind clears every one of those fields and the held activity reference, and
 * a second call is rejected. All field types and ids have to match the activity's declarations and
 * layout, or the lookups fail.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class MerchantCouponDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private MerchantCouponDetailActivity target;

  @UiThread
  public MerchantCouponDetailActivity_ViewBinding(MerchantCouponDetailActivity target) {
    // Searching the decor view covers the whole window, so setContentView must already have run
    // for the views to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantCouponDetailActivity_ViewBinding(MerchantCouponDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist and have the stated type. The quoted field name is
    // used when a lookup fails, to name the field in the error.
    target.tvCouponStatus = Utils.findRequiredViewAsType(source, R.id.tv_coupon_status, "field 'tvCouponStatus'", TextView.class);
    target.itemCardPic = Utils.findRequiredViewAsType(source, R.id.item_card_pic, "field 'itemCardPic'", ImageView.class);
    target.itemCardName = Utils.findRequiredViewAsType(source, R.id.item_card_name, "field 'itemCardName'", TextView.class);
    target.itemCardPayAmount = Utils.findRequiredViewAsType(source, R.id.item_card_payAmount, "field 'itemCardPayAmount'", TextView.class);
    target.itemCardTradeAmount = Utils.findRequiredViewAsType(source, R.id.item_card_tradeAmount, "field 'itemCardTradeAmount'", TextView.class);
    target.itemCardGetAmount = Utils.findRequiredViewAsType(source, R.id.item_card_getAmount, "field 'itemCardGetAmount'", TextView.class);
    target.itemCardDesc = Utils.findRequiredViewAsType(source, R.id.item_card_desc, "field 'itemCardDesc'", TextView.class);
    target.itemCardEdit = Utils.findRequiredViewAsType(source, R.id.item_card_edit, "field 'itemCardEdit'", RelativeLayout.class);
    target.cardFirstRecycleview = Utils.findRequiredViewAsType(source, R.id.card_first_recycleview, "field 'cardFirstRecycleview'", RecyclerView.class);
    target.cardFirstLayout = Utils.findRequiredViewAsType(source, R.id.card_first_layout, "field 'cardFirstLayout'", LinearLayout.class);
    target.cardSecondRecycleview = Utils.findRequiredViewAsType(source, R.id.card_second_recycleview, "field 'cardSecondRecycleview'", RecyclerView.class);
    target.cardSecondLayout = Utils.findRequiredViewAsType(source, R.id.card_second_layout, "field 'cardSecondLayout'", LinearLayout.class);
    target.cardThirdRecycleview = Utils.findRequiredViewAsType(source, R.id.card_third_recycleview, "field 'cardThirdRecycleview'", RecyclerView.class);
    target.cardThirdLayout = Utils.findRequiredViewAsType(source, R.id.card_third_layout, "field 'cardThirdLayout'", LinearLayout.class);
    target.cardFourthRecycleview = Utils.findRequiredViewAsType(source, R.id.card_fourth_recycleview, "field 'cardFourthRecycleview'", RecyclerView.class);
    target.cardFourthLayout = Utils.findRequiredViewAsType(source, R.id.card_fourth_layout, "field 'cardFourthLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.tisi = Utils.findRequiredViewAsType(source, R.id.tisi, "field 'tisi'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  /**
   * Releases the activity's view references so they are not kept after the screen is done.
   */
  @Override
  @CallSuper
  public void unbind() {
    MerchantCouponDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the cleared state holds even if clearing the
    // fields fails partway.
    this.target = null;

    // Each field set in the constructor is reset here, so the two lists must change together.
    target.tvCouponStatus = null;
    target.itemCardPic = null;
    target.itemCardName = null;
    target.itemCardPayAmount = null;
    target.itemCardTradeAmount = null;
    target.itemCardGetAmount = null;
    target.itemCardDesc = null;
    target.itemCardEdit = null;
    target.cardFirstRecycleview = null;
    target.cardFirstLayout = null;
    target.cardSecondRecycleview = null;
    target.cardSecondLayout = null;
    target.cardThirdRecycleview = null;
    target.cardThirdLayout = null;
    target.cardFourthRecycleview = null;
    target.cardFourthLayout = null;
    target.mainLayout = null;
    target.tisi = null;
    target.errorLayout = null;
  }
}
