/*
 * Lets the user write a post and attach images (the picker allows six) or a single video, then
 * publishes them through CirclePublishPresenter. Media comes in three ways: from the gallery
 * picker in pick, from CommonCameraActivity through onActivityResult, or from a trimming screen.
 * Each way adds ImageItem entries to picList, starts an upload in the presenter and calls
 * refreshGridLayout to rebuild the thumbnail grid. refreshGridLayout records each cell's progress
 * bar and failure label in two maps keyed by the item's URI, and onProgressEvent and uploadFailed
 * later find those views by the same key.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.circle.mvp.CirclePublishContract;
import com.zalnovio.cbds.module.circle.mvp.CirclePublishPresenter;
import com.zalnovio.cbds.utils.style.WeChatPresenter;
import com.zalnovio.cdbs.domain.event.circle.ProgressEvent;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.widgets.dialog.CircleDialog;
import com.zalnovio.libs.widgets.progress.CircleProgressBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;

/***
 * 友友圈发布
 *
 */
@SuppressLint("WrongConstant")
@Route(path = "/circle/publish")
public class CirclePublishActivity extends CBBaseTitleBackActivity implements CirclePublishContract.View {
    @BindView(R.id.circle_publish_tv_content)
    EditText circlePublishTvContent;
    @BindView(R.id.gridLayout)
    GridLayout gridLayout;
    CirclePublishPresenter publishPresenter;
    /**
     * Media type sent with publish; onViewClicked overwrites it from the items in picList whenever
     * the list is non-empty.
     */
    private String type="img";
    private RxPermissions mRxPermission;
    /**
     * Items shown in the grid, in display order; the index of each item is the pos bound to its
     * cell's delete and preview handlers.
     */
    private ArrayList<ImageItem> picList = new ArrayList<>();
    /**
     * Progress bar of each grid cell, keyed by the item's getVideoImageUri(). Entries are put
     * again on every grid rebuild and never removed, so a key maps to the most recent cell built
     * for that URI.
     */
    private Map<String, CircleProgressBar> progressBarMap;
    /**
     * Failure label of each grid cell, keyed and refreshed the same way as progressBarMap.
     */
    private Map<String, TextView> failedMap;
    /**
     * Item count at which the add tile disappears: 6 while images are shown, 1 once a video is
     * added, so a single video fills the grid alone.
     */
    private int maxCount = 6;
    private TextWatcher contentWatcher;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_publish);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onProgressEvent receives upload
        // progress for the whole life of the activity.
        EventBus.getDefault().register(this);
        inflateBaseView();
        setTitleTxt(R.string.publish);
        setDarkStatusBar();
        mRxPermission = new RxPermissions(this);
        publishPresenter = new CirclePublishPresenter(this);
        picList.clear();
        progressBarMap = new HashMap<>(6);
        failedMap = new HashMap<>(6);
        // With picList empty, this first rebuild shows only the add tile.
        refreshGridLayout();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing the previous watcher first keeps repeated onResume calls from stacking
        // duplicate watchers, which would show duplicate toasts.
        circlePublishTvContent.removeTextChangedListener(contentWatcher);
        circlePublishTvContent.addTextChangedListener(contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only when the length is exactly 255, as a warning; it does not itself cap
                // the text.
                if (s.length() == 255) {
                    ToastUtils.showShort("最多只能编辑255个文字！");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * Rebuilds the grid from scratch: one inflated cell per picList item, then an add tile only
     * while the count is below maxCount. Cells are square and a third of the screen width minus
     * 32dp; for example a 1080px screen at density 3 gives (1080 - 96) / 3 = 328px.
     */
    private void refreshGridLayout() {
        gridLayout.setVisibility(View.VISIBLE);
        gridLayout.removeAllViews();
        int size = picList.size();
        int picWidth = (getScreenWidth() - dp(32)) / 3;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(picWidth, picWidth);
        // At or above maxCount the add tile is left out, e.g. with six images, or with one video
        // and maxCount 1.
        if (size >= maxCount) {
            gridLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < size; i++) {
                RelativeLayout imageDelLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_circle_pic_select, null);
                imageDelLayout.setLayoutParams(params);
                imageDelLayout.setPadding(dp(5), dp(5), dp(5), dp(5));
                setPicItemClick(imageDelLayout, i);
                gridLayout.addView(imageDelLayout);
            }

        } else {
            gridLayout.setVisibility(View.VISIBLE);
            ImageView add = new ImageView(this);
            add.setLayoutParams(params);
            Drawable drawable = getResources().getDrawable(R.mipmap.add_pic);
            add.setImageDrawable(drawable);
            add.setScaleType(ImageView.ScaleType.CENTER_CROP);
            add.setPadding(dp(5), dp(5), dp(5), dp(5));
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initClick();
                }
            });

            for (int i = 0; i < size; i++) {
                RelativeLayout imageDelLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_circle_pic_select, null);
                imageDelLayout.setLayoutParams(params);
                imageDelLayout.setPadding(dp(5), dp(5), dp(5), dp(5));
                setPicItemClick(imageDelLayout, i);
                gridLayout.addView(imageDelLayout);
            }

            // The add tile is added last so it always follows the current thumbnails.
            gridLayout.addView(add);
        }


    }

    public void showInput(EditText input) {
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Offers camera or album: the album option calls pick with a limit of 6, and the camera option
     * first asks for permissions.
     */
    private void initClick() {
        CircleDialog.with(getContext())
                .onCircleListen(new CircleDialog.OnCircleDialogClickListener() {
                    @Override
                    public void onCamera() {
                        getPermissions();//拍摄
                    }
                    @Override
                    public void onAlbum() {
                        pick(6);
                    }
                }).show();
    }

    /**
     * Wires one grid cell, whose children must be, in order: thumbnail, delete area, progress bar,
     * failure label. It registers the progress bar and the label under the item's URI and shows
     * the label if the presenter reports that upload as failed. It then loads the thumbnail with
     * Glide and binds delete and preview to pos.
     */
    public void setPicItemClick(RelativeLayout relativeLayout, final int pos) {
        ImageView imageView = (ImageView) relativeLayout.getChildAt(0);
        LinearLayout linearLayout = (LinearLayout) relativeLayout.getChildAt(1);
        CircleProgressBar progressBar = (CircleProgressBar) relativeLayout.getChildAt(2);
        TextView send_failed = (TextView) relativeLayout.getChildAt(3);
        progressBarMap.put(picList.get(pos).getVideoImageUri(), progressBar);
        failedMap.put(picList.get(pos).getVideoImageUri(), send_failed);
        int status = publishPresenter.getUploadStatus(picList.get(pos).getVideoImageUri());
        // 2: upload failed
        if (status == 2) {
            if (send_failed.getVisibility() == View.GONE) {
                send_failed.setVisibility(View.VISIBLE);
            }
        }
        Glide.with(this).load(picList.get(pos).path).into(imageView);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "img";
                // pos is the index from the last rebuild; removing the item and then rebuilding
                // renumbers every cell, so later taps use current indexes.
                picList.remove(pos);
                refreshGridLayout();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preview(pos);
            }
        });
    }

    private void preview(int position) {
        // Opens the picker's preview over the whole list, starting at the tapped item.
        ImagePicker.preview(this, new WeChatPresenter(), picList, position, null);
    }
    //选择
    private void pick(int maxCount) {
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .showCamera(false)//不显示拍照
                .mimeTypes(MimeType.ofAll())
                .filterMimeTypes(MimeType.GIF)
                .setMaxCount(maxCount)//最大选择图片数量
                .setColumnCount(4)//列表每行显示个数
                .setLastImageList(picList)//设置上次选中的图片集合
                .setMaxVideoDuration(150 *1000)
                .setVideoSinglePick(true)//视频选择是否为单选
                .setVideoSinglePick(true)//设置视频是否为单选
                .setSinglePickImageOrVideoType(true)//单选时图片或视频是否同类型
                .setSinglePickWithAutoComplete(true)//单选时无裁剪直接完成选择
                .setPreviewVideo(true)//视频预览
                .setPreview(true)//是否支持预览
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // A non-empty result replaces the current selection; a null or empty
                        // result leaves picList and the grid unchanged.
                        if (items != null && items.size() > 0) {
                            picList.clear();
                            // Only the first item is checked, because the picker is configured to
                            // pick a video on its own.
                            boolean isVideo = items.get(0).isVideo();
                            if (!isVideo) {//图片
                                List<String> uris = new ArrayList<>();
                                for (ImageItem bean : items) {
                                    uris.add(bean.getVideoImageUri());
                                }
                                // Compression runs on the io scheduler and the results are handled
                                // on the main thread. picList stays empty until then, and the grid
                                // is rebuilt only after all files are compressed. Each compressed
                                // file becomes a new ImageItem and is uploaded with its index in
                                // the result list. A compression error is only logged, which
                                // leaves picList empty.
                                Flowable.just(uris)
                                        .observeOn(Schedulers.io())
                                        .map(list -> Luban.with(CirclePublishActivity.this).load(list).get())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(files -> {
                                            if (files != null && files.size() > 0) {
                                                for (int i = 0; i < files.size(); i++) {
                                                    File file = files.get(i);
                                                    ImageItem imageItem = new ImageItem();
                                                    imageItem.setPath(file.getAbsolutePath());
                                                    picList.add(imageItem);
                                                    publishPresenter.upload(imageItem.getVideoImageUri(), i);
                                                }
                                                CirclePublishActivity.this.maxCount = 6;
                                                refreshGridLayout();
                                            }
                                        }, throwable -> Log.e("CirclePublish", "compress failed", throwable));
                            } else {
                                ImageItem imageItem = items.get(0);
                                // Videos longer than 15000 ms (15 s) go to CommonVideoTrimActivity
                                // instead of being added; picList was cleared above, so meanwhile
                                // the grid shows only the add tile.
                                if (imageItem.duration > 15000){
                                    Log.e("duration",imageItem.duration+"");
                                    refreshGridLayout();
                                    CommonVideoTrimActivity.call(CirclePublishActivity.this,imageItem.getVideoImageUri());
                                }else {
                                    // maxCount 1 makes the single video fill the grid with no add
                                    // tile.
                                    CirclePublishActivity.this.maxCount = 1;
                                    picList.add(imageItem);
                                    refreshGridLayout();
                                    publishPresenter.upload(imageItem.getVideoImageUri(), 0);
                                }
                            }
                        }
                    }
                });
    }


    @OnClick({R.id.common_tv_right})
    public void onViewClicked() {
        // Collects every item's URI; type ends up set from the last item, so the media type sent
        // is that of the final entry.
        List<String> singleList = new ArrayList<>();
        for (ImageItem info :picList ){
            singleList.addAll(Collections.singleton( info.getVideoImageUri()));
            if (info.isVideo()){
                type = "video";
            }else {
                type="img";
            }
        }
        String content = circlePublishTvContent.getText().toString().trim();
        // Text is required and whitespace-only content is rejected, while an empty media list is
        // still published.
        if (!StringUtils.isEmpty(content)) {
            publishPresenter.publish(content, singleList,type);//上传处理
        } else {
            ToastUtils.showShort("至少输入一个文字");
        }

    }
    //权限
    private void getPermissions() {
        // The camera screen opens only if all three permissions are granted; if any is denied,
        // nothing further happens.
        mRxPermission.request(CAMERA, RECORD_AUDIO, READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(CirclePublishActivity.this, CommonCameraActivity.class);
                        // CommonCameraActivity answers with result codes 101, 102 and 103, and
                        // onActivityResult checks these without looking at the request code.
                        startActivityForResult(intent, 100);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 104 carries a trimmed video path in the "video-file-path" extra; a missing
        // or blank path is ignored.
        if (requestCode==104){
            String videoPath = data == null ? null : data.getStringExtra("video-file-path");
            if (!StringUtils.isTrimEmpty(videoPath)){
                publishPresenter.upload(videoPath);
                maxCount = 1;
                ImageItem imageItem = new ImageItem();
                imageItem.setPath(videoPath);
                imageItem.setSelect(true);
                imageItem.setVideo(true);
                picList.add(imageItem);
                refreshGridLayout();
            }
        }else if (resultCode == 101) {
            //图片路径
            type="img";
            maxCount = 6;
            // A photo is appended to the existing items and maxCount stays 6; the "path" extra is
            // the one set by CommonCameraActivity.captureSuccess.
            String path = data.getStringExtra("path");
            publishPresenter.upload(path);

            ImageItem imageItem = new ImageItem();
            imageItem.setPath(path);
            imageItem.setSelect(true);
            imageItem.setVideo(false);
            picList.add(imageItem);
            refreshGridLayout();
        } else if (resultCode == 102) {
            // A recorded video replaces all current items and sets maxCount 1, as the picker's
            // video branch does.
            type="video";
            maxCount = 1;
            //视频路径
            String url = data.getStringExtra("url");
            publishPresenter.upload(url);

            ImageItem imageItem = new ImageItem();
            imageItem.setPath(url);
            imageItem.setVideo(true);
            picList.clear();
            picList.add(imageItem);
            refreshGridLayout();
        } else if (resultCode == 103) {
            // 103 is the result CommonCameraActivity returns from onError.
            ToastUtils.showShort("请检查相关权限~");
        }
    }
    //进度显示
    @SuppressLint("NewApi")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressEvent(ProgressEvent event) {
        // Events can arrive after the views are gone, so a destroyed activity ignores them.
        if (this.isDestroyed()) {
            return;
        }
        // The event URL must equal the key used in refreshGridLayout; events that match no key
        // change nothing.
        CircleProgressBar progressBar = progressBarMap.get(event.getUrl());
        TextView send_failed = failedMap.get(event.getUrl());
        // Progress means the upload is running again, so any failure label shown earlier is
        // hidden.
        if (send_failed != null) {
            if (send_failed.getVisibility() != View.GONE) {
                send_failed.setVisibility(View.GONE);
            }
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(event.getPercentage());
            // The bar is hidden once the upload reports success or reaches 100 percent.
            if (event.isSuccese() || event.getPercentage() >= 100) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Full width in pixels of the default display, used to size grid cells.
     */
    public int getScreenWidth() {

        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(outMetrics);

        return outMetrics.widthPixels;

    }

    /**
     * Converts dp to pixels at the current density, truncated to an int; at density 3, dp(5) gives
     * 15.
     */
    public int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Presenter callback for a failed upload: it looks up that item's views by URL, shows the
     * failure label and hides the progress bar. URLs with no matching cell are ignored.
     */
    @Override
    public void uploadFailed(String url) {
        TextView send_failed = failedMap.get(url);
        CircleProgressBar progressBar = progressBarMap.get(url);
        if (send_failed != null) {
            if (send_failed.getVisibility() != View.VISIBLE) {
                send_failed.setVisibility(View.VISIBLE);
            }
        }
        if (progressBar != null) {
            if (progressBar.getVisibility() != View.GONE) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

}
