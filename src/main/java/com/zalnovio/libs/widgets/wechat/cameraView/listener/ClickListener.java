/*
 * A callback with no arguments, stored by JCameraView's setLeftClickListener.
 */
package com.zalnovio.libs.widgets.wechat.cameraView.listener;

public interface ClickListener {
    void onClick();
}
