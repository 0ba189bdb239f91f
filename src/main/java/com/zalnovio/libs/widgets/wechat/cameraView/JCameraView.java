/*
 * Camera view that stores the settings and listeners given to it through setters. In onResume it
 * only reports an error through the ErrorListener. Nothing here opens a camera or calls the
 * JCameraListener or the ClickListener.
 */
package com.zalnovio.libs.widgets.wechat.cameraView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zalnovio.libs.widgets.wechat.cameraView.listener.ClickListener;
import com.zalnovio.libs.widgets.wechat.cameraView.listener.ErrorListener;
import com.zalnovio.libs.widgets.wechat.cameraView.listener.JCameraListener;

/**
 * Take-a-photo / record-a-video view. Plain stand-in: this build has no camera device, so
 * onResume reports the camera unusable through the ErrorListener and nothing is captured.
 */
public class JCameraView extends FrameLayout {

    private ErrorListener errorListener;
    private JCameraListener jCameraListener;
    private ClickListener leftClickListener;
    private String saveVideoPath;
    private int features;
    private int mediaQuality;

    public JCameraView(Context context) {
        super(context);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The setters only store their values; nothing in this class reads them back.
     */
    public void setSaveVideoPath(String saveVideoPath) {
        this.saveVideoPath = saveVideoPath;
    }

    /**
     * Which of capture and record are offered (the button's feature flags).
     */
    public void setFeatures(int features) {
        this.features = features;
    }

    /**
     * Video bit rate.
     */
    public void setMediaQuality(int mediaQuality) {
        this.mediaQuality = mediaQuality;
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
        this.jCameraListener = jCameraListener;
    }

    public void setLeftClickListener(ClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void onResume() {
        if (errorListener != null) {
            // post queues the call on the view's message queue, so it runs after onResume returns.
            // It happens only if a listener was set before onResume.
            post(() -> errorListener.onError());
        }
    }

    /**
     * This does nothing, so pausing needs no matching cleanup.
     */
    public void onPause() {
    }
}
