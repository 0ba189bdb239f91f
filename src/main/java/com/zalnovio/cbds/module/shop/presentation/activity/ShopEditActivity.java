package com.zalnovio.cbds.module.shop.presentation.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.shop.mvp.ShopContract;
import com.zalnovio.cbds.module.shop.mvp.ShopPresenter;
import com.zalnovio.cbds.module.shop.presentation.adapter.ShopImageListAdapter;
import com.zalnovio.cbds.module.shop.presentation.dialog.MenuDialog;
import com.zalnovio.cbds.module.upload.mvp.UploadContract;
import com.zalnovio.cbds.module.xmap.view.GDSearchMapActivity;
import com.zalnovio.cbds.utils.DialogUtils;
import com.zalnovio.cbds.utils.comm.StatusBarUtil;
import com.zalnovio.cbds.utils.style.WeChatPresenter;
import com.zalnovio.cdbs.common.util.cache.LocationCacheUtil;
import com.zalnovio.cdbs.domain.bean.request.shop.ShopEditRequest;
import com.zalnovio.cdbs.domain.bean.response.map.SearchBean;
import com.zalnovio.cdbs.domain.bean.response.shop.ShopInfoResponse;
import com.zalnovio.cdbs.domain.event.circle.ProgressEvent;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.mvpbase.utils.DateUtil;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.widgets.dialog.MyShopTipDialog;
import com.zalnovio.libs.widgets.edit.ClearEditText;
import com.zalnovio.libs.widgets.glide.GlideImageLoader;
import com.zalnovio.libs.widgets.other.image.RoundImageView;
import com.zalnovio.libs.widgets.pickerview.builder.TimePickerBuilder;
import com.zalnovio.libs.widgets.pickerview.listener.OnTimeSelectListener;
import com.zalnovio.libs.widgets.pickerview.view.TimePickerView;
import com.zalnovio.libs.widgets.progress.CircleProgressBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/shop/edit")
public class ShopEditActivity extends CBBaseTitleBackActivity implements ShopContract.View, UploadContract.View {

