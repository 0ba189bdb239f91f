/*
 * Binds the views of RedPaperDrawActivity by id and clears them again. The one-argument
 * constructor searches the activity's decor view, and the two-argument constructor searches a
 * given view. Each lookup must find a view of the expected type, or binding fails with the quoted
 * field name in the message. unbind nulls the same fields and may be called only once.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovio.cbds.R;
import com.zalnovio.libs.widgets.other.image.CircleImageView;
import com.dueeeke.videoplayer.player.VideoView;
import com.liaoinstan.springview.widget.SpringView;

public class RedPaperDrawActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the bindings as cleared.
   */
  private RedPaperDrawActivity target;

  @UiThread
  public RedPaperDrawActivity_ViewBinding(RedPaperDrawActivity target) {
    // Searches the whole window, so every id must exist in the content set by setContentView
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPaperDrawActivity_ViewBinding(RedPaperDrawActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another class stops binding with an error
    // that names the field, rather than leaving the field null.
    target.redIvHead = Utils.findRequiredViewAsType(source, R.id.red_iv_head, "field 'redIvHead'", CircleImageView.class);
    target.redTvName = Utils.findRequiredViewAsType(source, R.id.red_tv_name, "field 'redTvName'", TextView.class);
    target.redTvMoney = Utils.findRequiredViewAsType(source, R.id.red_tv_money, "field 'redTvMoney'", TextView.class);
    target.redIvText = Utils.findRequiredViewAsType(source, R.id.red_iv_text, "field 'redIvText'", TextView.class);
    target.redTvTitle = Utils.findRequiredViewAsType(source, R.id.red_tv_title, "field 'redTvTitle'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.redImgRecycleview = Utils.findRequiredViewAsType(source, R.id.red_img_recycleview, "field 'redImgRecycleview'", RecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.redPeopleRecycleview = Utils.findRequiredViewAsType(source, R.id.red_people_recycleview, "field 'redPeopleRecycleview'", RecyclerView.class);
    target.player_container = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'player_container'", FrameLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.redTvDraw = Utils.findRequiredViewAsType(source, R.id.red_tv_draw, "field 'redTvDraw'", TextView.class);
    target.commonIvIconR = Utils.findRequiredViewAsType(source, R.id.common_iv_iconR, "field 'commonIvIconR'", ImageView.class);
    target.redDrawRecycleview = Utils.findRequiredViewAsType(source, R.id.red_draw_recycleview, "field 'redDrawRecycleview'", RecyclerView.class);
    target.toRedlist = Utils.findRequiredViewAsType(source, R.id.to_redlist, "field 'toRedlist'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPaperDrawActivity target = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference so the views are no longer reachable through the activity after
    // unbinding.
    target.redIvHead = null;
    target.redTvName = null;
    target.redTvMoney = null;
    target.redIvText = null;
    target.redTvTitle = null;
    target.time = null;
    target.redImgRecycleview = null;
    target.mainLayout = null;
    target.springView = null;
    target.redPeopleRecycleview = null;
    target.player_container = null;
    target.videoView = null;
    target.redTvDraw = null;
    target.commonIvIconR = null;
    target.redDrawRecycleview = null;
    target.toRedlist = null;
  }
}
