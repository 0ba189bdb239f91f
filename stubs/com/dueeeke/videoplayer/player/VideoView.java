/* Stand-in for DKPlayer's VideoView (com.dueeeke.videoplayer, not served). There is no media
 * player on the JVM: the view shows its controller but plays nothing. Full screen is only tracked
 * as a flag, so the back key can leave it as the screens expect. */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class VideoView extends FrameLayout {

    private boolean fullScreen;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoController(StandardVideoController controller) {
        removeAllViews();
        if (controller != null) {
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Accepted but never loaded: no player is available. */
    public void setUrl(String url) {
    }

    public void start() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void release() {
        fullScreen = false;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void startFullScreen() {
        fullScreen = true;
    }

    public void stopFullScreen() {
        fullScreen = false;
    }

    /** Leaves full screen when in it and reports the key as handled; otherwise false. */
    public boolean onBackPressed() {
        if (fullScreen) {
            stopFullScreen();
            return true;
        }
        return false;
    }
}
