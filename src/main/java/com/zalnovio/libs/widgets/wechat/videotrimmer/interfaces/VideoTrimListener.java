package com.zalnovio.libs.widgets.wechat.videotrimmer.interfaces;

public interface VideoTrimListener {

    void onStartTrim();

    /**
     * url is the trimmed video file.
     */
    void onFinishTrim(String url);

    void onCancel();
}
