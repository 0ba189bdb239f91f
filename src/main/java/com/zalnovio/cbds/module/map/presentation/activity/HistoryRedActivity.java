/*
 * Shows one red packet: the sender's avatar and name, the current amount, the message, the claim
 * count, the users who claimed it, and either an image list or a video. onCreate binds the views,
 * creates HistoryPresenter, wires every listener in initView, and only then requests the packet by
 * chargeId. requestNearByData is the view callback that receives the resulting DrawBean. It fills
 * the screen and copies id, amount, counts and user into bean, and stores the share settings in
 * plain fields. The share and list-navigation click handlers read that shared state when tapped.
 * Until requestNearByData runs, they see the initial empty bean and null share fields.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.circle.presentation.widget.ShareDialog;
import com.zalnovio.cbds.module.map.mvp.HistoryContract;
import com.zalnovio.cbds.module.map.mvp.HistoryPresenter;
import com.zalnovio.cbds.module.map.presentation.adapter.DrawUserAdapter;
import com.zalnovio.cbds.module.merchant.presentation.adapter.AuthenticationPicAdapter;
import com.zalnovio.cdbs.domain.bean.response.map.DrawBean;
import com.zalnovio.cdbs.domain.bean.response.map.MainVisitorBean;
import com.zalnovio.cdbs.domain.bean.response.map.RedListBean;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.mvpbase.widgets.recycleview.SpaceItemDecoration;
import com.zalnovio.libs.common.activity.CBBaseVideoActivity;
import com.zalnovio.libs.widgets.other.image.CircleImageView;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.liaoinstan.springview.acfunheader.AcFunFooter;
import com.liaoinstan.springview.acfunheader.AcFunHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import icepick.State;

import java.text.DecimalFormat;

/**
 * Reachable through ARouter at /map/history; the packet id arrives as the chargeId extra.
 */
