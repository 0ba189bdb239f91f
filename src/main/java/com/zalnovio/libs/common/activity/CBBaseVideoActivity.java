package com.zalnovio.libs.common.activity;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Screen with the common title bar that plays a video. Subclasses point mVideoView at their
 * player; it is then paused and resumed with the screen, released when the screen is destroyed,
 * and gets the back key first (to leave full screen).
 */
public class CBBaseVideoActivity<V extends VideoView> extends CBBaseTitleBackActivity {

    protected V mVideoView;

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (mVideoView != null) {
            mVideoView.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (mVideoView != null && mVideoView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
