/*
 * Loads data for one region code through the presenter, fills the page from the CircleleaderBean
 * it returns, and lets the user buy the slot, change the banner image and price, or pick another
 * region. onCreate binds the views, builds the presenter and asks for the cached city code. The
 * presenter answers through CircleleaderByData, which sets the shared fields citycode, lastprice,
 * imagepath and type that later clicks read. The type field decides what a banner tap does: a
 * preview when 0, picking and uploading an image when 2. Submitting sends the typed price, or the
 * last price from the server when none parses. Choosing a district in the wheel reloads the page
 * for that district.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.map.mvp.MapCircleMasterContract;
import com.zalnovio.cbds.module.map.mvp.MapCircleMasterPresenter;
import com.zalnovio.cbds.utils.style.WeChatPresenter;
import com.zalnovio.cdbs.common.util.cache.LocationCacheUtil;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.map.AllCityBean;
import com.zalnovio.cdbs.domain.bean.response.map.CircleleaderBean;
import com.zalnovio.cdbs.domain.bean.response.map.PayRedPaperInfo;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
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
import java.util.List;

import top.zibin.luban.Luban;

/**
 * Registered with ARouter under the path /map/master.
 */
@Route(path = "/map/master")
public class MapCircleMasterActivity extends CBBaseTitleBackActivity implements MapCircleMasterContract.View {

