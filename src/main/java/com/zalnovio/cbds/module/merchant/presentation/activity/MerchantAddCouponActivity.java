/*
 * Builds an empty coupon form on the edit layout and keeps it in step with the chosen type. The
 * cover image goes through runtime permissions, the picker with a square crop, a local preview and
 * an upload through the presenter. Upload callbacks tell the cover from gallery images by path: a
 * path equal to localPath updates the cover views, any other path updates the gallery adapter.
 * Save hands the form views, the gallery data and the request to the presenter, which reads the
 * values itself.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.merchant.mvp.MerchantAddCouponContract;
import com.zalnovio.cbds.module.merchant.mvp.MerchantAddCouponPresenter;
import com.zalnovio.cbds.module.merchant.presentation.adapter.CouponImageListAdapter;
import com.zalnovio.cbds.module.upload.mvp.UploadContract;
import com.zalnovio.cbds.utils.inputfilter.CashierInputFilter;
import com.zalnovio.cbds.utils.inputfilter.InputFilterMinMax;
import com.zalnovio.cbds.utils.style.WeChatPresenter;
import com.zalnovio.cdbs.domain.bean.request.merchant.MerchantCouponEditReq;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.widgets.glide.GlideImageLoader;
import com.zalnovio.libs.widgets.other.image.RoundImageView;
import com.zalnovio.libs.widgets.pickerview.builder.TimePickerBuilder;
import com.zalnovio.libs.widgets.progress.CircleProgressBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 添加卡券的界面: the add twin of MerchantEditCouponActivity, on the same layout and presenter.
 * SelectTypePop opens it with the shop id and the type (0 抵用券, 1 套餐券); the form starts empty
 * and is saved as a new coupon (couponId 0).
 */
@Route(path = "/merchant/coupon/add")
public class MerchantAddCouponActivity extends CBBaseTitleBackActivity implements MerchantAddCouponContract.View, UploadContract.View {

    private RoundImageView couponTopImage;
    private ImageView couponTopImageClose;
    private CircleProgressBar couponTopImageProgress;
    private TextView couponTopImageFaild;
    private TextView couponTopType;
    private TextView couponTopCouponType;
    private LinearLayout couponSetmeal;
    private TextView tvTimeStart;
    private TextView tvTimeEnd;

