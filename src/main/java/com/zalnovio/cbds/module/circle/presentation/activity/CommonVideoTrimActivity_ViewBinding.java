/*
 * Finds the trimmer view in the trim activity's layout, stores it on the activity and nulls it on
 * unbind. Passing only the activity searches its window decor view. A second unbind throws,
 * because the first call clears the target reference.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.zalnovio.libs.widgets.wechat.videotrimmer.widget.VideoTrimmerView;

public class CommonVideoTrimActivity_ViewBinding implements Unbinder {
  private CommonVideoTrimActivity target;

  @UiThread
  public CommonVideoTrimActivity_ViewBinding(CommonVideoTrimActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonVideoTrimActivity_ViewBinding(CommonVideoTrimActivity target, View source) {
    this.target = target;

    // Fails with the field name if R.id.trimmer_view is absent or is not a VideoTrimmerView.
    target.trimmerView = Utils.findRequiredViewAsType(source, R.id.trimmer_view, "field 'trimmerView'", VideoTrimmerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonVideoTrimActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trimmerView = null;
  }
}
