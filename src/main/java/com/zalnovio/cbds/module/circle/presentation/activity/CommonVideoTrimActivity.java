/*
 * Hosts a video trimmer for a file path passed in the "video-file-path" extra and reports the
 * outcome to the caller with result code 104. Callers start it through call, which launches it for
 * a result with request code 104. The trimmer view then calls back onStartTrim, onFinishTrim or
 * onCancel. A finished trim returns the new path in the same extra, while the back key and cancel
 * return an empty path, so callers must test the path rather than the code.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovio.cbds.R;
import com.zalnovio.libs.common.activity.CBBaseActivity;
import com.zalnovio.libs.widgets.wechat.videotrimmer.interfaces.VideoTrimListener;
import com.zalnovio.libs.widgets.wechat.videotrimmer.widget.VideoTrimmerView;

/**
 * @Description: 视频剪辑
 */
public class CommonVideoTrimActivity extends CBBaseActivity implements VideoTrimListener {

    @BindView(R.id.trimmer_view)
    VideoTrimmerView trimmerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trim);
        ButterKnife.bind(this);
        setDarkStatusBar();
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        // Defaults to an empty path when the intent carries no extras bundle.
        String passUrl = "";
        if (bundle != null) {
            passUrl = bundle.getString("video-file-path");
        }
        trimmerView.setOnTrimVideoListener(this);
        trimmerView.initVideoByURI(Uri.parse(passUrl));

    }


    @Override
    public void onPause() {
        super.onPause();
        trimmerView.onVideoPause();
        // Pauses playback and flags the view to restore its state when the activity comes back.
        trimmerView.setRestoreState(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        trimmerView.onDestroy();
        finish();
    }


    public static void call(Activity activity, String url) {
        // A null or empty path starts nothing, so no result ever arrives for it.
        if (!TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("video-file-path", url);
            Intent intent = new Intent(activity, CommonVideoTrimActivity.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 104);
        }

    }

    @Override
    public void onStartTrim() {
        showLoading("正在裁剪视频");
    }

    @Override
    public void onFinishTrim(String url) {
        dismissLoading();
        Intent intent = new Intent();
        intent.putExtra("video-file-path", url);
        // Result code 104 matches the request code used in call, and the trimmed path travels
        // under the same key used for input.
        setResult(104, intent);
        finish();
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both down and up back events are consumed, so default back handling never runs. Only the
        // release sets the empty-path result and finishes.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//按下的如果是BACK
            if (event.getAction() == KeyEvent.ACTION_UP) {
                Intent intent = new Intent();
                intent.putExtra("video-file-path", "");
                setResult(104, intent);
                finish();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCancel() {
        // Releases the trimmer before finishing with the same empty-path result that the back key
        // gives.
        trimmerView.onDestroy();
        Intent intent = new Intent();
        intent.putExtra("video-file-path", "");
        setResult(104, intent);
        finish();
    }
}