    @BindView(R.id.iv_shop_head)
    RoundImageView ivShopHead;
    @BindView(R.id.iv_shop_head_close)
    ImageView ivShopHeadClose;
    @BindView(R.id.circle_progress)
    CircleProgressBar circleProgress;
    @BindView(R.id.tv_failed)
    TextView tvFailed;
    @BindView(R.id.edit_shop_name)
    EditText editShopName;
    @BindView(R.id.edit_shop_phone)
    EditText editShopPhone;
    @BindView(R.id.tv_shop_city)
    TextView tvShopCity;
    @BindView(R.id.edit_shop_address)
    ClearEditText editShopAddress;
    @BindView(R.id.edit_shop_cost)
    EditText tvShopCost;
    @BindView(R.id.tv_shop_activity_start)
    TextView tvShopActivityStart;
    @BindView(R.id.tv_shop_activity_end)
    TextView tvShopActivityEnd;
    @BindView(R.id.edit_shop_activity)
    EditText editShopActivity;
    @BindView(R.id.edit_shop_sign)
    EditText editShopSign;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.fl_save)
    FrameLayout flsave;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.common_iv_iconR)
    ImageView commonIvIconR;
    @BindView(R.id.shop_type)
    SuperTextView myshopType;
    @BindView(R.id.tv_shop_status)
    TextView tvShopStatus;
    @BindView(R.id.ll_activity_item)
    LinearLayout llActivityItem;
    @BindView(R.id.edit_shop_activity_tisi)
    TextView editShopActivityTisi;
    @BindView(R.id.edit_shop_sign_tisi)
    TextView editShopSignTisi;
    @BindView(R.id.ll_time_item)
    LinearLayout llTimeItem;
    @BindView(R.id.rl_cost_item)
    RelativeLayout rlCostItem;

    private RxPermissions rxPermissions;
    private ShopPresenter mPresenter;
    private ShopImageListAdapter adapter;
    private ShopEditRequest request;
    private String localPath = "";
    private Integer shoptype;
    private Integer shopstatus = 0;
    private boolean isUpdate = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_edit);
        EventBus.getDefault().register(this);
        mPresenter = new ShopPresenter(this, this);
        request = new ShopEditRequest();
        ButterKnife.bind(this);
        inflateBaseView();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        commonIvIconR.setImageResource(R.mipmap.shop_menu);
        setTitleTxt("店铺资料");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recycleview.setLayoutManager(manager);
        adapter = new ShopImageListAdapter(mPresenter);
        recycleview.setAdapter(adapter);
        // 开始时间
        startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DAY_OF_MONTH), startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE));
        beginDate = startDate;
        setEnable(false);
        mPresenter.getShopInfo();
    }

    @Override
    public void successShopInfo(ShopInfoResponse res) {
        editShopActivityTisi.setVisibility(View.GONE);
        editShopSignTisi.setVisibility(View.GONE);
        shoptype = res.getType();
        switch (res.getType()) {
            case 0://0个人店;
                myshopType.setRightString("个人店");
                llTimeItem.setVisibility(View.GONE);
                rlCostItem.setVisibility(View.GONE);
                llActivityItem.setVisibility(View.GONE);
                break;
            case 1://1商家店;
                myshopType.setRightString("商家店").setRightIcon(null);
                myshopType.setEnabled(false);
                llTimeItem.setVisibility(View.VISIBLE);
                rlCostItem.setVisibility(View.VISIBLE);
                llActivityItem.setVisibility(View.VISIBLE);
                break;
        }
        shopstatus = res.getStatus();
        if (shopstatus == 3 || shopstatus == 4) {
            if (shopstatus == 3) {
                commonIvIconR.setVisibility(View.GONE);
                tvShopStatus.setText("被锁定");
            } else {
                commonIvIconR.setVisibility(View.VISIBLE);
                tvShopStatus.setText("已关闭");
            }
            tvShopStatus.setVisibility(View.VISIBLE);
        } else {
            getWindow().setBackgroundDrawableResource(R.color.white);
            tvShopStatus.setVisibility(View.GONE);
            commonIvIconR.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(res.getHeadImage())) {
            request.setHeadImage(res.getHeadImage());
            // 设置已上传
            mPresenter.uploadSuccess(res.getHeadImage());
            GlideImageLoader.loadHead(this, ivShopHead, res.getHeadImage(), 0, 0, false);
        }
        if (!TextUtils.isEmpty(res.getName())) {
            editShopName.setText(res.getName());
            request.setName(res.getName());
            setEnable(false);
        } else {
            setEnable(true);
        }
        if (!TextUtils.isEmpty(res.getTelephone())) {
            editShopPhone.setText(res.getTelephone());
            request.setTelephone(res.getTelephone());
        }
        if (res.getRegion() != null && !TextUtils.isEmpty(res.getRegion().getRegionName())) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_location);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvShopCity.setCompoundDrawables(drawable, null, null, null);
            tvShopCity.setText("" + res.getRegion().getRegionName());
            request.setRegionCode(res.getRegion().getRegionCode());
        }
        if (res.getLocation() != null && !TextUtils.isEmpty(res.getLocation().getLat()) && !TextUtils.isEmpty(res.getLocation().getLng())) {
            ShopEditRequest.LocationBean locationBean = new ShopEditRequest.LocationBean();
            locationBean.setLat(Double.parseDouble(res.getLocation().getLat()));
            locationBean.setLng(Double.parseDouble(res.getLocation().getLng()));
            request.setLocation(locationBean);
        }
        if (!TextUtils.isEmpty(res.getAddress())) {
            String address = res.getAddress();
            if (res.getRegion() != null && !TextUtils.isEmpty(res.getRegion().getRegionName()) && address.contains(res.getRegion().getRegionName())) {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_location);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvShopCity.setCompoundDrawables(drawable, null, null, null);
                tvShopCity.setText(address.substring(0, address.indexOf(res.getRegion().getRegionName()) + res.getRegion().getRegionName().length()));
                address = address.substring(address.indexOf(res.getRegion().getRegionName()) + res.getRegion().getRegionName().length());
            }
            editShopAddress.setText(address);
            request.setAddress(res.getAddress());
            editShopAddress.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(res.getPerCapitaConsumption())) {
            tvShopCost.setText(res.getPerCapitaConsumption());
            request.setPerCapitaConsumption(res.getPerCapitaConsumption());
        }
        if (!TextUtils.isEmpty(res.getAutograph())) {
            editShopSign.setText(res.getAutograph());
            request.setAutograph(res.getAutograph());
        }
        if (res.getActivity() != null) {
            ShopEditRequest.ActivityBean activityBean = new ShopEditRequest.ActivityBean();
            if (!TextUtils.isEmpty(res.getActivity().getBeginTime())) {
                tvShopActivityStart.setText(dateFormat.format(new Date(Long.parseLong(res.getActivity().getBeginTime()))));
                activityBean.setBeginTime(Long.parseLong(res.getActivity().getBeginTime()));
            }
            if (!TextUtils.isEmpty(res.getActivity().getEndTime())) {
                tvShopActivityEnd.setText(dateFormat.format(new Date(Long.parseLong(res.getActivity().getEndTime()))));
                activityBean.setEndTime(Long.parseLong(res.getActivity().getEndTime()));
            }
            if (!TextUtils.isEmpty(res.getActivity().getDescription())) {
                editShopActivity.setText(res.getActivity().getDescription());
                activityBean.setDescription(res.getActivity().getDescription());
            }
            request.setActivity(activityBean);
        }
        if (res.getPhotos() != null && res.getPhotos().size() > 0) {
            List<ImageItem> imageItems = new ArrayList<>();
            for (String image : res.getPhotos()) {
                ImageItem imageItem = new ImageItem();
                imageItem.setPath(image);
                imageItems.add(imageItem);
                mPresenter.uploadSuccess(image);
            }
            adapter.setNewData(imageItems);
            request.setPhotos(res.getPhotos());
        }
    }

    @Override
    public void successShopUpdate(ShopInfoResponse res) {
        setEnable(true);
        shoptype = res.getType();
        editShopActivityTisi.setVisibility(View.VISIBLE);
        editShopSignTisi.setVisibility(View.VISIBLE);
        tvShopStatus.setVisibility(View.GONE);
        switch (res.getType()) {
            case 0://0个人店;
                myshopType.setRightString("个人店");
                llTimeItem.setVisibility(View.GONE);
                rlCostItem.setVisibility(View.GONE);
                llActivityItem.setVisibility(View.GONE);
                break;
            case 1://1商家店;
                myshopType.setRightString("商家店").setRightIcon(null);
                myshopType.setEnabled(false);
                llTimeItem.setVisibility(View.VISIBLE);
                rlCostItem.setVisibility(View.VISIBLE);
                llActivityItem.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setEnable(boolean isTrue) {
        myshopType.setEnabled(isTrue);
        commonIvIconR.setVisibility(isTrue ? View.GONE : View.VISIBLE);
        editShopName.setEnabled(isTrue);
        editShopPhone.setEnabled(isTrue);
        editShopAddress.setEnabled(isTrue);
        tvShopCity.setEnabled(isTrue);
        tvShopCost.setEnabled(isTrue);
        tvShopActivityStart.setEnabled(isTrue);
        tvShopActivityEnd.setEnabled(isTrue);
        editShopActivity.setEnabled(isTrue);
        editShopSign.setEnabled(isTrue);
        adapter.setAddItem(isTrue);
        flsave.setVisibility(isTrue ? View.VISIBLE : View.GONE);
        if (!isTrue) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        if (isTrue && request != null && !TextUtils.isEmpty(request.getHeadImage())) {
            ivShopHeadClose.setVisibility(View.VISIBLE);
        } else {
            ivShopHeadClose.setVisibility(View.GONE);
        }
        this.isUpdate = isTrue;
    }

    @OnClick({R.id.btn_save, R.id.common_iv_iconR, R.id.iv_shop_head, R.id.tv_shop_activity_end,
            R.id.tv_shop_activity_start, R.id.iv_shop_head_close, R.id.shop_type, R.id.tv_shop_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_head_close:
                ivShopHead.setImageResource(R.mipmap.shop_camera);
                request.setHeadImage(null);
                ivShopHeadClose.setVisibility(View.GONE);
                tvFailed.setVisibility(View.GONE);
                break;
            case R.id.btn_save:
                mPresenter.editShopInfo(editShopName, editShopPhone, tvShopCity, editShopAddress, tvShopCost,
                        tvShopActivityStart, tvShopActivityEnd, editShopActivity, editShopSign, adapter.getData(),
                        request, shoptype);
                break;
            case R.id.common_iv_iconR:
                DialogUtils.showMenu(this, shopstatus, new MenuDialog.SelectCallBack() {
                    @Override
                    public void onEditShop() {
                        isUpdate = true;
                        editShopActivityTisi.setVisibility(View.VISIBLE);
                        editShopSignTisi.setVisibility(View.VISIBLE);
                        setEnable(isUpdate);
                        if (shoptype != null && shoptype == 1) {
                            myshopType.setEnabled(false);
                        }
                    }

                    @Override
                    public void onOpenShop() {
                        MyShopTipDialog.with(getContext())
                                .title("提示")
                                .message("打开后大家将看到你的店铺\u0003是否确定打开店铺？")
                                .onYes(new MyShopTipDialog.ShopDialogCallback<Void>() {
                                    @Override
                                    public void onResult(Void aVoid) {
                                        mPresenter.onlineShop();
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onCloseShop() {
                        MyShopTipDialog.with(getContext())
                                .title("提示")
                                .message("关闭后大家将看不到你的店铺\u0003是否确定关闭店铺?")
                                .onYes(new MyShopTipDialog.ShopDialogCallback<Void>() {
                                    @Override
                                    public void onResult(Void aVoid) {
                                        mPresenter.offlineShop();
                                    }
                                })
                                .show();
                    }
                });
                break;
            case R.id.iv_shop_head:
                if (request == null || TextUtils.isEmpty(request.getHeadImage())) {
                    if (isUpdate) {
                        requestSingleImage();
                    }
                } else {
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(request.getHeadImage());
                    ImagePreview.getInstance()
                            .setContext(this)
                            .setIndex(0)
                            .setImageList(urls)
                            .setEnableDragClose(true)
                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                            .setZoomTransitionDuration(300)
                            .setShowDownButton(false)
                            .start();
                }
                break;
            case R.id.shop_type:
                Navigation.navigateToLeaderSelect();
                break;
            case R.id.tv_shop_activity_start:
                clickTimePick(tvShopActivityStart, true);
                break;
            case R.id.tv_shop_activity_end:
                clickTimePick(tvShopActivityEnd, false);
                break;
            case R.id.tv_shop_city:
                if (isUpdate) {
                    startActivityForResult(new Intent(this, GDSearchMapActivity.class), 1010);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010 & resultCode == 1013 && data != null) {
            SearchBean bean = data.getParcelableExtra("SearchBean");
            LocationCacheUtil.saveCityLat(String.valueOf(bean.getLat()));
            LocationCacheUtil.saveCityLng(String.valueOf(bean.getLnt()));
            tvShopCity.setText(bean.getProvince() + bean.getCity() + bean.getArea());
            editShopAddress.setVisibility(View.VISIBLE);
            ShopEditRequest.LocationBean locationBean = new ShopEditRequest.LocationBean();
            locationBean.setLat(bean.getLat());
            locationBean.setLng(bean.getLnt());
            request.setLocation(locationBean);
            request.setRegionCode(bean.getAdCode());
            int areaIndex = bean.getAddress().indexOf(bean.getArea());
            String address = areaIndex >= 0 ? bean.getAddress().substring(areaIndex + bean.getArea().length()) : bean.getAddress();
            if (address.length() > 0) {
                editShopAddress.setText(address);
            }
        } else if (requestCode == 1014 && data != null) {
            String stringExtra = data.getStringExtra("tag");
            switch (stringExtra) {
                case "商家店":
                    Navigation.navigateToOpenShopWithShopType(1);
                    break;
                case "个人店":
                    myshopType.setRightString(stringExtra);
                    llTimeItem.setVisibility(View.GONE);
                    rlCostItem.setVisibility(View.GONE);
                    llActivityItem.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public void requestSingleImage() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                                .showCamera(true)
                                .mimeTypes(MimeType.ofImage())
                                .filterMimeTypes(MimeType.GIF)
                                .setCropRatio(1, 1)
                                .cropSaveInDCIM(false)
                                .cropRectMinMargin(50)
                                .crop(this, list -> {
                                    if (list != null && list.size() > 0) {
                                        circleProgress.setVisibility(View.VISIBLE);
                                        tvFailed.setVisibility(View.GONE);
                                        localPath = list.get(0).getVideoImageUri();
                                        request.setHeadImage(list.get(0).getVideoImageUri());
                                        ivShopHeadClose.setVisibility(View.VISIBLE);
                                        GlideImageLoader.load(this, ivShopHead, list.get(0).getVideoImageUri(), R.mipmap.icon_image_error, R.mipmap.icon_image_error);
                                        mPresenter.upload(list.get(0).getVideoImageUri());
                                    }
                                });
                    } else {
                        ToastUtils.showLong("您已拒绝该权限，前往设置打开拍照权限后再试！");
                    }
                });
    }

    /**
     * 上传成功：头像或店铺图片
     */
    @Override
    public void uploadSuccess(String url, String path, int position) {
        dismissLoading();
        if (path.equals(localPath)) {
            GlideImageLoader.load(this, ivShopHead, url, R.mipmap.icon_image_error, R.mipmap.icon_image_error);
            ivShopHeadClose.setVisibility(View.VISIBLE);
            circleProgress.setVisibility(View.GONE);
            tvFailed.setVisibility(View.GONE);
        } else {
            adapter.setImageStatus(1, path);
        }
    }

    @Override
    public void uploadSuccess(String url, String path) {
        dismissLoading();
        if (path.equals(localPath)) {
            GlideImageLoader.load(this, ivShopHead, url, R.mipmap.icon_image_error, R.mipmap.icon_image_error);
            ivShopHeadClose.setVisibility(View.VISIBLE);
            circleProgress.setVisibility(View.GONE);
            tvFailed.setVisibility(View.GONE);
        } else {
            adapter.setImageStatus(1, path);
        }
    }

    @Override
    public void uploadFailed(String path) {
        dismissLoading();
        if (path.equals(localPath)) {
            circleProgress.setVisibility(View.GONE);
            tvFailed.setVisibility(View.VISIBLE);
        }
        adapter.setImageStatus(2, path);
    }

    private Calendar startDate;//可选择时间的开始
    private Calendar endDate;//可选择时间的结束
    private Calendar beginDate;//可选择时间的开始
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public void clickTimePick(TextView view, boolean is) {
        final String timeTip;
        if (is) {
            timeTip = "开始时间";
            endDate = Calendar.getInstance();
            endDate.set(endDate.get(Calendar.YEAR) + 10, endDate.get(Calendar.MONTH),
                    endDate.get(Calendar.DAY_OF_MONTH), endDate.get(Calendar.HOUR_OF_DAY), endDate.get(Calendar.MINUTE), endDate.get(Calendar.SECOND));
            beginDate = startDate;
        } else {
            timeTip = "结束时间";
            if (!DateUtil.isSameDay(beginDate, startDate)) {
                Date date = DateUtil.calendarToData(beginDate);
                int year = date.getYear();
                date.setYear(year + 10);
                endDate.setTime(date);
            }
        }
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (is) {
                    beginDate = DateUtil.dataToCalendar(date);
                    String timeText = tvShopActivityEnd.getText().toString().trim();
                    if (!timeText.equals("结束时间") && !TextUtils.isEmpty(timeText)) {
                        try {
                            if (dateFormat.parse(timeText).getTime() < date.getTime()) {
                                tvShopActivityEnd.setText("");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                view.setText(dateFormat.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText(timeTip)
                .setCancelText("重置")
                .setSubCalSize(14)
                .setContentTextSize(16)
                .setCancelColor(getResources().getColor(R.color.colorAccent))
                .setSubmitColor(getResources().getColor(R.color.colorAccent))
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .setDate(Calendar.getInstance())
                .setRangDate(beginDate, endDate)
                .addOnCancelClickListener(v -> {
                    view.setText("");
                    if (is) {
                        beginDate = startDate;
                    }
                })
                .build();
        pvTime.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressEvent(ProgressEvent event) {
        if (isDestroyed()) {
            return;
        }
        if (event.getUrl().equals(localPath)) {
            if (event.getPercentage() >= 100) {
                circleProgress.setVisibility(View.GONE);
                tvFailed.setVisibility(View.GONE);
            } else {
                if (circleProgress.getVisibility() == View.GONE) {
                    circleProgress.setVisibility(View.VISIBLE);
                }
                circleProgress.setProgress(event.getPercentage());
                if (tvFailed.getVisibility() == View.VISIBLE) {
                    tvFailed.setVisibility(View.GONE);
                }
            }
        } else {
            adapter.setImageProgress(event.getPercentage(), event.getUrl());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
