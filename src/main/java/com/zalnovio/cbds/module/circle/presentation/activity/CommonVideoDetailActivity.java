/*
 * Plays one video from url with a standard controller whose fullscreen button is hidden and whose
 * seek bar and replay icon are restyled. url is also kept across recreation through Icepick.
 * Playback is paused, resumed and released along with the activity, and the back key goes to the
 * player first.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.R;
import com.zalnovio.libs.common.activity.CBBaseVideoActivity;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;

import icepick.State;

@Route(path = "/circle/videodetail")
public class CommonVideoDetailActivity extends CBBaseVideoActivity<VideoView> {
    @BindView(R.id.close)
    ImageView close;

    @Autowired
    @State
    String url;

    @BindView(R.id.video_view)
    VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_video_detail);
        ButterKnife.bind(this);
        setDarkStatusBar();
        initView();
    }

    private void initView() {
        close.setOnClickListener(view -> {
            finish();
        });

        StandardVideoController controller = new StandardVideoController(this);
        // The fullscreen, seek bar and replay lookups below run after the default components are
        // added here.
        controller.addDefaultControlComponent("视频详情",false);
        controller.findViewById(R.id.fullscreen).setVisibility(View.GONE);
        SeekBar seekBar=controller.findViewById(R.id.seekBar);
        seekBar.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb));
        seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.dkplayer_layer_progress_bar));
        View iv=controller.findViewById(R.id.iv_replay);
        iv.setBackground(getResources().getDrawable(R.drawable.red_video_bg));
        mVideoView.setVideoController(controller); //设置控制器
        mVideoView.setUrl(url);//设置视频地址
        mVideoView.start(); //开始播放，不调用则不自动播放

    }


    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released after super.onDestroy, once the screen is gone.
        mVideoView.release();
    }

    @Override
    public void onBackPressed() {
        // The player may handle back itself; only when it does not does the activity take the
        // default action and close.
        if (!mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

}
