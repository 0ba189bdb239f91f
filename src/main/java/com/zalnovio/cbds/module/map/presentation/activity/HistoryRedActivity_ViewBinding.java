/*
 * Finds each HistoryRedActivity view by id in a source view and assigns it to the matching field,
 * then nulls every one of those fields on unbind. The one-argument constructor uses the window's
 * decor view as the source, so it can only find views after setContentView. onCreate follows that
 * order, calling ButterKnife.bind right after setting the layout. The same fields written here are
 * the ones unbind clears, so adding a @BindView field means adding it to both lists.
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

public class HistoryRedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null as the already-unbound signal.
   */
  private HistoryRedActivity target;

  @UiThread
  public HistoryRedActivity_ViewBinding(HistoryRedActivity target) {
    // The decor view holds the whole content tree, so every id in map_red_paper_layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryRedActivity_ViewBinding(HistoryRedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name only appears in that exception message. Since every lookup is required, the
    // layout must contain all sixteen ids.
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.redIvHead = Utils.findRequiredViewAsType(source, R.id.red_iv_head, "field 'redIvHead'", CircleImageView.class);
    target.redTvName = Utils.findRequiredViewAsType(source, R.id.red_tv_name, "field 'redTvName'", TextView.class);
    target.redTvMoney = Utils.findRequiredViewAsType(source, R.id.red_tv_money, "field 'redTvMoney'", TextView.class);
    target.redIvText = Utils.findRequiredViewAsType(source, R.id.red_iv_text, "field 'redIvText'", TextView.class);
    target.redTvTitle = Utils.findRequiredViewAsType(source, R.id.red_tv_title, "field 'redTvTitle'", TextView.class);
    target.redImgRecycleview = Utils.findRequiredViewAsType(source, R.id.red_img_recycleview, "field 'redImgRecycleview'", RecyclerView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.redPeopleRecycleview = Utils.findRequiredViewAsType(source, R.id.red_people_recycleview, "field 'redPeopleRecycleview'", RecyclerView.class);
    target.redTvDraw = Utils.findRequiredViewAsType(source, R.id.red_tv_draw, "field 'redTvDraw'", TextView.class);
    target.redDrawRecycleview = Utils.findRequiredViewAsType(source, R.id.red_draw_recycleview, "field 'redDrawRecycleview'", RecyclerView.class);
    target.commonIvIconR = Utils.findRequiredViewAsType(source, R.id.common_iv_iconR, "field 'commonIvIconR'", ImageView.class);
    target.toRedlist = Utils.findRequiredViewAsType(source, R.id.to_redlist, "field 'toRedlist'", LinearLayout.class);
    target.player_container = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'player_container'", FrameLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
  }

  /**
   * Must be called at most once; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    HistoryRedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a call that fails partway marks the binding as
    // released.
    this.target = null;

    // Nulling each field drops the activity's references to its views; any later access to one of
    // them throws NullPointerException.
    target.springView = null;
    target.redIvHead = null;
    target.redTvName = null;
    target.redTvMoney = null;
    target.redIvText = null;
    target.redTvTitle = null;
    target.redImgRecycleview = null;
    target.time = null;
    target.mainLayout = null;
    target.redPeopleRecycleview = null;
    target.redTvDraw = null;
    target.redDrawRecycleview = null;
    target.commonIvIconR = null;
    target.toRedlist = null;
    target.player_container = null;
    target.videoView = null;
  }
}
