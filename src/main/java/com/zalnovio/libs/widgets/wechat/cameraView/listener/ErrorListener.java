package com.zalnovio.libs.widgets.wechat.cameraView.listener;

public interface ErrorListener {

    /**
     * The camera could not be opened or used.
     */
    void onError();

    void AudioPermissionError();
}
