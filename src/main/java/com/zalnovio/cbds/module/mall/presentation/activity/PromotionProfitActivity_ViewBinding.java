/*
 * Connects a PromotionProfitActivity to the views in its layout and routes three clickable text
 * views to one click handler, then undoes all of it in unbind. The constructor finds each required
 * view by id under the source view and stores it in the activity's field. The generate-code, save
 * and copy views are also kept in this object, so unbind can still detach their listeners after
 * the activity's fields are cleared. unbind is meant to run once: it clears target first, so a
 * second call throws instead of clearing views that are already gone.
 */
package com.zalnovio.cbds.module.mall.presentation.activity;

import android.view.View;
import android.widget.EditText;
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

public class PromotionProfitActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value means the bindings are
   * already released.
   */
  private PromotionProfitActivity target;

  /**
   * This and the next two fields keep their own references because unbind nulls the activity's
   * fields before it removes the listeners.
   */
  private View tvGenerateCodeView;

  private View tvSaveView;

  private View tvCopyView;

  @UiThread
  public PromotionProfitActivity_ViewBinding(PromotionProfitActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionProfitActivity_ViewBinding(final PromotionProfitActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws IllegalStateException if the id is absent or
    // the view has another type; the quoted text names the field in that error.
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvChoseNum = Utils.findRequiredViewAsType(source, R.id.tv_chose_num, "field 'tvChoseNum'", TextView.class);
    target.rcPic = Utils.findRequiredViewAsType(source, R.id.rc_pic, "field 'rcPic'", RecyclerView.class);
    // The description names both the field and the handler, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_generate_code, "field 'tvGenerateCode' and method 'onViewClicked'");
    target.tvGenerateCode = Utils.castView(view, R.id.tv_generate_code, "field 'tvGenerateCode'", TextView.class);
    tvGenerateCodeView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled on the main thread, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, and the activity tells them apart by the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The save view gets the same debounced routing into onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditTitle = Utils.findRequiredViewAsType(source, R.id.tv_edit_title, "field 'tvEditTitle'", TextView.class);
    target.etEdit = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'etEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // The copy view is the third and last view routed to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
    target.rcShareOut = Utils.findRequiredViewAsType(source, R.id.rc_share_out, "field 'rcShareOut'", RecyclerView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.rlShareGenerateImage = Utils.findRequiredViewAsType(source, R.id.rl_share_generate_image, "field 'rlShareGenerateImage'", RelativeLayout.class);
    target.ivSharePic = Utils.findRequiredViewAsType(source, R.id.iv_share_pic, "field 'ivSharePic'", ImageView.class);
    target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tv_label_title, "field 'tvLabelTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionProfitActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach listener views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProfit = null;
    target.tvIntroduce = null;
    target.tvChoseNum = null;
    target.rcPic = null;
    target.tvGenerateCode = null;
    target.tvSave = null;
    target.tvEditTitle = null;
    target.etEdit = null;
    target.tvCopy = null;
    target.tvShareTitle = null;
    target.rcShareOut = null;
    target.ivQrcode = null;
    target.tvNowPrice = null;
    target.tvCoupon = null;
    target.tvCouponPrice = null;
    target.rlShareGenerateImage = null;
    target.ivSharePic = null;
    target.tvLabelTitle = null;

    // Removing the listener drops the anonymous listener, which captures target, so the view no
    // longer keeps the activity reachable.
    tvGenerateCodeView.setOnClickListener(null);
    tvGenerateCodeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
