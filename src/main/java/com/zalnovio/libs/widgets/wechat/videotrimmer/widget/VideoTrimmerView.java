package com.zalnovio.libs.widgets.wechat.videotrimmer.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zalnovio.libs.widgets.wechat.videotrimmer.interfaces.VideoTrimListener;

/**
 * Video trimming view. Plain stand-in: this build has no video player or FFmpeg, so no video is
 * shown and no trim is ever started; leaving the screen is the only way out.
 */
public class VideoTrimmerView extends FrameLayout {

    private VideoTrimListener listener;
    private Uri videoUri;
    private boolean restoreState;

    public VideoTrimmerView(Context context) {
        super(context);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTrimVideoListener(VideoTrimListener listener) {
        this.listener = listener;
    }

    public void initVideoByURI(Uri videoUri) {
        this.videoUri = videoUri;
    }

    public void onVideoPause() {
    }

    public void setRestoreState(boolean restoreState) {
        this.restoreState = restoreState;
    }

    public void onDestroy() {
        listener = null;
    }
}
