/*
 * Hosts a JCameraView for taking a photo or recording a video and returns the outcome to the
 * caller through result codes: 101 with a saved image path, 102 with a video URL and 103 on a
 * camera error. Tapping the view's left control closes the screen with no result set. The camera
 * view is paused and resumed along with the activity.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.libs.common.activity.CBBaseActivity;
import com.zalnovio.libs.widgets.wechat.cameraView.JCameraView;
import com.zalnovio.libs.widgets.wechat.cameraView.listener.ClickListener;
import com.zalnovio.libs.widgets.wechat.cameraView.listener.ErrorListener;
import com.zalnovio.libs.widgets.wechat.cameraView.listener.JCameraListener;
import com.zalnovio.libs.widgets.wechat.cameraView.util.FileUtil;

import java.io.File;

/**
 * 录像
 */
public class CommonCameraActivity extends CBBaseActivity implements ErrorListener, JCameraListener, ClickListener {

    @BindView(R.id.jcameraview)
    JCameraView mjCameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);
        setDarkStatusBar();
        initView();
    }

    private void initView() {
        //设置视频保存路径
        mjCameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "JCamera");

        mjCameraView.setFeatures(257);
        mjCameraView.setMediaQuality(1600000);

        mjCameraView.setErrorLisenter(this);

        mjCameraView.setJCameraLisenter(this);

        mjCameraView.setLeftClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JCameraView follows the activity lifecycle through this call and the one in onPause.
        mjCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mjCameraView.onPause();
    }


    @Override
    public void onError() {
        // Code 103 makes CirclePublishActivity show a permissions toast.
        setResult(103, new Intent());
        finish();
    }


    @Override
    public void AudioPermissionError() {
        // Shows only a toast; the screen stays open.
        ToastUtils.showShort(getString(R.string.cameraView_permiss));
    }

    @Override
    public void captureSuccess(Bitmap bitmap) {
        //获取图片bitmap
        String path = FileUtil.saveBitmap("JCamera", bitmap);
        Intent intent = new Intent();
        intent.putExtra("path", path);
        setResult(101, intent);
        finish();
    }

    @Override
    public void recordSuccess(String url, Bitmap firstFrame) {
        //获取视频路径
        Intent intent = new Intent();
        // "url" is the key CirclePublishActivity reads for code 102.
        intent.putExtra("url", url);
        setResult(102, intent);
        finish();
    }


    @Override
    public void onClick() {
        finish();
    }
}
