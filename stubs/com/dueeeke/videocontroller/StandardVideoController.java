/* Stand-in for DKPlayer's StandardVideoController (com.dueeeke.videocontroller, not served). It
 * holds the default control views under the ids the screens look up (fullscreen, seekBar,
 * iv_replay, lock, back); with no player behind it they only sit in the layout. */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.zalnovio.cbds.R;

public class StandardVideoController extends FrameLayout {

    public StandardVideoController(Context context) {
        super(context);
    }

    /** Adds the default control views once; title and isLive have no effect without a player. */
    public void addDefaultControlComponent(String title, boolean isLive) {
        if (findViewById(R.id.seekBar) != null) {
            return;
        }
        addControl(new ImageView(getContext()), R.id.back);
        addControl(new ImageView(getContext()), R.id.lock);
        addControl(new ImageView(getContext()), R.id.iv_replay);
        addControl(new SeekBar(getContext()), R.id.seekBar);
        addControl(new ImageView(getContext()), R.id.fullscreen);
    }

    /** The mobile-network warning has nothing to warn about when nothing plays. */
    public void showNetWarning() {
    }

    private void addControl(View view, int id) {
        view.setId(id);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
