/*
 * Screen for editing an existing coupon: the coupon bean from the launch Intent fills the form and
 * seeds a MerchantCouponEditReq, and on save the form views, the image list adapter's items and
 * that request go to MerchantAddCouponPresenter.editCoupon. onCreate must run initView before
 * initData, since initData writes into the presenter, request and adapter that initView creates.
 * Upload callbacks and EventBus progress events are routed by comparing their path with localPath,
 * the cover's local URI: a match updates the cover widgets and anything else goes to the image
 * list adapter. Date fields use the yyyy-MM-dd pattern, and the money fields are held to at most
 * two decimals.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.merchant.mvp.MerchantAddCouponContract;
import com.zalnovio.cbds.module.merchant.mvp.MerchantAddCouponPresenter;
import com.zalnovio.cbds.module.merchant.presentation.adapter.CouponImageListAdapter;
import com.zalnovio.cbds.module.upload.mvp.UploadContract;
import com.zalnovio.cbds.utils.CbUtils;
import com.zalnovio.cbds.utils.SoftKeyboardFixerForFullscreen;
import com.zalnovio.cbds.utils.inputfilter.CashierInputFilter;
import com.zalnovio.cbds.utils.inputfilter.InputFilterMinMax;
import com.zalnovio.cbds.utils.style.WeChatPresenter;
import com.zalnovio.cdbs.domain.bean.request.merchant.MerchantCouponEditReq;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantCouponDetailBean;
import com.zalnovio.cdbs.domain.event.circle.ProgressEvent;
import com.zalnovio.cdbs.mvpbase.utils.DateUtil;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.util.DoubleUtil;
import com.zalnovio.libs.widgets.glide.GlideImageLoader;
import com.zalnovio.libs.widgets.other.image.RoundImageView;
import com.zalnovio.libs.widgets.pickerview.builder.TimePickerBuilder;
import com.zalnovio.libs.widgets.pickerview.listener.OnTimeSelectListener;
import com.zalnovio.libs.widgets.progress.CircleProgressBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;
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

/**
 * 编辑卡券的界面
 */