    /**
     * Read from the intent extra; 0 when the extra is missing.
     */
    private long shopId;
    private MerchantAddCouponPresenter mPresenter;
    private CouponImageListAdapter adapter;
    /**
     * Holds the cover icon set from the picker and is passed whole to editCoupon on save.
     */
    private final MerchantCouponEditReq request = new MerchantCouponEditReq();
    /** Local URI of the cover being uploaded; other upload paths belong to the gallery. */
    private String localPath = "";
    private RxPermissions rxPermissions;
    /**
     * Built without a locale argument, so it formats with the device's default locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_edit_coupon);
        inflateBaseView();
        setDarkStatusBar();
        shopId = getIntent().getLongExtra("shopId", 0L);
        mPresenter = new MerchantAddCouponPresenter(this, this);

        couponTopImage = findViewById(R.id.coupon_top_image);
        couponTopImageClose = findViewById(R.id.coupon_top_image_close);
        couponTopImageProgress = findViewById(R.id.coupon_top_image_progress);
        couponTopImageFaild = findViewById(R.id.coupon_top_image_faild);
        couponTopType = findViewById(R.id.coupon_top_type);
        couponTopCouponType = findViewById(R.id.coupon_top_coupon_type);
        couponSetmeal = findViewById(R.id.coupon_setmeal);
        tvTimeStart = findViewById(R.id.tv_time_start);
        tvTimeEnd = findViewById(R.id.tv_time_end);
        // The cover indicators start hidden; the close button is shown only after a cover has been
        // picked.
        couponTopImageClose.setVisibility(View.GONE);
        couponTopImageProgress.setVisibility(View.GONE);
        couponTopImageFaild.setVisibility(View.GONE);
        // Any type other than 1, including a missing extra, is treated as 0.
        setType(getIntent().getIntExtra("type", 0) == 1 ? 1 : 0);

        ((EditText) findViewById(R.id.coupon_top_edit_num)).setFilters(new InputFilter[]{new InputFilterMinMax("0", "10000")});
        // The count field above is limited by InputFilterMinMax to 0 through 10000; the pay,
        // original and commission amount fields each get CashierInputFilter.
        for (int id : new int[]{R.id.coupon_top_edit_payAmout, R.id.coupon_top_edit_oldAmout, R.id.coupon_top_edit_commissionAmout}) {
            ((EditText) findViewById(id)).setFilters(new InputFilter[]{new CashierInputFilter()});
        }

        RecyclerView recyclerView = findViewById(R.id.coupon_bottom_recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The gallery adapter shares the presenter; uploads whose path is not the cover's are
        // reported back to it through setImageStatus in the callbacks below.
        adapter = new CouponImageListAdapter(mPresenter);
        recyclerView.setAdapter(adapter);

        couponTopImage.setOnClickListener(v -> requestSingleImage());
        // Clearing the cover puts back the placeholder, nulls the request's icon and hides the
        // close and failure views; the progress view is not touched here.
        couponTopImageClose.setOnClickListener(v -> {
            couponTopImage.setImageResource(R.mipmap.ic_add_coupon);
            request.setIcon(null);
            couponTopImageClose.setVisibility(View.GONE);
            couponTopImageFaild.setVisibility(View.GONE);
        });
        couponTopType.setOnClickListener(v -> new BottomSheet.BottomListSheetBuilder(this)
                .setTitle("卡券类型")
                .addItem("抵用券")
                .addItem("套餐券")
                .setIsCenter(true)
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    // Sheet positions line up with setType's values: the first item gives 0, the
                    // second gives 1.
                    setType(position);
                })
                .build()
                .show());
        couponTopCouponType.setOnClickListener(v -> new BottomSheet.BottomListSheetBuilder(this)
                .setTitle("分类")
                .addItem("美食美味")
                .addItem("丽人美发")
                .addItem("休闲娱乐")
                .setIsCenter(true)
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    // The label takes the tapped item's tag, and this view is what editCoupon
                    // receives for the category.
                    couponTopCouponType.setText(tag);
                })
                .build()
                .show());
        tvTimeStart.setOnClickListener(v -> pickDate(tvTimeStart, "开始时间"));
        tvTimeEnd.setOnClickListener(v -> pickDate(tvTimeEnd, "结束时间"));
        // The views themselves are passed, not their text, so the presenter reads the values at
        // the moment of saving; 0L is the coupon id for a new coupon.
        findViewById(R.id.btn_save).setOnClickListener(v -> mPresenter.editCoupon(shopId, 0L,
                findViewById(R.id.coupon_top_edit_title), findViewById(R.id.coupon_top_edit_num),
                findViewById(R.id.coupon_top_edit_payAmout), findViewById(R.id.coupon_top_edit_oldAmout),
                findViewById(R.id.coupon_top_edit_commissionAmout), couponTopType, couponTopCouponType,
                findViewById(R.id.coupon_center_coupon_limits), findViewById(R.id.coupon_setmel_coupon_detail),
                tvTimeStart, tvTimeEnd, findViewById(R.id.coupon_bottom_coupon_rules),
                findViewById(R.id.coupon_popularize_text), adapter.getData(), request));
    }

    /** 0 抵用券, 1 套餐券 (with the set-meal details). */
    private void setType(int type) {
        setTitleTxt(type == 1 ? "添加套餐券" : "添加抵用券");
        couponTopType.setText(type == 1 ? "套餐券" : "抵用券");
        // The set-meal block and its detail field are shown together only for type 1 and hidden
        // for every other value.
        couponSetmeal.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.coupon_setmel_coupon_detail).setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    }

    /** Dates from today to ten years ahead, shown as yyyy-MM-dd. */
    private void pickDate(TextView target, String title) {
        // The upper bound is ten calendar years after now; the lower bound and the initial
        // selection are both the current moment.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 10);
        // Only the year, month and day columns are shown, and the picked Date is written into the
        // target view as text, which is what editCoupon later reads.
        new TimePickerBuilder(this, (date, v) -> target.setText(dateFormat.format(date)))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText(title)
                .setLabel("年", "月", "日", "", "", "")
                .setDate(Calendar.getInstance())
                .setRangDate(Calendar.getInstance(), end)
                .build()
                .show();
    }

    /** The cover: one picture, cropped square, uploaded at once. */
    private void requestSingleImage() {
        // Created on first use and then reused for later requests.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // The grant is false if either the camera or the storage permission is
                    // refused, and then the picker never opens.
                    if (!granted) {
                        ToastUtils.showLong("您已拒绝该权限，前往设置打开拍照权限后再试！");
                        return;
                    }
                    // Picker settings: camera allowed, images only with GIF filtered out, a 1:1
                    // crop kept out of DCIM, and a crop frame at least 50 from the edges.
                    ImagePicker.withMulti(new WeChatPresenter())
                            .showCamera(true)
                            .mimeTypes(MimeType.ofImage())
                            .filterMimeTypes(MimeType.GIF)
                            .setCropRatio(1, 1)
                            .cropSaveInDCIM(false)
                            .cropRectMinMargin(50)
                            .crop(this, images -> {
                                // A null or empty result leaves the current cover and request
                                // unchanged.
                                if (images != null && images.size() > 0) {
                                    // This URI string becomes the key that the upload callbacks
                                    // compare paths against to recognise the cover.
                                    localPath = images.get(0).getVideoImageUri();
                                    request.setIcon(localPath);
                                    couponTopImageProgress.setVisibility(View.VISIBLE);
                                    couponTopImageFaild.setVisibility(View.GONE);
                                    couponTopImageClose.setVisibility(View.VISIBLE);
                                    // The local file is previewed at once while the upload runs;
                                    // uploadSuccess later swaps in the remote URL.
                                    GlideImageLoader.load(getContext(), couponTopImage, localPath, R.mipmap.icon_image_error, R.mipmap.icon_image_error);
                                    mPresenter.upload(localPath);
                                }
                            });
                });
    }

    @Override
    public void uploadSuccess(String url, String path) {
        dismissLoading();
        // A path equal to localPath is the cover; any other path is a gallery image and is marked
        // with status 1.
        if (path.equals(localPath)) {
            GlideImageLoader.load(this, couponTopImage, url, R.mipmap.icon_image_error, R.mipmap.icon_image_error);
            couponTopImageProgress.setVisibility(View.GONE);
            couponTopImageFaild.setVisibility(View.GONE);
        } else {
            adapter.setImageStatus(1, path);
        }
    }

    /**
     * The index is ignored; routing happens by path alone.
     */
    @Override
    public void uploadSuccess(String url, String path, int index) {
        uploadSuccess(url, path);
    }

    @Override
    public void uploadFailed(String path) {
        dismissLoading();
        // A failed cover upload hides the progress view and shows the failure label.
        if (path.equals(localPath)) {
            couponTopImageProgress.setVisibility(View.GONE);
            couponTopImageFaild.setVisibility(View.VISIBLE);
        }
        // Status 2 is sent to the adapter for every failed path, outside the cover check.
        adapter.setImageStatus(2, path);
    }
}
