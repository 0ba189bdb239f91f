/*
 * Binds the four views OrderActivity uses by id and clears them again in unbind(). There are no
 * click bindings, so unbind() only nulls fields.
 */
package com.zalnovio.cbds.module.mall.presentation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.zalnovio.libs.widgets.other.MarqueeTextView;
import com.google.android.material.tabs.TabLayout;

public class OrderActivity_ViewBinding implements Unbinder {
    private OrderActivity target;

    @UiThread
    public OrderActivity_ViewBinding(OrderActivity target) {
        // Searches the window's decor view, so the content layout must already be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderActivity_ViewBinding(OrderActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws here, with a message naming the field.
        target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", TabLayout.class);
        target.orderVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'orderVp'", ViewPager.class);
        target.orderScreen = Utils.findRequiredViewAsType(source, R.id.order_screen, "field 'orderScreen'", TextView.class);
        target.hotMessage = Utils.findRequiredViewAsType(source, R.id.hot_message, "field 'hotMessage'", MarqueeTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderActivity target = this.target;
        // A second unbind() throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields releases the activity's references to its views.
        target.orderTab = null;
        target.orderVp = null;
        target.orderScreen = null;
        target.hotMessage = null;
    }
}