@Route(path = "/merchant/coupon/edit")
public class MerchantEditCouponActivity extends CBBaseTitleBackActivity implements MerchantAddCouponContract.View, UploadContract.View {

    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.coupon_top_image)
    RoundImageView couponTopImage;
    @BindView(R.id.coupon_top_image_close)
    ImageView couponTopImageClose;
    @BindView(R.id.coupon_top_edit_title)
    EditText couponTopEditTitle;
    @BindView(R.id.coupon_top_edit_num)
    EditText couponTopEditNum;
    @BindView(R.id.coupon_top_edit_payAmout)
    EditText couponTopEditPayAmout;
    @BindView(R.id.coupon_top_edit_oldAmout)
    EditText couponTopEditOldAmout;
    @BindView(R.id.coupon_top_edit_commissionAmout)
    EditText couponTopEditCommissionAmout;
    @BindView(R.id.coupon_top_type)
    TextView couponTopType;
    @BindView(R.id.coupon_top_coupon_type)
    TextView couponTopCouponType;
    @BindView(R.id.coupon_center_coupon_limits)
    EditText couponCenterCouponLimits;
    @BindView(R.id.coupon_setmeal)
    LinearLayout couponSetmeal;

    @BindView(R.id.coupon_setmel_coupon_detail)
    EditText couponSetmelCouponDetail;
    @BindView(R.id.coupon_bottom_recycleview)
    RecyclerView couponBottomRecycleview;
    @BindView(R.id.coupon_bottom_coupon_rules)
    EditText couponBottomCouponRules;

    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.coupon_top_image_progress)
    CircleProgressBar couponTopImageProgress;
    @BindView(R.id.coupon_top_image_faild)
    TextView couponTopImageFaild;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    private MerchantAddCouponPresenter mPresenter;
    private CouponImageListAdapter adapter;
    /**
     * startDate is the moment the screen was built and the earliest date the start picker allows;
     * beginDate starts as that same Calendar object and is replaced by the picked start date;
     * endDate is the latest pickable date, set in clickTimePick.
     */
    private Calendar startDate, endDate, beginDate;
    @BindView(R.id.coupon_popularize_text)
    EditText couponPopularizeText;

    @BindView(R.id.fl_save)
    FrameLayout flSave;

    /**
     * Filled from the launch Intent's "data" extra by the ARouter injector; initView and initData
     * dereference it without a null check, so the screen needs it present.
     */
    @Autowired
    MechantCouponDetailBean data;
    /**
     * Local URI of the cover image being uploaded. Callbacks and progress events whose path equals
     * it update the cover widgets, and all others go to the media list; it stays empty until a
     * cover is picked.
     */
    private String localPath = "";
    private RxPermissions rxPermissions;
    /**
     * Built in initView and passed to editCoupon on save; it carries the icon, media, spec flag
     * and SKU info, which have no form fields of their own.
     */
    private MerchantCouponEditReq request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_edit_coupon);
        // Binding must follow setContentView so the @BindView fields resolve against this layout,
        // and precede initView, which uses them.
        ButterKnife.bind(this);
        inflateBaseView();
        setDarkStatusBar();

        // initView must come first: it creates mPresenter, request and adapter, all of which
        // initData writes into.
        initView();
        initData(data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initEdit();
    }

    /**
     * Shared by the date TextViews; clickTimePick both formats into it and parses the end field
     * with it, so both fields must keep this pattern.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Stops a second TextWatcher being added to the money fields on a later resume, because
     * addTextChangedListener stacks listeners rather than replacing them.
     */
    private boolean moneyWatched;

    /**
     * Runs on every resume, so the stock filter is set again each time the screen returns. The
     * money fields get their filter and watcher only once.
     */
    private void initEdit() {
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        CbUtils.EditcanVerticalScroll(couponBottomCouponRules);
        CbUtils.EditcanVerticalScroll(couponSetmelCouponDetail);
        CbUtils.EditcanVerticalScroll(couponPopularizeText);

        // setFilters replaces the whole filter array, so repeating this on each resume still
        // leaves a single min/max filter with bounds "0" and "10000".
        couponTopEditNum.setFilters(new InputFilter[]{new InputFilterMinMax("0", "10000")});
        if (!moneyWatched) {
            moneyWatched = true;
            ininMoney(couponTopEditPayAmout);
            ininMoney(couponTopEditOldAmout);
            ininMoney(couponTopEditCommissionAmout);
        }

    }

    /**
     * Gives a money field the cashier filter and a watcher that cuts the text to two decimals,
     * turns a lone "." into "0." and stops a leading zero from being followed by another digit.
     */
    private void ininMoney(EditText editText) {
        editText.setFilters(new InputFilter[]{new CashierInputFilter()});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int what, int i1, int i2) {
                // Each setText below fires onTextChanged again, so the rules rerun on the
                // corrected text until nothing changes. Example: "12.345" has its dot at index 2
                // and 6-1-2 = 3 digits after it, more than 2, so it is cut to subSequence(0, 5) =
                // "12.34" with the caret at the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // substring(0) is the whole trimmed text, so this matches only when the field is
                // exactly "."; it becomes "0." with the caret after the dot.
                if (".".equals(s.toString().trim().substring(0))) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }
                // A leading zero may only be followed by a dot: "05" is reset to "0" with the
                // caret at 1, while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!".".equals(s.toString().substring(1, 2))) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Copies the bean into the form and into request; fields that are empty in the bean keep the
     * layout's text or get a hint instead.
     */
    private void initData(MechantCouponDetailBean data) {
        if (!TextUtils.isEmpty(data.getIcon())) {
            request.setIcon(data.getIcon());
            // The existing remote icon goes to the presenter's uploadSuccess before it is
            // displayed; each stored media URL is reported the same way further down.
            mPresenter.uploadSuccess(data.getIcon());
            GlideImageLoader.loadHead(this, couponTopImage, data.getIcon(), 0, 0, false);
            couponTopImageClose.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(data.getTitle())) {
            couponTopEditTitle.setText(data.getTitle());
        }
        if (!StringUtils.isTrimEmpty(data.getQuota())) {
            // A quota of "0" leaves the field blank with a hint instead of the digit; a blank
            // quota leaves the field untouched.
            if (!"0".equals(data.getQuota())) {
                couponTopEditNum.setText(data.getQuota());
            } else {
                couponTopEditNum.setHint("不限库存可不填");
            }
        }

        if (StringUtils.isTrimEmpty(data.getCopywriting())) {
            couponPopularizeText.setHint("推广文案用于优惠券分享哦~");
        } else {
            couponPopularizeText.setText(data.getCopywriting());
        }
        // The amounts are formatted by DoubleUtil.getString. The filter and watchers from initEdit
        // are not attached yet, because onResume runs after onCreate, so these values are not
        // corrected by them.
        couponTopEditPayAmout.setText(DoubleUtil.getString(data.getPayAmount().doubleValue()));
        couponTopEditOldAmout.setText(DoubleUtil.getString(data.getTradeAmount().doubleValue()));
        couponTopEditCommissionAmout.setText(DoubleUtil.getString(data.getDivideAmount().doubleValue()));

        if (!StringUtils.isTrimEmpty(data.getStartTime())) {
            tvTimeStart.setText("" + data.getStartTime());
        }
        if (!StringUtils.isTrimEmpty(data.getEndTime())) {
            tvTimeEnd.setText("" + data.getEndTime());
        }

        // Category codes 0, 1 and 2 map to the three labels; any other code leaves the category
        // text as the layout sets it.
        switch (data.getCategory()) {
            case 0:
                couponTopCouponType.setText("美食美味");
                break;
            case 1:
                couponTopCouponType.setText("休闲娱乐");
                break;
            case 2:
                couponTopCouponType.setText("美容美发");
                break;
        }

        // The spec flag and SKU info are copied into request unchanged, since the form never edits
        // them; a null SKU leaves the request's value as built.
        request.setIsSpecs(data.getIsSpecs());
        if(data.getSkuInfo()!=null){
            Log.e("jdoe","我有sku");
            request.setSkuInfo(data.getSkuInfo());
        }else {
            Log.e("jdoe","我没有sku");
        }

        // A limit of 0 leaves the field blank with a hint, the same way quota "0" is handled
        // above.
        if (data.getLimited() != 0) {
            couponCenterCouponLimits.setText(data.getLimited() + "");
        } else {
            couponCenterCouponLimits.setHint("不限购可不填");
        }

        // The detail and note lists are joined with commas, e.g. ["A","B"] becomes "A,B"; a null
        // list gives an empty field.
        couponSetmelCouponDetail.setText(join(data.getDetail()) + "");
        couponBottomCouponRules.setText(join(data.getNote()) + "");

        // Each stored media URL becomes an ImageItem for the horizontal list and is reported to
        // the presenter; request receives the original list.
        if (data.getMedia() != null && data.getMedia().size() > 0) {
            List<ImageItem> images = new ArrayList<>();
            for (String s : data.getMedia()) {
                ImageItem e = new ImageItem();
                e.setPath(s);
                images.add(e);
                mPresenter.uploadSuccess(s);
            }
            adapter.setNewData(images);
            request.setMedia(data.getMedia());
        }
    }

    /**
     * Registers for progress events, creates the presenter, request and image adapter, sets the
     * title and the package section from the coupon type, and fixes the lower date bound.
     */
    private void initView() {
        // The isRegistered check is needed because EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPresenter = new MerchantAddCouponPresenter(this, this);
        request = new MerchantCouponEditReq();
        // Type 0 hides couponSetmeal and type 1 shows it; any other type leaves the title and
        // section as the layout has them.
        switch (data.getType()) {
            case 0:
                setTitleTxt("编辑抵用券");
                couponTopType.setText("抵用券");
                couponSetmeal.setVisibility(View.GONE);
                break;
            case 1:
                setTitleTxt("编辑套餐券");
                couponTopType.setText("套餐券");
                couponSetmeal.setVisibility(View.VISIBLE);
                break;
        }

        // Each listener passes the same value for both flags, so the start field always picks a
        // start date and the end field always picks an end date.
        tvTimeStart.setOnClickListener(v -> clickTimePick(true, true));
        tvTimeEnd.setOnClickListener(v -> clickTimePick(false, false));

        startDate = Calendar.getInstance();
        // Setting the fields from their own values keeps the current moment, with seconds
        // untouched, so startDate is simply now.
        startDate.set(startDate.get(Calendar.YEAR),
                startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DAY_OF_MONTH),
                startDate.get(Calendar.HOUR_OF_DAY),
                startDate.get(Calendar.MINUTE));
        // beginDate is the same Calendar object as startDate, not a copy, so
        // DateUtil.isSameDay(beginDate, startDate) holds until a start date is picked.
        beginDate = startDate;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        couponBottomRecycleview.setLayoutManager(linearLayoutManager);
        // The adapter gets the presenter; adapter.getData() is what save sends as the media list.
        adapter = new CouponImageListAdapter(mPresenter);
        couponBottomRecycleview.setAdapter(adapter);
    }

    @OnClick({R.id.coupon_top_image, R.id.coupon_top_image_close, R.id.coupon_top_type, R.id.coupon_top_coupon_type, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.coupon_top_coupon_type:
                showCoupomTypeBottomSheet();
                break;
            // If request already holds a cover, tapping the image previews it; otherwise it starts
            // the permission request and the cropper.
            case R.id.coupon_top_image:
                //预览，重新截图
                if (request != null && !TextUtils.isEmpty(request.getIcon())) {
                    ArrayList<String> images = new ArrayList<>();
                    images.add(request.getIcon());
                    ImagePicker.preview(MerchantEditCouponActivity.this,
                            new WeChatPresenter(),
                            images, 0, null);
                } else {
                    requestSingleImage();
                }
                break;
            case R.id.coupon_top_image_close:
                couponTopImage.setImageResource(R.mipmap.ic_add_coupon);
                // Clearing the cover restores the placeholder and nulls request's icon; localPath
                // keeps its old value.
                request.setIcon(null);
                couponTopImageClose.setVisibility(View.GONE);
                couponTopImageFaild.setVisibility(View.GONE);
                break;
            case R.id.coupon_top_type:
                showTypeBottomSheet();
                break;
            case R.id.btn_save:
                // The views themselves are passed, not their text, so editCoupon reads the form as
                // it stands at the moment of the tap, together with the current adapter items and
                // request.
                mPresenter.editCoupon(data.getShop().getId(),data.getId(), couponTopEditTitle, couponTopEditNum, couponTopEditPayAmout,
                        couponTopEditOldAmout, couponTopEditCommissionAmout, couponTopType, couponTopCouponType,
                        couponCenterCouponLimits, couponSetmelCouponDetail, tvTimeStart, tvTimeEnd, couponBottomCouponRules, couponPopularizeText, adapter.getData(),request);
                break;
        }
    }

    private void showCoupomTypeBottomSheet() {
        // Writes the text of the chosen item (tag) into the category field.
        new BottomSheet.BottomListSheetBuilder(this)
                .setTitle("分类")
                .addItem("美食美味")
                .addItem("丽人美发")
                .addItem("休闲娱乐")
                .setIsCenter(true)
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    couponTopCouponType.setText(tag);
                })
                .build()
                .show();
    }

    private void showTypeBottomSheet() {
        new BottomSheet.BottomListSheetBuilder(this)
                .setTitle("卡券类型")
                .addItem("抵用券")
                .addItem("套餐券")
                .setIsCenter(true)
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    // Position 0 hides couponSetmeal and position 1 shows it; each also resets the
                    // title and writes the chosen text into the type field.
                    switch (position) {
                        case 0:
                            setTitleTxt("编辑抵用券");
                            couponSetmeal.setVisibility(View.GONE);
                            couponTopType.setText(tag);
                            break;
                        case 1:
                            setTitleTxt("编辑套餐券");
                            couponSetmeal.setVisibility(View.VISIBLE);
                            couponTopType.setText(tag);
                            break;
                    }
                })

                .build()
                .show();
    }

    /*请求图片*/
    private void requestSingleImage() {
        // RxPermissions is created on the first tap and reused after that.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // Both camera and storage must be granted; if either is refused the result is false and
        // only a toast is shown.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        ImagePicker.withMulti(new WeChatPresenter()) //指定presenter
                                .showCamera(true)
                                .mimeTypes(MimeType.ofImage())//只显示图片
                                .filterMimeTypes(MimeType.GIF)//不显示gif格式图片
                                .setCropRatio(1, 1)
                                .cropSaveInDCIM(false) //裁剪完的图片不保存到DCIM目录
                                .cropRectMinMargin(50)            //裁剪框margin
                                .crop(MerchantEditCouponActivity.this, images -> {
                                    // Only the first cropped image is used. Its URI becomes
                                    // localPath so later progress and upload callbacks match the
                                    // cover, and it goes into request at once, before the upload
                                    // finishes; the progress ring stays visible until a callback
                                    // hides it.
                                    if (images != null && images.size() > 0) {
                                        couponTopImageProgress.setVisibility(View.VISIBLE);
                                        couponTopImageFaild.setVisibility(View.GONE);
                                        localPath = images.get(0).getVideoImageUri();
                                        request.setIcon(images.get(0).getVideoImageUri());
                                        couponTopImageClose.setVisibility(View.VISIBLE);
                                        GlideImageLoader.load(getContext(), couponTopImage, images.get(0).getVideoImageUri(), R.mipmap.icon_image_error, R.mipmap.icon_image_error);
                                        mPresenter.upload(images.get(0).getVideoImageUri());
                                    }
                                });
                    } else {
                        ToastUtils.showLong("您已拒绝该权限，前往设置打开拍照权限后再试！");
                    }
                });

    }

    /**
     * 开始时间，结束时间 生成器
     *
     * @param isleft         选中的日期写入开始时间还是结束时间
     * @param clickBeginTime 是否在选择开始时间
     */
    public void clickTimePick(boolean isleft, boolean clickBeginTime) {
        String time;
        // Start picker: the range runs from startDate (now) to ten years ahead, and beginDate is
        // reset to startDate so an earlier pick does not narrow it.
        if (clickBeginTime) {
            time = "开始时间";
            endDate = Calendar.getInstance();
            endDate.set(endDate.get(Calendar.YEAR) + 10,
                    endDate.get(Calendar.MONTH),
                    endDate.get(Calendar.DAY_OF_MONTH),
                    endDate.get(Calendar.HOUR_OF_DAY),
                    endDate.get(Calendar.MINUTE),
                    endDate.get(Calendar.SECOND));
            beginDate = startDate;
        } else {

            time = "结束时间";
            // End picker: once a start date has been picked, the range runs from that date to ten
            // years after it. Date.setYear counts from 1900, so adding 10 to getYear() adds ten
            // years. Otherwise the bounds from the last start pick are kept.
            if (!DateUtil.isSameDay(beginDate, startDate)) {
                Date date = DateUtil.calendarToData(beginDate);
                date.setYear(date.getYear() + 10);
                endDate.setTime(date);
            }
        }
        new TimePickerBuilder(MerchantEditCouponActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A new start date becomes the lower bound for the next end pick. An end text that
                // parses to an earlier moment is cleared, and one that fails to parse is left as
                // it is.
                if (clickBeginTime) {
                    beginDate = DateUtil.dataToCalendar(date);
                    String mTime = tvTimeEnd.getText().toString().trim();
                    if (!mTime.equals("结束时间") && !TextUtils.isEmpty(mTime)) {
                        // 结束时间早于新的开始时间时清空结束时间
                        try {
                            Date tDate = dateFormat.parse(mTime);
                            if (tDate.getTime() < date.getTime()) {
                                tvTimeEnd.setText("");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // isleft decides which TextView receives the date, formatted with dateFormat.
                if (isleft) {
                    tvTimeStart.setText(dateFormat.format(date));
                } else {
                    tvTimeEnd.setText(dateFormat.format(date));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setTitleText(time)
                .setSubCalSize(14)
                .setCancelColor(getResources().getColor(R.color.colorAccent))
                .setSubmitColor(getResources().getColor(R.color.colorAccent))
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)    //是否只显示中间的label
                .isDialog(false)    //是否显示为对话框样式
                .setDate(Calendar.getInstance())     //系统当前时间
                .setRangDate(beginDate, endDate)         //起始终止年月日设定
                .build()
                .show();
    }

    /**
     * A path equal to localPath is the cover: the uploaded URL replaces the local preview and the
     * ring and failure label are hidden. Any other path is a media item and is marked with status
     * 1 in the adapter.
     */
    @Override
    public void uploadSuccess(String url, String path, int status) {
        dismissLoading();
        if (path.equals(localPath)) {
            GlideImageLoader.load(this, couponTopImage, url, R.mipmap.icon_image_error, R.mipmap.icon_image_error);
            couponTopImageClose.setVisibility(View.VISIBLE);
            couponTopImageProgress.setVisibility(View.GONE);
            couponTopImageFaild.setVisibility(View.GONE);
        } else {
            adapter.setImageStatus(1, path);
        }
    }

    /**
     * Same routing as the three-argument overload above.
     */
    @Override
    public void uploadSuccess(String url, String path) {
        dismissLoading();
        if (path.equals(localPath)) {
            GlideImageLoader.load(this, couponTopImage, url, R.mipmap.icon_image_error, R.mipmap.icon_image_error);
            couponTopImageClose.setVisibility(View.VISIBLE);
            couponTopImageProgress.setVisibility(View.GONE);
            couponTopImageFaild.setVisibility(View.GONE);
        } else {
            adapter.setImageStatus(1, path);
        }
    }

    @Override
    public void uploadFailed(String path) {
        dismissLoading();
        if (path.equals(localPath)) {
            couponTopImageProgress.setVisibility(View.GONE);
            couponTopImageFaild.setVisibility(View.VISIBLE);
        }
        adapter.setImageStatus(2, path);
    }


    /**
     * Runs on the main thread, as the view updates require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressEvent(ProgressEvent event) {
        // A progress event can arrive after the activity is destroyed; returning early keeps the
        // views of a finished screen from being touched.
        if (isDestroyed()) {
            return;
        }
        // Events are routed by URL like the upload callbacks: at 100 or more the cover's ring and
        // failure label are hidden; below that the ring shows the percentage. Other URLs go to the
        // adapter.
        if (event.getUrl().equals(localPath)) {
            if (event.getPercentage() >= 100) {
                couponTopImageProgress.setVisibility(View.GONE);
                couponTopImageFaild.setVisibility(View.GONE);
            } else {
                if (couponTopImageProgress.getVisibility() == View.GONE) {
                    couponTopImageProgress.setVisibility(View.VISIBLE);
                }
                couponTopImageProgress.setProgress(event.getPercentage());
                if (couponTopImageFaild.getVisibility() == View.VISIBLE) {
                    couponTopImageFaild.setVisibility(View.GONE);
                }
            }
        } else {
            adapter.setImageProgress(event.getPercentage(), event.getUrl());
        }
    }

    /**
     * Returns "" for a null or empty list; items are joined with commas and no trailing separator.
     */
    private String join(List<String> result) {
        StringBuffer buffer = new StringBuffer("");
        if (result == null) {
            return buffer.toString();
        }
        for (int i = 0; i < result.size(); i++) {
            if (i > 0) {
                buffer.append(",");
            }
            buffer.append("" + result.get(i));
        }
        return buffer.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
