/*
 * Binds RedPaperPublishActivity's nine view fields, including a PasteEditText and a GridLayout,
 * and routes clicks on the publish button and the location text to the activity's onViewClicked.
 * unbind clears those fields and the two listeners. Lookups search the window's decor view unless
 * a source view is passed in, and each throws if its id is missing or of the wrong class.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.zalnovio.libs.widgets.other.PasteEditText;

public class RedPaperPublishActivity_ViewBinding implements Unbinder {
  private RedPaperPublishActivity target;

  private View redPublishClickView;
  private View redLocationClickView;

  @UiThread
  public RedPaperPublishActivity_ViewBinding(RedPaperPublishActivity target) {
    // Delegates with the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPaperPublishActivity_ViewBinding(final RedPaperPublishActivity target, View source) {
    this.target = target;

    // Shared by the two clickable lookups: the uncast view gets the listener and is kept for
    // unbind.
    View view;
    target.redPublishNum = Utils.findRequiredViewAsType(source, R.id.red_publish_num, "field 'redPublishNum'", EditText.class);
    target.redPublishMoney = Utils.findRequiredViewAsType(source, R.id.red_publish_money, "field 'redPublishMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.red_publish, "field 'redPublish' and method 'onViewClicked'");
    target.redPublish = Utils.castView(view, R.id.red_publish, "field 'redPublish'", TextView.class);
    redPublishClickView = view;
    // Both clickable views share onViewClicked, which tells them apart by the id of the view
    // passed in. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redPublishAvgMoney = Utils.findRequiredViewAsType(source, R.id.red_publish_avg_money, "field 'redPublishAvgMoney'", TextView.class);
    target.publishTimeText = Utils.findRequiredViewAsType(source, R.id.publish_time_text, "field 'publishTimeText'", TextView.class);
    // The field circlePublishTvContent binds id red_publish_tv_content, which must be a
    // PasteEditText in the layout.
    target.circlePublishTvContent = Utils.findRequiredViewAsType(source, R.id.red_publish_tv_content, "field 'circlePublishTvContent'", PasteEditText.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.red_publish_grid, "field 'gridLayout'", GridLayout.class);
    // Same pattern as the publish button, so the location click reaches onViewClicked with this
    // view.
    view = Utils.findRequiredView(source, R.id.red_location, "field 'redLocation' and method 'onViewClicked'");
    target.redLocation = Utils.castView(view, R.id.red_location, "field 'redLocation'", TextView.class);
    redLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPaperPublishActivity target = this.target;
    // A second unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redPublishNum = null;
    target.redPublishMoney = null;
    target.redPublish = null;
    target.redPublishAvgMoney = null;
    target.publishTimeText = null;
    target.circlePublishTvContent = null;
    target.gridLayout = null;
    target.redLocation = null;
    target.rootView = null;

    // Detaching the listeners drops their captured reference to the activity. The stored views are
    // then nulled so this object holds none of them.
    redPublishClickView.setOnClickListener(null);
    redPublishClickView = null;
    redLocationClickView.setOnClickListener(null);
    redLocationClickView = null;
  }
}
