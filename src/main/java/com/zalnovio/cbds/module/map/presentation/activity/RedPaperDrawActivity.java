/*
 * Shows the detail of one red packet identified by chargeId. After the views are bound, the
 * presenter is asked for the packet and answers through requestMapRedDrawData or
 * requestMapRedDrawDataErroy. A successful answer fills in the sender header, amount, claimer
 * strip, share data and either an image list or a video player, then starts a five-second
 * countdown. The back button stays hidden until that countdown ends, and dispatchKeyEvent lets the
 * user leave only once it is visible, so the page stays open for at least five seconds. Both
 * answers post a RefreshMapEvent, and the error answer instead offers a dialog whose confirmation
 * closes the page.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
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
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.circle.presentation.widget.ShareDialog;
import com.zalnovio.cbds.module.map.mvp.MapDrawRedContract;
import com.zalnovio.cbds.module.map.mvp.MapDrawRedPresenter;
import com.zalnovio.cbds.module.map.presentation.adapter.DrawUserAdapter;
import com.zalnovio.cbds.module.merchant.presentation.adapter.AuthenticationPicAdapter;
import com.zalnovio.cdbs.domain.bean.response.map.DrawBean;
import com.zalnovio.cdbs.domain.bean.response.map.RedListBean;
import com.zalnovio.cdbs.domain.event.map.RefreshMapEvent;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.mvpbase.widgets.recycleview.SpaceItemDecoration;
import com.zalnovio.libs.common.activity.CBBaseVideoActivity;
import com.zalnovio.libs.widgets.dialog.TextDialog;
import com.zalnovio.libs.widgets.other.image.CircleImageView;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.liaoinstan.springview.acfunheader.AcFunFooter;
import com.liaoinstan.springview.acfunheader.AcFunHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import icepick.State;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的红包 - 红包详情
 */
@Route(path = "/map/paper")
public class RedPaperDrawActivity extends CBBaseVideoActivity<VideoView> implements MapDrawRedContract.View {


