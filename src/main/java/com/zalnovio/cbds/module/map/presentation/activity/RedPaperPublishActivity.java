/*
 * Runs the screen where a user composes a map red-packet post: text, up to three compressed images
 * or one video, a start time within three days, a packet count and total amount, and a location.
 * Media that is picked or captured is added to picList and handed to MapRedPublishPresenter for
 * upload, and the thumbnail grid is rebuilt from picList after each change. Upload progress
 * arrives as EventBus ProgressEvents and failures arrive through uploadFailed. Both find their
 * tile views through maps keyed by the media URI, which setPicItemClick fills on every grid
 * rebuild. Tapping publish sends the text, URIs, type, amount, count, start time and region code
 * to the presenter, and its requestNearByData callback opens the payment screen.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.circle.presentation.activity.CommonCameraActivity;
import com.zalnovio.cbds.module.circle.presentation.activity.CommonVideoTrimActivity;
import com.zalnovio.cbds.module.map.mvp.MapRedPublishContract;
import com.zalnovio.cbds.module.map.mvp.MapRedPublishPresenter;
import com.zalnovio.cbds.module.merchant.presentation.dialog.SelectDialog;
import com.zalnovio.cbds.module.xmap.view.GDSearchMapActivity;
import com.zalnovio.cbds.utils.inputfilter.CashierInputFilter;
import com.zalnovio.cbds.utils.inputfilter.InputFilterMinMax;
import com.zalnovio.cbds.utils.style.WeChatPresenter;
import com.zalnovio.cdbs.common.util.cache.LocationCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.map.PayRedPaperInfo;
import com.zalnovio.cdbs.domain.bean.response.map.SearchBean;
import com.zalnovio.cdbs.domain.event.circle.ProgressEvent;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.mvpbase.utils.DateUtil;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.util.ClipBoardUtils;
import com.zalnovio.libs.widgets.other.PasteEditText;
import com.zalnovio.libs.widgets.pickerview.builder.TimePickerBuilder;
import com.zalnovio.libs.widgets.pickerview.listener.OnTimeSelectListener;
import com.zalnovio.libs.widgets.pickerview.view.TimePickerView;
import com.zalnovio.libs.widgets.progress.CircleProgressBar;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;

/**
 * Screen reached through the router path /map/publish. It acts as the presenter's view and also as
 * the listener for the AMap geocode search set up in onCreate.
 */
