/*
 * Binds the video detail activity's player and close button to views in its layout and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. unbind may run
 * only once, because the first call clears the target and a second call throws.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.dueeeke.videoplayer.player.VideoView;

public class CommonVideoDetailActivity_ViewBinding implements Unbinder {
  private CommonVideoDetailActivity target;

  @UiThread
  public CommonVideoDetailActivity_ViewBinding(CommonVideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonVideoDetailActivity_ViewBinding(CommonVideoDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, naming the field in
    // the message.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonVideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.close = null;
  }
}