    /**
     * Filled from the launching Intent's "chargeId" extra by the router injector and kept across
     * recreation by the Icepick helper. It is the id sent to the presenter in initView.
     */
    @Autowired
    @State
    String chargeId;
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
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.red_img_recycleview)
    RecyclerView redImgRecycleview;
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.red_people_recycleview)
    RecyclerView redPeopleRecycleview;
    @BindView(R.id.player_container)
    FrameLayout player_container;
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.red_tv_draw)
    TextView redTvDraw;
    @BindView(R.id.common_iv_iconR)
    ImageView commonIvIconR;
    @BindView(R.id.red_draw_recycleview)
    RecyclerView redDrawRecycleview;
    @BindView(R.id.to_redlist)
    LinearLayout toRedlist;
    /**
     * Created in onCreate before initView runs, because initView already uses it to request the
     * packet.
     */
    private MapDrawRedPresenter mapDrawRedPresenter;
    /**
     * Starts empty and is filled from the response. Both the "to list" row and a tap on a claimer
     * pass it to the history list, so a tap before the response arrives passes the empty bean.
     */
    private RedListBean bean = new RedListBean();
    String videoUrl;
    ShareDialog shareDialog;
    /**
     * Share values copied from the response. Until it arrives they are null, and the share dialog
     * is built from whatever they hold at tap time.
     */
    String imageurl, shareurl, path, title, desc;
    DrawUserAdapter mdrawAdapter;
    /**
     * Kept so that onDestroy can cancel a countdown that is still running.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_red_paper_layout);
        // Must follow setContentView, because binding looks up the annotated views in the inflated
        // layout.
        ButterKnife.bind(this);
        inflateBaseView();
        setDarkStatusBar();
        mapDrawRedPresenter = new MapDrawRedPresenter(this);
        // The loading indicator stays up until one of the two presenter callbacks dismisses it.
        showLoading();
        initView();
    }

    private void initView() {
        // Points the base class's player field at the bound view, so both names refer to the same
        // player.
        mVideoView = videoView;
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("视频详情", false);
        // The full-screen button toggles: it leaves full screen when already in it and enters full
        // screen otherwise.
        controller.findViewById(R.id.fullscreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoView.isFullScreen()) {
                    mVideoView.stopFullScreen();
                } else {
                    mVideoView.startFullScreen();
                }
            }
        });
        SeekBar seekBar = controller.findViewById(R.id.seekBar);
        seekBar.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb));
        seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.dkplayer_layer_progress_bar));

        controller.findViewById(R.id.iv_replay).setBackground(getResources().getDrawable(R.drawable.red_video_bg));
        controller.findViewById(R.id.lock).setVisibility(View.GONE);
        // The controller's back button only leaves full screen and never closes the page.
        controller.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoView.stopFullScreen();
            }
        });
        controller.showNetWarning();
        mVideoView.setVideoController(controller); //设置控制器
        springView.setGive(SpringView.Give.NONE);
        // Both callbacks are empty, so a pull reloads nothing.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadmore() {
            }
        });
        springView.setHeader(new AcFunHeader(this, R.drawable.red_bg));
        springView.setFooter(new AcFunFooter(this, R.drawable.red_bg));
        // Hidden until the countdown in requestMapRedDrawData finishes. dispatchKeyEvent checks
        // this visibility to decide whether back may finish the page.
        commonIvBack.setVisibility(View.GONE);
        commonIvBack.setOnClickListener(v -> finish());
        commonIvIconR.setImageResource(R.drawable.red_share);
        // A new dialog is built on each tap so that it picks up the latest share values.
        commonIvIconR.setOnClickListener(v -> {
            shareDialog = new ShareDialog(this, shareurl, title, desc, imageurl,
                    0, path, true, listen);
            shareDialog.show(getSupportFragmentManager(), "shareDialog");
        });
        mapDrawRedPresenter.getmMapRedDraw(chargeId);
        mdrawAdapter = new DrawUserAdapter();
        redDrawRecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        redDrawRecycleview.setAdapter(mdrawAdapter);
        toRedlist.setOnClickListener(v -> {
            Navigation.navigateToHistoryList(bean);
        });
        mdrawAdapter.setOnItemClickListener((adapter, view, position) -> Navigation.navigateToHistoryList(bean));
    }

    /**
     * Share callbacks: success and error close the dialog, while cancel only shows a toast and
     * leaves the dialog open.
     */
    private UMShareListener listen = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            shareDialog.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showShort("分享失败");
            shareDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showShort("分享取消");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK, which needs it to complete shares that return
        // through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void requestMapRedDrawData(DrawBean drawBean) {
        dismissLoading();
        MobclickAgent.onEvent(getContext(), "charge");
        // Copies the fields the history list needs into bean, which the two navigation listeners
        // set in initView then use.
        bean.setId(drawBean.getId());
        bean.setAmount(drawBean.getAmount());
        bean.setDrawNumber(drawBean.getDrawNumber());
        bean.setNumber(drawBean.getNumber());
        bean.setUser(drawBean.getUser());
        // The share icon is shown only when the response enables sharing.
        commonIvIconR.setVisibility(drawBean.getShare().isEnable() ? View.VISIBLE : View.GONE);
        imageurl = drawBean.getShare().getImg();
        shareurl = drawBean.getShare().getLink();
        path = drawBean.getShare().getPath();
        title = drawBean.getShare().getTitle();
        desc = drawBean.getShare().getTitle();
        redTvName.setText(drawBean.getUser().getNickName() + "的红包");
        Glide.with(redIvHead)
                .load(drawBean.getUser().getHeadImage())
                .placeholder(R.mipmap.map_master_head)
                .into(redIvHead);
        mdrawAdapter.setNewData(drawBean.getDrawUsers());
        mdrawAdapter.notifyDataSetChanged();
        // Media type 0 shows every link as an image in a vertical list. Type 1 shows the player
        // and plays the first link as a video. Any other value leaves both containers as they
        // were.
        switch (drawBean.getMediaType()) {
            case 0:
                redImgRecycleview.setVisibility(View.VISIBLE);
                player_container.setVisibility(View.GONE);
                AuthenticationPicAdapter AuthenticationPicAdapter = new AuthenticationPicAdapter();
                AuthenticationPicAdapter.bindToRecyclerView(redImgRecycleview);
                redImgRecycleview.setLayoutManager(new LinearLayoutManager(this));
                redImgRecycleview.setAdapter(AuthenticationPicAdapter);
                redImgRecycleview.addItemDecoration(new SpaceItemDecoration(20));
                AuthenticationPicAdapter.setNewData(drawBean.getLinks());
                break;
            case 1:
                player_container.setVisibility(View.VISIBLE);
                redImgRecycleview.setVisibility(View.GONE);
                videoUrl = drawBean.getLinks().get(0);
                mVideoView.setUrl(videoUrl);
                mVideoView.start();
                break;
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // Formats with exactly two decimals, so 3.5 becomes "3.50" and 12 becomes "12.00".
        redTvMoney.setText("" + decimalFormat.format(drawBean.getCurrentAmount()));
        redTvTitle.setText("" + drawBean.getContent().trim());
        redIvText.setText("已领取" + drawBean.getDrawNumber() + "份");
        // Tells subscribers that the map should refresh; the error path does the same.
        EventBus.getDefault().post(new RefreshMapEvent());
        // Counts five seconds in one-second steps. Each tick shows the whole seconds left, so 3400
        // ms remaining shows "3".
        countDownTimer = new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                time.setText("" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Making the back button visible is what lets dispatchKeyEvent finish the page
                // from this point on.
                commonIvBack.setVisibility(View.VISIBLE);
                time.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    protected void onPause() {
        // Pauses the player together with the activity so it does not keep playing in the
        // background.
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        // Resumes the player when the activity returns to the foreground.
        super.onResume();
        videoView.resume();
    }


    @Override
    protected void onDestroy() {
        // Cancelling the timer keeps onTick and onFinish from touching views after the page is
        // destroyed. The player is released last.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        videoView.release();
    }

    @Override
    public void onBackPressed() {
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }


    @Override
    public void requestMapRedDrawDataErroy(String errorMsg) {
        dismissLoading();
        EventBus.getDefault().post(new RefreshMapEvent());
        TextDialog.with(getContext())
                .message(errorMsg)
                .onYes(new TextDialog.OnEditDialogClickListener() {
                    @Override
                    public void onEditDialog(String content) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Every back-key event is consumed here and acted on when the key is released. In full screen
     * it leaves full screen; otherwise, before the countdown ends it only shows a toast, and
     * afterwards it finishes the activity.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Key-down events are swallowed, so a single press acts only once, on release.
            if (event.getAction() != KeyEvent.ACTION_UP || videoView.onBackPressed()) {
                return true;
            }
            if (commonIvBack.getVisibility() == View.VISIBLE) {
                finish();
            } else {
                ToastUtils.showShort("至少停留5秒");
            }
            return true;
        } else {
            // All other keys keep their normal dispatch.
            return super.dispatchKeyEvent(event);
        }
    }
}
