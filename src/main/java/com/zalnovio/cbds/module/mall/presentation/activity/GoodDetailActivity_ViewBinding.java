/*
 * Binds the product-detail activity's views and click handling. The constructor looks up each
 * required view by id in a source tree and assigns it to the matching field of the target
 * activity. For eleven clickable views it also installs a listener that forwards to the target's
 * single onViewClicked(View) handler. Each clickable view is kept in its own private field so
 * unbind() can detach its listener later. The constructor needs the activity's layout to be
 * inflated already, and unbind() may run only once; a second call throws.
 */
package com.zalnovio.cbds.module.mall.presentation.activity;

import android.view.View;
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
import com.zalnovio.libs.widgets.autoscrollviewpager.BGABanner;
import com.zalnovio.libs.widgets.scroll.ScrollNotifyScrollView;

public class GoodDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind(); a null here is how unbind() detects that it was already
     * called.
     */
    private GoodDetailActivity target;
    /**
     * Listener-bearing views, one per click binding, kept only so unbind() can clear their
     * listeners; several of them have no field on the target through which they could be reached.
     */
    private View view7f0902f9;
    private View view7f0902ef;
    private View view7f0902f4;
    private View view7f0902f0;
    private View view7f0902f5;
    private View view7f0902e9;
    private View view7f0902e4;
    private View view7f0902e6;
    private View view7f0902e0;
    private View view7f0902e1;
    private View view7f0902e3;

    @UiThread
    public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // window; the layout must already be inflated there, or the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view: it holds the plain View so the view
        // can both be cast into a target field and stored for unbinding.
        View view;
        // Each required lookup throws IllegalStateException naming the field if the id is absent
        // from source, and the typed variants throw if the view is not of the given class, so a
        // layout mismatch fails here rather than as a later NullPointerException.
        target.goodTvShareEarn = Utils.findRequiredViewAsType(source, R.id.good_tv_share_earn, "field 'goodTvShareEarn'", TextView.class);
        target.goodTvCouponEarn = Utils.findRequiredViewAsType(source, R.id.good_tv_coupon_earn, "field 'goodTvCouponEarn'", TextView.class);
        target.goodBanner = Utils.findRequiredViewAsType(source, R.id.good_banner, "field 'goodBanner'", BGABanner.class);
        target.goodTvName = Utils.findRequiredViewAsType(source, R.id.good_tv_name, "field 'goodTvName'", TextView.class);
        target.goodTvOriginal = Utils.findRequiredViewAsType(source, R.id.good_tv_original, "field 'goodTvOriginal'", TextView.class);
        target.goodTvCount = Utils.findRequiredViewAsType(source, R.id.good_tv_count, "field 'goodTvCount'", TextView.class);
        target.goodItemTvPrice = Utils.findRequiredViewAsType(source, R.id.good_item_tv_price, "field 'goodItemTvPrice'", TextView.class);
        target.goodTvReturn = Utils.findRequiredViewAsType(source, R.id.good_tv_return, "field 'goodTvReturn'", TextView.class);
        // The description names both the field and the method, so a failure message shows which
        // bindings needed this id.
        view = Utils.findRequiredView(source, R.id.good_tv_upgrade_return, "field 'goodTvUpgradeReturn' and method 'onViewClicked'");
        target.goodTvUpgradeReturn = Utils.castView(view, R.id.good_tv_upgrade_return, "field 'goodTvUpgradeReturn'", TextView.class);
        view7f0902f9 = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has run its re-enable step, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eleven listeners call the same method, and the clicked view passed in is the
                // only thing that tells them apart; the closure captures the final target, which
                // keeps the activity reachable until unbind() removes the listener.
                target.onViewClicked(p0);
            }
        });
        target.goodTvCoupon = Utils.findRequiredViewAsType(source, R.id.good_tv_coupon, "field 'goodTvCoupon'", TextView.class);
        target.goodIvShop = Utils.findRequiredViewAsType(source, R.id.good_iv_shop, "field 'goodIvShop'", ImageView.class);
        target.goodTvShop = Utils.findRequiredViewAsType(source, R.id.good_tv_shop, "field 'goodTvShop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.good_tv_detail, "field 'goodTvDetail' and method 'onViewClicked'");
        target.goodTvDetail = Utils.castView(view, R.id.good_tv_detail, "field 'goodTvDetail'", TextView.class);
        view7f0902ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.good_tv_param, "field 'goodTvParam' and method 'onViewClicked'");
        target.goodTvParam = Utils.castView(view, R.id.good_tv_param, "field 'goodTvParam'", TextView.class);
        view7f0902f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodRv = Utils.findRequiredViewAsType(source, R.id.good_rv, "field 'goodRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.good_tv_detail_float, "field 'goodTvDetailFloat' and method 'onViewClicked'");
        target.goodTvDetailFloat = Utils.castView(view, R.id.good_tv_detail_float, "field 'goodTvDetailFloat'", TextView.class);
        view7f0902f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.good_tv_param_float, "field 'goodTvParamFloat' and method 'onViewClicked'");
        target.goodTvParamFloat = Utils.castView(view, R.id.good_tv_param_float, "field 'goodTvParamFloat'", TextView.class);
        view7f0902f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodLlFloat = Utils.findRequiredViewAsType(source, R.id.good_ll_float, "field 'goodLlFloat'", LinearLayout.class);
        // Bound without a type cast, so this field receives the view as a plain View.
        target.goodLlChoose = Utils.findRequiredView(source, R.id.good_ll_choose, "field 'goodLlChoose'");
        target.goodSv = Utils.findRequiredViewAsType(source, R.id.good_sv, "field 'goodSv'", ScrollNotifyScrollView.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
        // Click-only binding: the view is not stored on the target, so this private field is the
        // only reference unbind() has to it.
        view = Utils.findRequiredView(source, R.id.good_ll_share, "method 'onViewClicked'");
        view7f0902e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.good_ll_buy, "method 'onViewClicked'");
        view7f0902e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.good_ll_coupon, "method 'onViewClicked'");
        view7f0902e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.good_iv_back, "method 'onViewClicked'");
        view7f0902e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.good_iv_share, "method 'onViewClicked'");
        view7f0902e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.good_iv_to_top, "method 'onViewClicked'");
        view7f0902e3 = view;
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
        GoodDetailActivity target = this.target;
        // A repeated unbind() finds target already null and throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields drops the activity's references to its views.
        target.goodTvShareEarn = null;
        target.goodTvCouponEarn = null;
        target.goodBanner = null;
        target.goodTvName = null;
        target.goodTvOriginal = null;
        target.goodTvCount = null;
        target.goodItemTvPrice = null;
        target.goodTvReturn = null;
        target.goodTvUpgradeReturn = null;
        target.goodTvCoupon = null;
        target.goodIvShop = null;
        target.goodTvShop = null;
        target.goodTvDetail = null;
        target.goodTvParam = null;
        target.goodRv = null;
        target.goodTvDetailFloat = null;
        target.goodTvParamFloat = null;
        target.goodLlFloat = null;
        target.goodLlChoose = null;
        target.goodSv = null;
        target.mainLayout = null;

        // Removing each listener breaks the link from the view to the anonymous listener that
        // captured the activity; the private field is then cleared as well.
        view7f0902f9.setOnClickListener(null);
        view7f0902f9 = null;
        view7f0902ef.setOnClickListener(null);
        view7f0902ef = null;
        view7f0902f4.setOnClickListener(null);
        view7f0902f4 = null;
        view7f0902f0.setOnClickListener(null);
        view7f0902f0 = null;
        view7f0902f5.setOnClickListener(null);
        view7f0902f5 = null;
        view7f0902e9.setOnClickListener(null);
        view7f0902e9 = null;
        view7f0902e4.setOnClickListener(null);
        view7f0902e4 = null;
        view7f0902e6.setOnClickListener(null);
        view7f0902e6 = null;
        view7f0902e0.setOnClickListener(null);
        view7f0902e0 = null;
        view7f0902e1.setOnClickListener(null);
        view7f0902e1 = null;
        view7f0902e3.setOnClickListener(null);
        view7f0902e3 = null;
    }
}
