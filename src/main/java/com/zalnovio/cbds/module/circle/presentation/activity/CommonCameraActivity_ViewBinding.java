/*
 * Binds CommonCameraActivity's mjCameraView field to the view with id jcameraview, and clears that
 * field on unbind.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.zalnovio.libs.widgets.wechat.cameraView.JCameraView;

public class CommonCameraActivity_ViewBinding implements Unbinder {
  private CommonCameraActivity target;

  @UiThread
  public CommonCameraActivity_ViewBinding(CommonCameraActivity target) {
    // When no root view is given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonCameraActivity_ViewBinding(CommonCameraActivity target, View source) {
    this.target = target;

    target.mjCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'mjCameraView'", JCameraView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonCameraActivity target = this.target;
    // Calling unbind twice throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mjCameraView = null;
  }
}