@Route(path = "/map/history")
public class HistoryRedActivity extends CBBaseVideoActivity<VideoView> implements HistoryContract.View {
    /**
     * Id of the packet to display. It is injected from the intent, kept across recreation by the
     * Icepick annotation, and is the only argument to requestInfo.
     */
    @Autowired
    @State
    String chargeId;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.red_iv_head)
    CircleImageView redIvHead;
    @BindView(R.id.red_tv_name)
    TextView redTvName;
    @BindView(R.id.red_tv_money)
    TextView redTvMoney;
    @BindView(R.id.red_iv_text)
    TextView redIvText;
    @BindView(R.id.red_tv_title)
    TextView redTvTitle;
    @BindView(R.id.red_img_recycleview)
    RecyclerView redImgRecycleview;
    @BindView(R.id.red_people_recycleview)
    RecyclerView redPeopleRecycleview;
    @BindView(R.id.red_tv_draw)
    TextView redTvDraw;
    @BindView(R.id.red_draw_recycleview)
    RecyclerView redDrawRecycleview;
    @BindView(R.id.common_iv_iconR)
    ImageView commonIvIconR;
    @BindView(R.id.to_redlist)
    LinearLayout toRedlist;
    @BindView(R.id.player_container)
    FrameLayout player_container;
    @BindView(R.id.video_view)
    VideoView videoView;
    private HistoryPresenter mPresenter;
    /**
     * Starts empty and is filled field by field in requestNearByData. It is the argument both
     * list-navigation handlers pass to the history list screen.
     */
    private RedListBean bean = new RedListBean();
    DrawUserAdapter mdrawAdapter;
    ShareDialog shareDialog;
    /**
     * Share parameters copied from the response; desc and title both receive the share title.
     */
    String imageurl, shareurl, desc, title, path;
    String videoUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_red_paper_layout);
        ButterKnife.bind(this);
        inflateBaseView();
        setDarkStatusBar();
        mPresenter = new HistoryPresenter(this);
        initView();
        // The request comes last, after mdrawAdapter and the video player exist, because the
        // response handler writes into both.
        mPresenter.requestInfo(chargeId);
    }

    /**
     * Sets up the player controls, the pull-spring styling, the toolbar back and share actions,
     * and the claimed-users list. It loads no data; its listeners read fields that
     * requestNearByData fills later.
     */
    private void initView() {
        // Points the inherited mVideoView at the bound view, so the lifecycle methods, which use
        // videoView, and the click handlers, which use mVideoView, act on one player.
        mVideoView = videoView;
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("视频详情", false);
        // The controller's fullscreen button toggles, so one tap enters fullscreen and the next
        // leaves it.
        controller.findViewById(R.id.fullscreen)
                  .setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          if (mVideoView.isFullScreen()) {
                              mVideoView.stopFullScreen();
                          } else {
                              mVideoView.startFullScreen();
                          }
                      }
                  });
        // The controller's back button only leaves fullscreen; it does not close the activity.
        controller.findViewById(R.id.back)
                  .setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          mVideoView.stopFullScreen();
                      }
                  });

        SeekBar seekBar = (SeekBar) controller.findViewById(R.id.seekBar);


        seekBar.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb));
        seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.dkplayer_layer_progress_bar));
        controller.findViewById(R.id.iv_replay).setBackground(getResources().getDrawable(R.drawable.red_video_bg));
        // The controller is attached after its seek bar and replay background are restyled.
        mVideoView.setVideoController(controller);

        //设置下拉刷新监听
        springView.setGive(SpringView.Give.NONE);
        // Both callbacks are empty, so pulling shows the styled header or footer but loads
        // nothing.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadmore() {

            }
        });
        //声明样式
        springView.setHeader(new AcFunHeader(this, R.drawable.red_bg));
        springView.setFooter(new AcFunFooter(this, R.drawable.red_bg));
        time.setVisibility(View.GONE);
        commonIvBack.setOnClickListener(view -> finish());
        commonIvIconR.setImageResource(R.drawable.red_share);
        // Each tap builds a new dialog from the share fields as they stand at that moment and
        // stores it in shareDialog, which the listener callbacks below dismiss.
        commonIvIconR.setOnClickListener(view -> {
            shareDialog = new ShareDialog(this,
                    shareurl,
                    title,
                    desc,
                    imageurl,
                    0,
                    path,
                    true, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // The dialog closes on success and on error; on cancel a toast appears and the
                    // dialog stays open.
                    shareDialog.dismissFragment();
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    ToastUtils.showShort("分享失败");
                    shareDialog.dismissFragment();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    ToastUtils.showShort("分享取消");

                }
            });
            shareDialog.show(getSupportFragmentManager(), "shareDialog");
        });


        // Tapping the player area goes straight to fullscreen.
        player_container.setOnClickListener(view -> mVideoView.startFullScreen());
        //已领取用户列表
        mdrawAdapter = new DrawUserAdapter();
        redDrawRecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        redDrawRecycleview.setAdapter(mdrawAdapter);

        // The row and every claimed-user item open the same list with the same bean; the tapped
        // position is ignored.
        toRedlist.setOnClickListener(view -> {
            Navigation.navigateToHistoryList(bean);
        });
        mdrawAdapter.setOnItemClickListener((adapter, view, position) -> {
            Navigation.navigateToHistoryList(bean);
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the UMeng share API so that share callbacks fire after the user
        // returns from the target app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Renders a DrawBean and records the parts that the list screen and share dialog need.
     * getShare() and getUser() are dereferenced without checks, so the response must carry both.
     */
    @Override
    public void requestNearByData(DrawBean drawBean) {
        dismissLoading();
        bean.setId(drawBean.getId());
        bean.setAmount(drawBean.getAmount());
        bean.setDrawNumber(drawBean.getDrawNumber());
        bean.setNumber(drawBean.getNumber());
        bean.setUser(drawBean.getUser());
        // The share icon is visible only when sharing is enabled for this packet.
        commonIvIconR.setVisibility(drawBean.getShare().isEnable() ? View.VISIBLE : View.GONE);
        imageurl = drawBean.getShare().getImg();
        shareurl = drawBean.getShare().getLink();
        desc = drawBean.getShare().getTitle();
        title = drawBean.getShare().getTitle();
        path = drawBean.getShare().getPath();
        redTvName.setText(drawBean.getUser().getNickName() + "的红包");
        Glide.with(redIvHead).load(drawBean.getUser().getHeadImage()).placeholder(R.mipmap.map_master_head).into(redIvHead);
        // The pattern "0.00" always prints two decimals: 5 becomes 5.00, and 3.456 becomes 3.46.
        DecimalFormat df = new DecimalFormat("0.00");
        redTvMoney.setText(df.format(drawBean.getCurrentAmount()) + "");
        redTvTitle.setText(drawBean.getContent() + "");
        // For example, drawNumber 3 and number 10 give 已领取3/10份.
        redIvText.setText("已领取" + drawBean.getDrawNumber() + "/" + drawBean.getNumber() + "份");
        // setNewData replaces the list instead of appending to it.
        mdrawAdapter.setNewData(drawBean.getDrawUsers());
        mdrawAdapter.notifyDataSetChanged();

        // Media type 0 shows the links as an image list, and 1 plays the first link as video. Any
        // other value leaves both views as the layout defined them.
        switch (drawBean.getMediaType()) {
            case 0:
                redImgRecycleview.setVisibility(View.VISIBLE);
                player_container.setVisibility(View.GONE);
                AuthenticationPicAdapter picadapter = new AuthenticationPicAdapter();
                picadapter.bindToRecyclerView(redImgRecycleview);
                redImgRecycleview.setLayoutManager(new LinearLayoutManager(this));
                redImgRecycleview.setAdapter(picadapter);
                redImgRecycleview.addItemDecoration(new SpaceItemDecoration(20));
                picadapter.setNewData(drawBean.getLinks());
                break;
            case 1:
                player_container.setVisibility(View.VISIBLE);
                redImgRecycleview.setVisibility(View.GONE);
                // Only the first link is used; the list must hold at least one entry, or get(0)
                // throws.
                videoUrl = drawBean.getLinks()
                                   .get(0);
                mVideoView.setUrl(videoUrl);
                mVideoView.start();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops playback while the screen is hidden; onResume restarts it.
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player once the activity is destroyed.
        videoView.release();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, for example to leave fullscreen; the activity
        // closes only when it returns false.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Binds MainVisitorBean rows to item_main_visitor, loading each head image into iv_head and
     * nothing else.
     */
    class PeopleAdapter extends BaseQuickAdapter<MainVisitorBean, BaseViewHolder> {
        public PeopleAdapter() {
            super(R.layout.item_main_visitor);
        }

        @Override
        protected void convert(BaseViewHolder helper, MainVisitorBean item) {
            Glide.with(mContext).load(item.getHeadImage()).into(((ImageView) helper.getView(R.id.iv_head)));
        }
    }
}