@Route(path = "/map/publish")
public class RedPaperPublishActivity extends CBBaseTitleBackActivity implements MapRedPublishContract.View,
        GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Views bound by ButterKnife in onCreate; none of them may be touched before ButterKnife.bind
     * runs.
     */
    @BindView(R.id.red_location)
    TextView redLocation;
    @BindView(R.id.red_publish_tv_content)
    PasteEditText circlePublishTvContent;
    @BindView(R.id.publish_time_text)
    TextView publishTimeText;
    @BindView(R.id.red_publish_num)
    EditText redPublishNum;
    @BindView(R.id.red_publish_money)
    EditText redPublishMoney;
    @BindView(R.id.red_publish_avg_money)
    TextView redPublishAvgMoney;
    @BindView(R.id.red_publish)
    TextView redPublish;
    @BindView(R.id.red_publish_grid)
    GridLayout gridLayout;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    private MapRedPublishPresenter publishPresenter;
    /**
     * Set by the paste callback and consumed once by the content watcher, which then empties the
     * clipboard.
     */
    private boolean isClickPaste;
    /**
     * Start time as a DateUtil.date2Str string. It begins as the moment the screen opened and
     * changes only when the picker returns a date inside the three-day window.
     */
    String beginTime;
    /**
     * Packet count parsed from redPublishNum; 0 while the field is empty.
     */
    private int num = 0;
    /**
     * Total amount parsed from redPublishMoney; 0 while the field is empty. It is sent together
     * with num on publish.
     */
    private float money = 0;
    /**
     * money / num rounded to two decimals, recomputed by both input watchers for the average
     * label.
     */
    private double avg;
    private GeocodeSearch geocodeSearch;
    /**
     * Last chosen location, filled either from the search screen result or from a reverse geocode
     * result.
     */
    private SearchBean bean;
    /**
     * Region code sent on publish: the cached city code at first, then the adcode of any chosen
     * location.
     */
    private String RegionCode;
    /**
     * 0 for images and 1 for video. Whichever path last added media sets it, and it is sent as the
     * publish type.
     */
    private int type = 0; //默认是图片
    private RxPermissions mRxPermission;
    /**
     * Progress bar of each tile keyed by media URI, so upload events reach the tile that currently
     * shows that URI. Entries are overwritten on every grid rebuild.
     */
    private Map<String, CircleProgressBar> progressBarMap;
    /**
     * Failure label of each tile keyed by media URI, filled alongside progressBarMap.
     */
    private Map<String, TextView> failedMap;
    private SelectDialog selectDialog;
    /**
     * Selected media in grid order; tile positions and the published URL list both follow this
     * order.
     */
    private ArrayList<ImageItem> picList = new ArrayList<>();
    /**
     * Grid capacity: 3 while images are selected and 1 once a video is. The add tile is hidden
     * when picList reaches this size.
     */
    private int maxCount = 3;

    /**
     * Views must be bound before initTime and refreshGridLayout use them. The presenter must exist
     * before the first grid rebuild, because setPicItemClick asks it for upload status. The
     * EventBus registration here is undone in onDestroy.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_redpaper_publish_layout);
        inflateBaseView();
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mRxPermission = new RxPermissions(this);
        // Only flags the paste; the clipboard is cleared later in afterTextChanged, once the
        // pasted text is in the field.
        circlePublishTvContent.setOnPasteCallback(new PasteEditText.OnPasteCallback() {
            @Override
            public void onPaste() {
                isClickPaste = true;
            }
        });

        initTime();
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        publishPresenter = new MapRedPublishPresenter(this);

        progressBarMap = new HashMap<>(6);
        failedMap = new HashMap<>(6);
        // With an empty list, the first rebuild shows just the add tile.
        picList.clear();
        refreshGridLayout();


        // The dialog is only shown from the add tile's click, so creating it after the first
        // rebuild is enough.
        initDialog();

    }

    /**
     * Callback value 1 opens the in-app camera and 2 opens the gallery picker; any other value
     * leaves the dialog open. The dialog is dismissed before the next screen starts.
     */
    private void initDialog() {
        selectDialog = new SelectDialog(new SelectDialog.SelectCallBack() {
            @Override
            public void oncallback(int type) {
                switch (type) {
                    case 1:
                        selectDialog.dismiss();
                        takePicture();
                        break;
                    case 2:
                        selectDialog.dismiss();
                        pickPicture();
                        break;
                }
            }
        });
    }

    /**
     * Both window bounds are captured once here, so the three-day limit is measured from when the
     * screen opened, not from when the picker is tapped.
     */
    private void initTime() {
        // Default region until a location is chosen.
        RegionCode = LocationCacheUtil.getCity().getCode();
        // 开始日期
        Calendar startDate = Calendar.getInstance();
        // Calendar.set with these five fields keeps the current seconds and milliseconds.
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DAY_OF_MONTH), startDate.get(Calendar.HOUR_OF_DAY),
                startDate.get(Calendar.MINUTE));
        // 结束日期
        Calendar endDate = Calendar.getInstance();
        // Adding 3 to the day relies on the lenient Calendar rolling into the next month. For
        // example, opened on day 30 of a 30-day month at 14:05, the end bound becomes day 3 of the
        // next month at 14:05.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH),
                endDate.get(Calendar.DAY_OF_MONTH) + 3, endDate.get(Calendar.HOUR_OF_DAY),
                endDate.get(Calendar.MINUTE));

        // Publishing without ever opening the picker uses this start value.
        beginTime = DateUtil.date2Str(startDate.getTime());
        publishTimeText.setOnClickListener((view) -> {
            // A fresh picker is built on every tap, preset to the current time and limited to the
            // same start and end bounds that the check below uses.
            TimePickerView builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // A date outside the window resets both the label and beginTime to the window
                    // start, rather than keeping the previous choice.
                    if (DateUtil.between(startDate.getTime(), endDate.getTime(), date)) {
                        beginTime = DateUtil.date2Str(date);
                        publishTimeText.setText(DateUtil.date2Str(date));
                    } else {
                        ToastUtils.showShort("红包发布时间只能三天之内");
                        publishTimeText.setText("立即");
                        beginTime = DateUtil.date2Str(startDate.getTime());
                    }
                }
            })
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setTitleText("开始时间")
                    .setCancelText("取消")
                    .setSubCalSize(14)
                    .setContentTextSize(16)
                    .setCancelColor(getResources().getColor(R.color.colorAccent))
                    .setSubmitColor(getResources().getColor(R.color.colorAccent))
                    .setLabel("年", "月", "日", "时", "分", "")
                    .isCenterLabel(false)
                    .isDialog(false)
                    .setDate(Calendar.getInstance())
                    .setRangDate(startDate, endDate)
                    .build();
            builder.show();
        });

    }

    /**
     * Rebuilds the whole grid from picList on each call rather than patching it, so every tile and
     * its listeners match current list positions. Tiles are square: on a 1080 px wide screen at
     * density 3, (1080 - 96) / 3 gives 328 px per side.
     */
    private void refreshGridLayout() {
        gridLayout.setVisibility(View.VISIBLE);
        gridLayout.removeAllViews();
        int count = picList.size();
        int itemWidth = (getScreenWidth() - dp(32)) / 3;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(itemWidth, itemWidth);
        // At capacity only the media tiles are drawn; below capacity the add tile is appended
        // after them.
        if (count >= maxCount) {
            // 选满了，去掉 + 号
            RelativeLayout frameLayout;
            gridLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < count; i++) {
                // Inflated without a parent, so the layout params are set explicitly on the next
                // line.
                frameLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_circle_pic_select, null);
                frameLayout.setLayoutParams(params);
                frameLayout.setPadding(dp(5), dp(5), dp(5), dp(5));
                setPicItemClick(frameLayout, i);
                gridLayout.addView(frameLayout);
            }
        } else {
            gridLayout.setVisibility(View.VISIBLE);
            ImageView addView = new ImageView(this);
            addView.setLayoutParams(params);
            addView.setImageDrawable(getResources().getDrawable(R.mipmap.add_pic));
            addView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView.setPadding(dp(5), dp(5), dp(5), dp(5));
            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // RxPermissions emits one combined result that is true only when camera and
                    // both storage permissions are granted, and only then does the source dialog
                    // appear.
                    mRxPermission
                            .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    selectDialog.show(getSupportFragmentManager(), "selectDialog");
                                } else {
                                    ToastUtils.showLong("您已拒绝该权限，前往设置打开拍照权限后再试！");
                                }
                            });


                }
            });
            RelativeLayout frameLayout;
            for (int i = 0; i < count; i++) {
                frameLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_circle_pic_select, null);
                frameLayout.setLayoutParams(params);
                frameLayout.setPadding(dp(5), dp(5), dp(5), dp(5));
                setPicItemClick(frameLayout, i);
                gridLayout.addView(frameLayout);
            }
            // Added last so the plus tile follows the selected media.
            gridLayout.addView(addView);
        }
    }

    /**
     * The result comes back through onActivityResult, where the photo branch matches on resultCode
     * 101 rather than on this request code 100.
     */
    private void takePicture() {
        startActivityForResult(new Intent(this, CommonCameraActivity.class), 100);
    }

    /**
     * Reads the tile's children by index, so item_circle_pic_select must keep the order image,
     * delete button, progress bar, failure label, play marker. The tile's progress bar and label
     * are registered under the item's URI, replacing the views from earlier rebuilds.
     */
    public void setPicItemClick(RelativeLayout frameLayout, final int pos) {
        ImageView image = (ImageView) frameLayout.getChildAt(0);
        ImageView delete = (ImageView) frameLayout.getChildAt(1);
        CircleProgressBar progressBar = (CircleProgressBar) frameLayout.getChildAt(2);
        TextView textView = (TextView) frameLayout.getChildAt(3);
        ImageView playTag = (ImageView) frameLayout.getChildAt(4);
        playTag.setVisibility(View.GONE);
        progressBarMap.put(picList.get(pos).getVideoImageUri(), progressBar);
        failedMap.put(picList.get(pos).getVideoImageUri(), textView);

        // When the presenter reports upload status 2 for this URI, the failure label is made
        // visible on the rebuilt tile.
        if (publishPresenter.getUploadStatus(picList.get(pos).getVideoImageUri()) == 2) {
            if (textView.getVisibility() == View.GONE) {
                textView.setVisibility(View.VISIBLE);
            }
        }

        // Thumbnail loaded by Glide from the item's path.
        Glide.with(this).load(picList.get(pos).path).into(image);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pos is the index at build time. It stays correct because every removal rebuilds
                // the grid and rebinds positions.
                picList.remove(pos);
                refreshGridLayout();
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preview(pos);
            }
        });
    }

    /**
     * Opens the picker library's preview over picList, starting at the tapped position.
     */
    private void preview(int pos) {
        ImagePicker.preview(RedPaperPublishActivity.this, new WeChatPresenter(), picList, pos, null);
    }

    /**
     * Multi-picker for up to three items, with GIFs excluded and videos limited to 150000 ms; a
     * video is picked alone. The current picList is passed in as the previous selection.
     */
    private void pickPicture() {
        // 自定义的弹窗样式
        ImagePicker.withMulti(new WeChatPresenter())
                .showCamera(false)
                .mimeTypes(MimeType.ofAll())
                .filterMimeTypes(MimeType.GIF)
                .setMaxCount(3)
                .setColumnCount(4)
                .setLastImageList(picList)
                .setMaxVideoDuration(150000)
                .setVideoSinglePick(true)
                .setVideoSinglePick(true)
                .setSinglePickImageOrVideoType(true)
                .setSinglePickWithAutoComplete(true)
                .setPreviewVideo(true)
                .setPreview(true)
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // A non-empty result replaces picList, while an empty or null result
                        // leaves it untouched. The first item decides whether the result is
                        // handled as images or as video.
                        if (items != null && items.size() > 0) {
                            picList.clear();
                            if (!items.get(0).isVideo()) {
                                //取到所有paths压缩
                                List<String> filePaths = new ArrayList<>();
                                for (ImageItem item : items) {
                                    filePaths.add(item.getVideoImageUri());
                                }

                                // 对照片进行压缩
                                Flowable.just(filePaths)
                                        .observeOn(Schedulers.io())
                                        .map(new Function<List<String>, List<File>>() {
                                            @Override
                                            public List<File> apply(@NonNull List<String> filePaths) throws Exception {
                                                return Luban.with(RedPaperPublishActivity.this).load(filePaths).get();
                                            }
                                        })
                                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<File>>() {
                                    @Override
                                    public void accept(List<File> files) {
                                        if (files != null && files.size() > 0) {
                                            // Each compressed file becomes a new item and is
                                            // uploaded with its index i, so upload indexes match
                                            // grid order.
                                            for (int i = 0; i < files.size(); i++) {
                                                ImageItem item = new ImageItem();
                                                File file = files.get(i);
                                                item.setPath(file.getAbsolutePath());

                                                picList.add(item);
                                                publishPresenter.upload(item.getVideoImageUri(), i);
                                            }
                                            // The grid switches back to image mode with room for
                                            // three items.
                                            maxCount = 3;
                                            type = 0;
                                            refreshGridLayout();
                                        }
                                    }
                                }, Throwable::printStackTrace);

                            } else {
                                //视频
                                ImageItem item = items.get(0);
                                // Videos longer than 15000 ms (15 s) are not added here; they are
                                // handed to the trim screen instead.
                                if (item.duration > 15000) {
                                    Log.e("duration", item.duration + "");
                                    //拉起裁剪页面
                                    CommonVideoTrimActivity.call(RedPaperPublishActivity.this, item.getVideoImageUri());
                                } else {
                                    // A short video fills the single video slot, and type 1 marks
                                    // the post as video.
                                    maxCount = 1;
                                    type = 1;
                                    picList.add(item);
                                    refreshGridLayout();
                                    publishPresenter.upload(item.getVideoImageUri(), 0);
                                }
                            }
                        }
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressEvent(ProgressEvent progressEvent) {
        // Upload events are ignored once the screen is gone, so destroyed views are not touched.
        if (isDestroyed()) return;
        // Events for URIs with no registered tile find null views and change nothing.
        CircleProgressBar progressBar = progressBarMap.get(progressEvent.getUrl());
        TextView textView = failedMap.get(progressEvent.getUrl());
        if (textView != null) {
            if (textView.getVisibility() != View.GONE) {
                textView.setVisibility(View.GONE);
            }
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progressEvent.getPercentage());
            // The bar is hidden on success or at 100 percent, so a finished tile shows neither the
            // bar nor the failure label.
            if (progressEvent.isSuccese() || progressEvent.getPercentage() >= 100) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Full width of the default display in pixels, used to size the grid tiles.
     */
    public int getScreenWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Converts dp to pixels, truncating the result: 5 dp at density 2.75 is 13.75, which becomes
     * 13 px.
     */
    public int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Publishing requires only non-blank text. The amount, count and media are not checked here
     * and are passed on as they stand.
     */
    @OnClick({R.id.red_publish, R.id.red_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.red_publish:
                //发布
                List<String> urls = new ArrayList<>();
                for (ImageItem item : picList) {
                    // Adds each item's URI once, in picList order, to the list sent with the post.
                    urls.addAll(Collections.singleton(item.getVideoImageUri()));

                }
                //发红包
                String Content = circlePublishTvContent.getText().toString().trim();

                if (!StringUtils.isEmpty(Content)) {
                    publishPresenter.requestPublishInfo(Content, urls, type, money, num, null, 0, beginTime, RegionCode);
                } else {
                    ToastUtils.showShort("至少输入一个文字");
                }
                break;
            case R.id.red_location:
                Intent searchAddressIntent = new Intent(this, GDSearchMapActivity.class);
                // The search screen's answer is handled in onActivityResult when it arrives under
                // request 1010 with resultCode 1013.
                startActivityForResult(searchAddressIntent, 1010);
                break;
        }
    }

    /**
     * Presenter callback carrying the packet's payment info; it opens the payment screen.
     */
    @Override
    public void requestNearByData(PayRedPaperInfo info) {
        Navigation.navigateToRedPay(info, 0);
    }

    /**
     * Forward geocode results are not used; only reverse geocode results update the location.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Counterpart of onProgressEvent: it shows the failure label and hides the bar for that URI.
     * URIs without a registered tile are skipped.
     */
    @Override
    public void uploadFailed(String url) {
        TextView textView = failedMap.get(url);
        CircleProgressBar progressBar = progressBarMap.get(url);
        if (textView != null) {
            if (textView.getVisibility() != View.VISIBLE) {
                textView.setVisibility(View.VISIBLE);
            }
        }
        if (progressBar != null) {
            if (progressBar.getVisibility() != View.GONE) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Branches are tested in order. The location branch needs request 1010 with result 1013, and
     * the trim branch needs request 104. The last three match on resultCode alone, so any result
     * carrying 101 reaches the photo branch, whatever its request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010 && resultCode == 1013) {
            if (data != null) {
                // Copies the chosen point into the location cache, shows its address and uses its
                // adcode as the region.
                bean = data.getParcelableExtra("SearchBean");
                LocationCacheUtil.saveCityLat(String.valueOf(bean.getLat()));
                LocationCacheUtil.saveCityLng(String.valueOf(bean.getLnt()));
                redLocation.setText(bean.getAddress());
                RegionCode = bean.getAdCode();
            }
        } else if (requestCode == 104) {  //返回视频文件地址
            // A trimmed video path is appended to picList and switches the grid to single-video
            // mode. A blank or missing path changes nothing.
            String videopath = data != null ? data.getStringExtra("video-file-path") : null;
            if (!StringUtils.isTrimEmpty(videopath)) {
                type = 1;
                maxCount = 1;
                publishPresenter.upload(videopath);
                ImageItem videoItem = new ImageItem();
                videoItem.setPath(videopath);
                videoItem.setSelect(true);
                videoItem.setVideo(true);
                picList.add(videoItem);
                refreshGridLayout();
            }
        } else if (resultCode == 101) {  //自定义相机回调;
            // A camera photo is appended to picList in image mode.
            maxCount = 3;
            type = 0;
            String photopath = data.getStringExtra("path");

            publishPresenter.upload(photopath);
            ImageItem photoItem = new ImageItem();
            photoItem.setPath(photopath);
            photoItem.setSelect(true);
            photoItem.setVideo(false);
            picList.add(photoItem);
            refreshGridLayout();
        } else if (resultCode == 102) {
            // A video URL clears picList first, so it becomes the only item.
            type = 1;
            maxCount = 1;
            String videopath = data.getStringExtra("url");
            publishPresenter.upload(videopath);
            ImageItem videoItem = new ImageItem();
            videoItem.setPath(videopath);
            videoItem.setVideo(true);
            picList.clear();
            picList.add(videoItem);
            refreshGridLayout();
        } else if (resultCode == 103) {
            ToastUtils.showShort("请检查相关权限~");
        }
    }

    /**
     * Builds a SearchBean from the queried point and the returned address, with the same effect as
     * choosing a location on the search screen.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        String address = regeocodeAddress.getFormatAddress();
        LogUtil.i("位置详情：" + address);
        bean = new SearchBean();
        bean.setLat(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude());
        bean.setLnt(regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
        LocationCacheUtil.saveCityLat(String.valueOf(bean.getLat()));
        LocationCacheUtil.saveCityLng(String.valueOf(bean.getLnt()));
        bean.setAdCode(regeocodeAddress.getAdCode());
        bean.setAddress(address);
        redLocation.setText(bean.getAddress());
        RegionCode = bean.getAdCode();
    }


    @Override
    protected void onResume() {
        super.onResume();
        initEdit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; onProgressEvent also returns early once the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Attaches input filters and watchers for the text, count and amount fields. The count and
     * amount watchers both recompute avg from num and money.
     */
    private void initEdit() {
        circlePublishTvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Warns when the text reaches exactly 255 characters; no length limit is applied
                // here.
                if (s.length() == 255) {
                    ToastUtils.showShort("最多只能编辑255个文字！");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isClickPaste) {
                    isClickPaste = false;
                    // Copying an empty string overwrites the clipboard once the pasted text has
                    // landed in the field.
                    ClipBoardUtils.copyText("");
                }
            }
        });


        // InputFilterMinMax is given the bounds 0 and 10000.
        redPublishNum.setFilters(new InputFilter[]{new InputFilterMinMax("0", "10000")});
        redPublishNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Warns when exactly 10 characters have been typed.
                if (s.length() == 10) {//不超过10位数字
                    ToastUtils.showShort("达到个数限制");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String numStr = redPublishNum.getText().toString();
                if (numStr.isEmpty()) {
                    num = 0;
                    redPublishAvgMoney.setText("单个红包最低0.10元");
                } else {
                    // Worked example: money 5 and num 3 give 5 / 3 = 1.6667. Times 100 that rounds
                    // to 167, and divided by 100.00 it is 1.67, which is shown as the average.
                    // Below 0.10 the minimum hint is shown instead.
                    num = Integer.parseInt(numStr);
                    if (money != 0) {
                        avg = Math.round(money / num * 100) / 100.00;
                        if (avg < 0.10) {
                            redPublishAvgMoney.setText("单个红包最低0.10元");
                        } else {
                            redPublishAvgMoney.setText("单个红包平均" + avg + "元");
                        }
                    } else {
                        redPublishAvgMoney.setText("单个红包最低0.10元");
                    }

                }
            }
        });


        InputFilter filter = new CashierInputFilter();
        redPublishMoney.setFilters(new InputFilter[]{filter});
        redPublishMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trims anything past two decimals: typing 12.345 resets the field to 12.34 with
                // the cursor at the end. Each setText re-enters this watcher with the corrected
                // text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        redPublishMoney.setText(s);
                        redPublishMoney.setSelection(s.length());
                    }
                }
                // A lone dot becomes 0. with the cursor after it.
                if (".".equals(s.toString().trim().substring(0))) {
                    s = "0" + s;
                    redPublishMoney.setText(s);
                    redPublishMoney.setSelection(2);
                }
                // A leading zero not followed by a dot is cut back to just 0, so 05 becomes 0.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!".".equals(s.toString().substring(1, 2))) {
                        redPublishMoney.setText(s.subSequence(0, 1));
                        redPublishMoney.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                String moneyStr = redPublishMoney.getText().toString();
                if (moneyStr.isEmpty()) {
                    money = 0;
                    redPublishAvgMoney.setText("单个红包最低0.10元");
                } else {
                    // Example: money 1 with num 20 gives 0.05, which is below 0.10, so the minimum
                    // hint is shown rather than the average.
                    money = Float.parseFloat(moneyStr);
                    if (num != 0) {
                        avg = Math.round(money / num * 100) / 100.00;
                        if (avg < 0.10) {
                            redPublishAvgMoney.setText("单个红包最低0.10元");
                        } else {
                            redPublishAvgMoney.setText("单个红包平均" + avg + "元");
                        }
                    } else {
                        redPublishAvgMoney.setText("单个红包最低0.10元");
                    }
                }
            }
        });

    }

    /**
     * Fixed value 667 returned to the base activity, paired with isBaseOnWidth returning false.
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }


}