    @BindView(R.id.master_iv_banner)
    ImageView masterIvBanner;
    @BindView(R.id.master_tv_setting)
    ImageView masterTvSetting;
    @BindView(R.id.master_layout_image)
    ImageView masterLayoutImage;
    @BindView(R.id.master_layout_location)
    TextView masterLayoutLocation;
    @BindView(R.id.master_layout_money)
    TextView masterLayoutMoney;
    @BindView(R.id.master_layout_other)
    TextView masterLayoutOther;
    @BindView(R.id.master_layout_buy)
    TextView masterLayoutBuy;
    @BindView(R.id.master_layout_nickname)
    TextView masterLayoutNickname;
    @BindView(R.id.master_tv_tisi)
    TextView masterTvTisi;
    @BindView(R.id.master_layout)
    RelativeLayout masterLayout;
    @BindView(R.id.master_layout_submit)
    TextView masterLayoutSubmit;
    @BindView(R.id.master_layout_setting)
    RelativeLayout masterLayoutMe;
    @BindView(R.id.master_layout_submit_money)
    EditText masterLayoutSubmitMoney;
    @BindView(R.id.master_tisi)
    TextView masterTisi;
    @BindView(R.id.master_tv_rule)
    TextView masterTvRule;
    /**
     * Created in onCreate; every server request and upload goes through it, and its results come
     * back through the Contract.View methods below.
     */
    MapCircleMasterPresenter mPresenter;
    /**
     * Image list handed to ImagePreview; CircleleaderByData clears it and adds only the first
     * advertising link, so the preview never shows more than one image.
     */
    private List<String> img = new ArrayList<>();
    private String url;
    /**
     * Banner mode: 0 when the response had advertising, 1 when it had none and the default
     * background shows, 2 after the user entered edit mode from the buy button.
     */
    private int type = 0;
    /**
     * Region code taken from the last response or from the wheel's district id; sent with buy and
     * settings requests, and null until one of those has happened.
     */
    private String citycode;
    /**
     * Parsed from the money field on every edit; 0 when the field is empty or does not parse.
     */
    private double price = 0;
    /**
     * Price from the last response; submit falls back to it whenever price is 0.
     */
    private double lastprice = 0;
    /**
     * First advertising link from the last response, sent with the settings request; stays null if
     * no response with advertising has arrived.
     */
    private String imagepath;
    /**
     * Built in onCreate with this activity, before any click handler can request permissions
     * through it.
     */
    private RxPermissions mRxPermission;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_circle_master_layout);
        // Must run before initEdit and any view access, because the annotated view fields stay
        // null until the binding fills them.
        ButterKnife.bind(MapCircleMasterActivity.this);
        mPresenter = new MapCircleMasterPresenter(this);
        mRxPermission = new RxPermissions(this);
        // The picker is created by its field initializer when the activity is constructed, so it
        // exists here; init gives it this context before ShowWheel shows it.
        mCityPickerView.init(this);
        inflateBaseView();
        setDarkStatusBar();
        initEdit();

        // The first load uses the cached city code; the page keeps its layout defaults until
        // CircleleaderByData runs.
        mPresenter.requestCircleleader(LocationCacheUtil.getCityCode());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Keeps price in step with the money field, so submit never has to parse the text itself.
     */
    private void initEdit() {
        masterLayoutSubmitMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only when the text length is exactly 10; it just shows a toast and does
                // not reject the input.
                if (s.length() == 10) {
                    ToastUtils.showShort("达到金额限制");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = masterLayoutSubmitMoney.getText().toString();
                if (content.isEmpty()) {
                    price = 0d;
                } else {
                    // For example "12.5" gives 12.5 and "1." gives 1.0, while "." throws and falls
                    // back to 0, which makes submit use lastprice.
                    try {
                        price = Double.parseDouble(content);
                    } catch (NumberFormatException e) {
                        price = 0d;
                    }
                }
            }
        });
    }

    /**
     * Each of the six ids reaches here through the ViewBinding's debounced listeners, and the
     * switch picks the action by id.
     */
    @OnClick({R.id.master_iv_banner, R.id.master_layout_buy, R.id.master_layout_other, R.id.master_layout_submit,
            R.id.master_tv_rule, R.id.master_tv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.master_tv_rule:
                Navigation.navigateToWeb("http://m.app.example/static/masterRule.html", "规则");
                break;
            case R.id.master_iv_banner:
                // Preview mode; any exception from the preview builder is printed and the tap
                // simply does nothing.
                if (type == 0) {
                    try {
                        ImagePreview.getInstance()
                                .setContext(this)
                                .setIndex(0)
                                .setImageList(img)
                                .setEnableDragClose(true)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                                .setZoomTransitionDuration(300)
                                .setShowDownButton(false)
                                .start();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else if (type == 2) {
                    // RxPermissions emits true only when both permissions are granted; on denial
                    // nothing else happens.
                    mRxPermission
                            .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    // At most one image, with a camera entry, and GIFs left out of
                                    // the list.
                                    ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                                            .showCamera(true)                        //显示拍照按钮
                                            .setColumnCount(4)                       //显示列数
                                            .setMaxCount(1)                    //最大选择图片数量
                                            .mimeTypes(MimeType.ofImage())           //显示文件类型
                                            .filterMimeTypes(MimeType.GIF)           //过滤文件类型
                                            .pick(MapCircleMasterActivity.this, new OnImagePickCompleteListener() {//选择结果回调
                                                @Override
                                                public void onImagePickComplete(ArrayList<ImageItem> items) {
                                                    //这里是比如选择或者拍摄后的回调，可以拿到选择到的所有图片集合
                                                    if (items != null && items.size() > 0){
                                                        if (items != null && items.size() > 0) {
                                                            List<String> imgList = new ArrayList<>();
                                                            for (ImageItem item : items) {
                                                                imgList.add(item.getVideoImageUri());
                                                            }
                                                            // observeOn(io) moves the map step onto an IO
                                                            // thread, where Luban's get() compresses
                                                            // synchronously and returns the files. The second
                                                            // observeOn brings the result back to the main
                                                            // thread for the presenter and Glide, and errors are
                                                            // only printed.
                                                            Flowable.just(imgList)
                                                                    .observeOn(Schedulers.io())
                                                                    .map(list -> Luban.with(MapCircleMasterActivity.this)
                                                                            .load(list)
                                                                            .get())
                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                    .subscribe(fileResponseDTOS -> {
                                                                        if (fileResponseDTOS != null && fileResponseDTOS.size() > 0) {
                                                                            // One upload call per compressed file; with a
                                                                            // maximum of one pick, that is one call.
                                                                            for (int i = 0; i < fileResponseDTOS.size(); i++) {
                                                                                ImageItem item = new ImageItem();
                                                                                File file = fileResponseDTOS.get(i);
                                                                                item.setPath(file.getAbsolutePath());
                                                                                mPresenter.upload(item.getVideoImageUri());
                                                                            }
                                                                            // Shows the originally picked item's URI, not the
                                                                            // compressed file, and without the rounded corners
                                                                            // used elsewhere.
                                                                            Glide.with(MapCircleMasterActivity.this).load(items.get(0).getVideoImageUri()).into(masterIvBanner);
                                                                        }
                                                                    }, Throwable::printStackTrace);
                                                        }
                                                    }

                                                }
                                            });
                                }
                            });
                }
                break;
            case R.id.master_layout_buy:
                // Goes on only when UserCacheUtil.checkIsLoginWithJump returns true.
                if (UserCacheUtil.checkIsLoginWithJump(null)) {
                    // CircleleaderByData sets this label when getOwn is non-zero. A tap then
                    // enters edit mode: it hides masterLayout, shows masterLayoutMe and the
                    // setting icon, and sets type 2. Any other label sends a buy request for
                    // citycode, and the answer arrives in BuyCircleleader.
                    if ("设置大圈主资料".equals(masterLayoutBuy.getText())) {
                        masterLayout.setVisibility(View.GONE);
                        masterLayoutMe.setVisibility(View.VISIBLE);
                        masterTvSetting.setVisibility(View.VISIBLE);
                        type = 2;
                        masterTvTisi.setVisibility(View.GONE);
                        masterTisi.setText("海报内容请遵守法律法规，如发违法内容，将提交给相关部门处理。");
                    } else {
                        mPresenter.requestBuyCircleleader(citycode);
                    }
                }
                break;
            case R.id.master_layout_other:
                ShowWheel();
                break;
            case R.id.master_layout_submit:
                // For example, an empty field sends lastprice, such as 99.0 from the server, while
                // "50" sends 50.0; imagepath and an empty string go with either.
                if (price == 0) {
                    mPresenter.requestSetting(citycode, lastprice, imagepath, "");
                } else {
                    mPresenter.requestSetting(citycode, price, imagepath, "");
                }
                break;
            case R.id.master_tv_setting:
                // Same permission, pick, compress and upload flow as the banner in mode 2, but the
                // banner is drawn with a 10-pixel rounded-corner transform.
                mRxPermission
                        .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .subscribe(aBoolean -> {
                            if (aBoolean) {

                                ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                                        .mimeTypes(MimeType.ofImage())           //显示文件类型
                                        .filterMimeTypes(MimeType.GIF)           //过滤文件类型
                                        .showCamera(true)                        //显示拍照按钮
                                        .setColumnCount(4)                       //显示列数
                                        .setMaxCount(1)                         //最大选择图片数量
                                        .pick(MapCircleMasterActivity.this, new OnImagePickCompleteListener() {//选择结果回调
                                            @Override
                                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                                //这里是比如选择或者拍摄后的回调，可以拿到选择到的所有图片集合
                                                if (items != null && items.size() > 0){
                                                    if (items != null && items.size() > 0) {
                                                        List<String> imgList = new ArrayList<>();
                                                        for (ImageItem item : items) {
                                                            imgList.add(item.getVideoImageUri());
                                                        }
                                                        Flowable.just(imgList)
                                                                .observeOn(Schedulers.io())
                                                                .map(list -> Luban.with(MapCircleMasterActivity.this)
                                                                        .load(list)
                                                                        .get())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe(fileResponseDTOS -> {
                                                                    if (fileResponseDTOS != null && fileResponseDTOS.size() > 0) {
                                                                        for (int i = 0; i < fileResponseDTOS.size(); i++) {
                                                                            ImageItem item = new ImageItem();
                                                                            File file = fileResponseDTOS.get(i);
                                                                            item.setPath(file.getAbsolutePath());
                                                                            mPresenter.upload(item.getVideoImageUri());
                                                                        }
                                                                        Glide.with(MapCircleMasterActivity.this).load(items.get(0).getVideoImageUri()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(masterIvBanner);
                                                                    }
                                                                }, Throwable::printStackTrace);
                                                    }
                                                }
                                            }
                                        });
                            }
                        });

                break;
        }
    }

    /**
     * Configured and shown by ShowWheel and initialized in onCreate.
     */
    private CityPickerView mCityPickerView = new CityPickerView();
    /**
     * Default wheel position; onSelected overwrites all three, so the picker reopens at the last
     * choice.
     */
    private String defaultProvinceName = "江西省";
    private String defaultCityName = "南昌市";
    private String defaultDistrict = "东湖区";

    /**
     * A null response leaves the screen as it is. Otherwise it always shows masterLayout and hides
     * masterLayoutMe, so a reload (for example after a wheel pick) leaves edit mode. It also
     * resets type to 0 or 1.
     */
    @Override
    public void CircleleaderByData(CircleleaderBean data) {
        if (data != null) {
            masterLayout.setVisibility(View.VISIBLE);
            masterLayoutMe.setVisibility(View.GONE);
            citycode = data.getRegion().getCode();
            lastprice = data.getPrice();
            // The label text set here is what the buy-button case compares against to choose
            // between edit mode and buying.
            if (data.getOwn() == 0) {
                masterLayoutBuy.setText("我要成为大圈主");
            } else {
                masterLayoutBuy.setText("设置大圈主资料");
            }
            // Concatenating the double prints its Java form, for example 99 from the server shows
            // as "¥99.0".
            masterLayoutMoney.setText("¥" + data.getPrice());
            masterTisi.setText("此广告牌为大圈主设置发布");
            masterTvSetting.setVisibility(View.GONE);
            // Replaces the province, city and district text that onSelected wrote with the region
            // name from the response.
            masterLayoutLocation.setText(data.getRegion().getName());
            setTitleTxt(data.getRegion().getName());
            if (data.getAdvertising() != null && data.getAdvertising().size() != 0) {
                // The loop leaves url holding the last entry's advLink, while the preview list,
                // imagepath and banner all use the first entry. With three entries, url comes from
                // the third and the banner from the first.
                for (int m = 0; m < data.getAdvertising().size(); m++) {
                    url = data.getAdvertising().get(m).getAdvLink();
                }
                type = 0;
                img.clear();
                img.add(data.getAdvertising().get(0).getLink());
                masterTvTisi.setVisibility(View.GONE);
                imagepath = data.getAdvertising().get(0).getLink();
                Glide.with(masterIvBanner)
                        .load(data.getAdvertising().get(0).getLink())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(masterIvBanner);

            } else {
                // No advertising: banner taps do nothing in this mode, the default background is
                // drawn and the tip text is shown.
                type = 1;
                Glide.with(masterIvBanner).load(R.mipmap.map_master_image_bg).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(masterIvBanner);
                masterTvTisi.setVisibility(View.VISIBLE);
            }
            // Without a user, a fixed nickname and the default head image are shown, both
            // circle-cropped.
            if (data.getUser() != null) {
                Glide.with(masterLayoutImage).load(data.getUser().getHeadImage())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.map_master_head)
                                .circleCrop())
                        .into(masterLayoutImage);
                masterLayoutNickname.setText(data.getUser().getNickName());
            } else {
                masterLayoutNickname.setText("匿名用户");
                Glide.with(masterLayoutImage).load(R.mipmap.map_master_head)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.map_master_head)
                                .circleCrop())
                        .into((ImageView) masterLayoutImage);
            }
        }
    }

    @Override
    public void getAllCity(List<AllCityBean> data) {

    }

    @Override
    public void BuyCircleleader(PayRedPaperInfo data) {
        Navigation.navigateToRedPay(data, 1);
    }

    /**
     * Rebuilds the config on each call so the wheel opens at the default fields, which the last
     * selection updated.
     */
    private void ShowWheel() {
        /**
         * 自定义样式
         */
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")//标题文字
                .visibleItemsCount(5)//显示的item个数
                .province(defaultProvinceName)//默认显示的省份
                .city(defaultCityName)//默认显示省份下面的城市
                .district(defaultDistrict)//默认显示省市下面的区县数据
                .provinceCyclic(true)//省份滚轮是否可以循环滚动
                .cityCyclic(true)//城市滚轮是否可以循环滚动
                .confirTextColor("#E20049")//确定按钮的字体颜色
                .cancelTextColor("#E20049")//取消按钮的字体颜色
                .districtCyclic(true)//区县滚轮是否循环滚动
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .setCustomItemLayout(R.layout.item_city)//自定义item的布局
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .setShowGAT(false)  //设置不显示港澳台
                .build();

        mCityPickerView.setConfig(cityConfig);

        //监听城市选择
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                StringBuilder sb = new StringBuilder("选择的结果：\n");
                if (province != null)
                    sb.append(province.getName());
                if (city != null)
                    sb.append(city.getName());
                if (district != null)
                    sb.append(district.getName());

                // Sets citycode at once and requests the new region. Until the response arrives,
                // the location label shows the concatenated names, and later clicks already use
                // the new code.
                citycode = district.getId();
                mPresenter.requestCircleleader(district.getId());
                defaultProvinceName = province.getName();
                defaultCityName = city.getName();
                defaultDistrict = district.getName();
                masterLayoutLocation.setText(defaultProvinceName + defaultCityName + defaultDistrict);

            }

            @Override
            public void onCancel() {
            }
        });
        //显示
        mCityPickerView.showCityPicker();
    }
}
