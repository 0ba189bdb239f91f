package com.zalnovio.libs.widgets.wechat.cameraView.listener;

import android.graphics.Bitmap;

public interface JCameraListener {

    void captureSuccess(Bitmap bitmap);

    /**
     * url is the recorded video file, firstFrame its first picture.
     */
    void recordSuccess(String url, Bitmap firstFrame);
}
