/*
 * Connects CirclePublishActivity to its layout: the constructor finds the content EditText and the
 * GridLayout by id and sends clicks on the common_tv_right view to onViewClicked. unbind clears
 * these fields and the listener again.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;

public class CirclePublishActivity_ViewBinding implements Unbinder {
  private CirclePublishActivity target;

  private View commonTvRight;

  @UiThread
  public CirclePublishActivity_ViewBinding(CirclePublishActivity target) {
    // Without an explicit root view, the lookups search under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirclePublishActivity_ViewBinding(final CirclePublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the view is missing or of another type, and
    // names the field in its message.
    target.circlePublishTvContent = Utils.findRequiredViewAsType(source, R.id.circle_publish_tv_content, "field 'circlePublishTvContent'", EditText.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'gridLayout'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.common_tv_right, "method 'onViewClicked'");
    commonTvRight = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a rapid double
    // tap on publish triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclePublishActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circlePublishTvContent = null;
    target.gridLayout = null;

    commonTvRight.setOnClickListener(null);
    commonTvRight = null;
  }
}
