/*
 * Shows one owned coupon card: the presenter is built with id and asked for data, and SucceseGet
 * fills the title, the rule chips, the order rows and the shop contact rows. SucceseGet also
 * stores the shop phone, location, address, licence image, type and receive id that the click
 * handlers later read, so those fields stay at their defaults until data arrives. The bottom
 * button either opens shop payment or requests a verification QR code. Showing the code starts a
 * 90-second poll through postQuery, which SucceseToCommon, ErrorToCommon or onDestroy stop. A
 * confirmed refund from the order list reloads the whole detail.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.me.mvp.MyCardDetailContract;
import com.zalnovio.cbds.module.me.mvp.MyCardDetailPresenter;
import com.zalnovio.cbds.module.me.presentation.pop.QrcodePop;
import com.zalnovio.cbds.module.xmap.view.GDNavigationActivity;
import com.zalnovio.cbds.utils.comm.StatusBarUtil;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardDetailBean;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardQrCode;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardQueryBean;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardRefund;
import com.zalnovio.cdbs.domain.bean.response.qr.ScanQrBean;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.mvpbase.utils.DateUtil;
import com.zalnovio.cdbs.mvpbase.widgets.recycleview.FlowLayoutManager;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.widgets.dialog.SimpleCallback;
import com.zalnovio.libs.widgets.dialog.TipDialog;
import com.zalnovio.libs.widgets.utils.img.CustomRoundedCornersTransformation;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import icepick.State;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/card/detail")
public class MyCardDetailActivity extends CBBaseTitleBackActivity implements MyCardDetailContract.View {

    @BindView(R.id.card_detail_image)
    ImageView cardDetailImage;
    @BindView(R.id.card_detail_title)
    TextView cardDetailTitle;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.card_detail_first_recycleview)
    RecyclerView cardDetailFirstRecycleview;
    @BindView(R.id.card_detail_second_recycleview)
    RecyclerView cardDetailSecondRecycleview;
    @BindView(R.id.card_detail_third_recycleview)
    RecyclerView cardDetailThirdRecycleview;
    @BindView(R.id.ll_bottom_root)
    LinearLayout llBottomRoot;
    @BindView(R.id.card_detail_third_name)
    TextView cardDetailThirdName;
    @BindView(R.id.card_detail_status)
    ImageView cardDetailStatus;
    @BindView(R.id.card_detail_btn)
    TextView cardDetailBtn;
    CouponDetail_First_Adapter mFirst_Adapter;
    CouponDetail_Second_Adapter mSeconde_Adapter;
    CouponDetail_Third_Adapter mThird_Adapter;
    private List<SecondBean> list = new ArrayList<>();
    private List<ThirdBean> list2 = new ArrayList<>();
    @BindView(R.id.card_detail_type)
    TextView cardDetailType;
    /**
     * Filled from the "id" Intent extra and saved across recreation; passed to the presenter and
     * to every QR, poll and success call.
     */
    @State
    @Autowired
    long id;
    MyCardDetailPresenter mPresenter;
    private MyCardDetailBean meCardDetailBean;
    private String phone;
    /**
     * Rebuilt from the shop in SucceseGet with type "shopPay" and handed to shop payment when type
     * is 0.
     */
    ScanQrBean scanQrBean = new ScanQrBean();
    private String businessLicense;
    /**
     * LNE takes the location's longitude and LAN its latitude; both are boxed Doubles that stay
     * null until the detail loads.
     */
    private Double LNE;
    private Double LAN;
    /**
     * Type 0 makes the bottom button open shop payment; any other value requests a QR code. Type 1
     * also labels the card as a package coupon.
     */
    private int type;
    /**
     * The detail bean's own id, sent with a refund request.
     */
    long couponReceiveId;
    private Bitmap mBitmap;
    private String typesku = "";
    private String address = "";
    private QrcodePop qrcodePop;
    /**
     * Polling runs every 90,000 ms, with the first tick after DELAY, 1,000 ms.
     */
    private final static int PERIOD = 90 * 1000;
    private final static int DELAY = 1000;
    /**
     * The running poll; it is disposed before a new poll starts, on a verification result or
     * error, and in onDestroy.
     */
    private Disposable mDisposable;
    private long mCouponId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the window.
        setContentView(R.layout.activity_my_card_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        findViewById(R.id.rlCommToolbarBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.ivInfoMore).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tvCommToolbarTitle)).setText("卡券详情");
        inflateBaseView();
        initView();

    }


    private void initView() {

        // The presenter gets id here, so the Intent or restored-state value must already be
        // injected before onCreate reaches this point.
        mPresenter = new MyCardDetailPresenter(this, id);
        mPresenter.requestDate();
        //卡券说明列表
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        mFirst_Adapter = new CouponDetail_First_Adapter();
        // The flow layout wraps the short rule strings onto as many lines as they need.
        cardDetailFirstRecycleview.setLayoutManager(flowLayoutManager);
        cardDetailFirstRecycleview.setAdapter(mFirst_Adapter);

        cardDetailSecondRecycleview.setLayoutManager(new LinearLayoutManager(this));
        mSeconde_Adapter = new CouponDetail_Second_Adapter();
        cardDetailSecondRecycleview.setAdapter(mSeconde_Adapter);


        cardDetailThirdRecycleview.setLayoutManager(new LinearLayoutManager(this));
        mThird_Adapter = new CouponDetail_Third_Adapter();
        cardDetailThirdRecycleview.setAdapter(mThird_Adapter);
        //底部
        cardDetailBtn.setOnClickListener(v -> {
            // The type is the last value set by SucceseGet; before any data it is 0, so the button
            // opens shop payment.
            if (type == 0) {
                Navigation.navigateToShopPay(scanQrBean);
            } else {
                mPresenter.getQrcode(id);
            }

        });
        // Rows are told apart by position, not by view id: row 0 is the phone and row 1 the
        // address, matching the order in which SucceseGet fills list2.
        mThird_Adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    // ACTION_DIAL only fills in the number in the dialer, so no call permission is
                    // needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                case 1:
                    Intent intent1 = new Intent(this, GDNavigationActivity.class);
                    // Boxed Doubles resolve to the Serializable overload of putExtra, so the lat
                    // and lng go in as objects, not primitives.
                    intent1.putExtra("ACTION_NAVIGATION_LAT", LAN);
                    intent1.putExtra("ACTION_NAVIGATION_LNG", LNE);
                    intent1.putExtra("ACTION_NAVIGATION_ADDRESS", address);
                    startActivity(intent1);
                    break;
                case 2:
                    // Position 2 opens businessLicense full screen from index 0, with
                    // drag-to-close enabled and no download button.
                    ImagePreview
                            .getInstance()
                            // 上下文
                            .setContext(this)
                            // 设置从第几张开始看（索引从0开始）
                            .setIndex(0)
                            .setImage(businessLicense)
                            // 设置是否启用拖拽关闭
                            .setEnableDragClose(true)
                            // 设置大图的加载策略
                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                            // 设置点击进入图页时，图片的缩放过渡时长
                            .setZoomTransitionDuration(300)

                            //设置是否显示下载按钮。
                            .setShowDownButton(false)

                            // 启动
                            .start();
                    break;
            }
        });


        // Only position 5 reacts, which is the "申请退款" row that SucceseGet adds when the status is
        // 1.
        mSeconde_Adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (position) {
                case 5:
                    TipDialog.with(getContext()).title("提示")
                            .message("确认申请退款吗？\n退款申请提交后不可取消\n                            ")
                            .onYes(new SimpleCallback<Void>() {
                                @Override
                                public void onResult(Void value) {

                                    // couponReceiveId comes from the last loaded detail; the
                                    // postRefund callback then reloads the page.
                                    mPresenter.postRefund(couponReceiveId);
                                }

                                @Override
                                public void onEditResult(String editText) {
                                    LogUtil.i("onEditResult");
                                }
                            })
                            .cancelable(true)
                            .show();

                    break;
            }
        });

    }

    /**
     * Reads getShop() and getLocation() without null checks, so the bean must carry both.
     */
    @Override
    public void SucceseGet(MyCardDetailBean meCardDetailBean) {

        type = meCardDetailBean.getType();

        couponReceiveId = meCardDetailBean.getId();

        mCouponId = meCardDetailBean.getCouponId();

        scanQrBean.setHeadImage(meCardDetailBean.getShop().getHeadImage());
        scanQrBean.setId(meCardDetailBean.getShop().getId());
        scanQrBean.setName(meCardDetailBean.getShop().getName());
        scanQrBean.setType("shopPay");

        Glide.with(getContext())
                .load(meCardDetailBean.getIcon())
                .apply(new RequestOptions().transform(new CustomRoundedCornersTransformation(ConvertUtils.dp2px(5f), 0)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(cardDetailImage);

        //标题类型
        SpannableStringBuilder spannableStringBuilder = null;
        // Type 1 gets the "套餐券" label; every other type, 0 included, gets "抵扣券".
        if (type == 1) {
            tvTypeName.setText("套餐券");
            spannableStringBuilder = new SpannableStringBuilder("套餐券" + meCardDetailBean.getTitle());
        } else {
            tvTypeName.setText("抵扣券");
            spannableStringBuilder = new SpannableStringBuilder("抵扣券" + meCardDetailBean.getTitle());
        }
        // The span covers characters 0 to 3, exactly the three-character prefix. Colour 0x00000000
        // has zero alpha, so the prefix is drawn invisible but still takes up width at the start
        // of the title.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(0x00000000), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        cardDetailTitle.setText(spannableStringBuilder);


        //卡券说明
        mFirst_Adapter.setNewData(meCardDetailBean.getRules());

        // The same list object is refilled on every load, for example after a refund or a
        // verification, so clearing it keeps rows from doubling. The fixed rows are 0 type and
        // trade amount, 1 quantity "1", 2 paid amount and 3 purchase time.
        if (list.size() != 0) {
            list.clear();
        }

        //订单价格 卡券类型、 购买数量、实付
        list.add(new SecondBean(tvTypeName.getText().toString(), meCardDetailBean.getTradeAmount() + "元"));
        list.add(new SecondBean("数量", 1 + ""));
        list.add(new SecondBean("实付金额", meCardDetailBean.getPayAmount() + "元"));
        list.add(new SecondBean("购买时间", meCardDetailBean.getPayTime() + ""));


        typesku = "";
        if (meCardDetailBean.getSku() != null) {
            // Each sku adds "category:attr" plus two spaces, e.g. two entries give "Color:Red
            // Size:L  "; with no sku the text stays empty.
            for (int i = 0; i < meCardDetailBean.getSku().size(); i++) {
                typesku = typesku + meCardDetailBean.getSku().get(i).getCategoryName() + ":" + meCardDetailBean.getSku().get(i).getAttrName() + "  ";
            }
        }
        cardDetailType.setText(typesku + "");

        //有效时间 售后服务
        switch (meCardDetailBean.getStatus()) {
            // Status 1 adds rows 4 and 5 and shows the bottom bar. Statuses 2 to 4 each add one
            // time row, hide the bar and show a stamp image. Any other status adds no row and
            // leaves both views as they were.
            case 1:
                list.add(new SecondBean("有效时间", meCardDetailBean.getExpireDate() + ""));
                list.add(new SecondBean("售后服务", "申请退款"));

                cardDetailStatus.setVisibility(View.GONE);
                llBottomRoot.setVisibility(View.VISIBLE);
                break;
            case 2:
                //核销时间
                list.add(new SecondBean("核销时间", meCardDetailBean.getConsumeTime()+ ""));
                cardDetailStatus.setVisibility(View.VISIBLE);
                cardDetailStatus.setImageResource(R.mipmap.ic_card_user);

                llBottomRoot.setVisibility(View.GONE);
                break;
            case 3:
                try {
                    // Here the expiry date is parsed as epoch milliseconds and formatted; if it
                    // isn't numeric, the exception is caught and the row is left out. Status 1
                    // shows the same field raw.
                    list.add(new SecondBean("失效时间", DateUtil.getMillon(Long.parseLong(meCardDetailBean.getExpireDate()))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cardDetailStatus.setVisibility(View.VISIBLE);
                cardDetailStatus.setImageResource(R.mipmap.ic_card_old);

                llBottomRoot.setVisibility(View.GONE);
                break;
            case 4:
                try {
                    // The refund time is handled the same way: an unparsable value just drops the
                    // row.
                    list.add(new SecondBean("退款时间", DateUtil.getMillon(Long.parseLong(meCardDetailBean.getRefundTime()))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cardDetailStatus.setVisibility(View.VISIBLE);
                cardDetailStatus.setImageResource(R.mipmap.ic_card_refund);

                llBottomRoot.setVisibility(View.GONE);
                break;
        }
        mSeconde_Adapter.setNewData(list);


        //商家名字
        cardDetailThirdName.setText(meCardDetailBean.getShop().getName());
        mThird_Adapter.setNewData(list2);

        phone = meCardDetailBean.getShop().getTelephone();
        // list2 is refilled in a fixed order, phone first and address second, which the click
        // switch in initView relies on.
        if (list2.size() != 0) {
            list2.clear();
        }
        //商家电话
        list2.add(new ThirdBean("商家电话:" + meCardDetailBean.getShop().getTelephone(), R.mipmap.ic_coupon_phone1));
        businessLicense = meCardDetailBean.getShop().getBusinessLicense();
        // LAN and LNE come from getLocation(), while the address text comes from the shop.
        LAN = meCardDetailBean.getLocation().getLat();
        LNE = meCardDetailBean.getLocation().getLng();
        address = meCardDetailBean.getShop().getAddress();
        list2.add(new ThirdBean(meCardDetailBean.getShop().getAddress() + "", R.mipmap.ic_coupon_location_1));
    }

    @Override
    public void postRefund(MyCardRefund myCardRefund) {
        // After a refund reply the detail is fetched again, so the status, rows and bottom bar
        // redraw.
        mPresenter.requestDate();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the poll so no postQuery call follows the destroyed activity.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    // 生成核销二维码并开始轮询核销结果
    @Override
    public void SucceseQrcodeGet(MyCardQrCode myCardQrCode) {
        // Empty or whitespace-only content does nothing. Otherwise the code becomes a 167 dp
        // square bitmap in a centred popup that an outside tap can't close. Polling starts even
        // when the bitmap is null.
        if (!StringUtils.isTrimEmpty(myCardQrCode.getContent())) {
            mBitmap = CodeUtils.createImage(myCardQrCode.getContent(), ConvertUtils.dp2px(167), ConvertUtils.dp2px(167), null);
            if (mBitmap != null) {
                qrcodePop = new QrcodePop(this, mBitmap);
                qrcodePop.setPopupGravity(Gravity.CENTER)
                        .setOutSideDismiss(false)
                        .showPopupWindow();
            }
            timeLoop();
        }
    }

    @Override
    public void SucceseToCommon(MyCardQueryBean myCardQueryBean) {
        // A verification result stops the poll and closes the popup, then opens the success page
        // for id and reloads this page so the new status shows.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (qrcodePop != null) {
            qrcodePop.dismiss();
        }
        Navigation.navigateToSucceseCommon(id);
        mPresenter.requestDate();
    }

    @Override
    public void ErrorToCommon() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (qrcodePop != null) {
            qrcodePop.dismiss();
        }
    }

    private void timeLoop() {
        // Disposing the old poll first means tapping the button again restarts one poll instead of
        // stacking two.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // interval(1000, 90000) ticks at 1 s, 91 s, 181 s and so on until disposed. The map turns
        // ticks 0, 1, 2 into 1, 2, 3, but the count is not used. Ticks are made on the io
        // scheduler and delivered on the main thread, so postQuery runs there.
        mDisposable = Observable.interval(DELAY, PERIOD, TimeUnit.MILLISECONDS)
                .map(aLong -> aLong + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    //调用接口，然后解析出来处理
                    mPresenter.postQuery(id);
                });
    }


    /**
     * 卡券说明列表
     */
    class CouponDetail_First_Adapter extends BaseQuickAdapter<String, BaseViewHolder> {


        /**
         * Binds each rule string to one chip.
         */
        public CouponDetail_First_Adapter() {
            super(R.layout.adapter_first_detail_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.flow_text, item);
        }
    }

    /**
     * A plain label and value pair for one order row.
     */
    class SecondBean {

        public SecondBean(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }

        private String title;
        private String desc;
    }

    /**
     * 第二层级
     */
    class CouponDetail_Second_Adapter extends BaseQuickAdapter<SecondBean, BaseViewHolder> {

        public CouponDetail_Second_Adapter() {
            super(R.layout.adapter_card__detail_second);
        }

        /**
         * Every row's value text is clickable, but the listener acts only on position 5, which is
         * also the only row coloured FA5C55.
         */
        @Override
        protected void convert(BaseViewHolder helper, SecondBean item) {
            helper.addOnClickListener(R.id.tv_detail);
            helper.setText(R.id.tv_text, item.title + "");
            helper.setText(R.id.tv_detail, item.desc + "");
            switch (helper.getAdapterPosition()) {
                case 5:
                    helper.setTextColor(R.id.tv_detail, getResources().getColor(R.color.FA5C55));
                    break;
            }

        }
    }

    /**
     * 商家电话、地址相关
     */
    class ThirdBean {

        /**
         * An icon resource and text for one shop contact row.
         */
        public ThirdBean(String desc, int resId) {
            this.desc = desc;
            this.resId = resId;
        }

        private String desc;
        private int resId;
    }

    class CouponDetail_Third_Adapter extends BaseQuickAdapter<ThirdBean, BaseViewHolder> {


        public CouponDetail_Third_Adapter() {
            super(R.layout.adapter_card__detail_third);
        }

        /**
         * Only the icon is registered as a click target, so taps on the row text reach no
         * listener.
         */
        @Override
        protected void convert(BaseViewHolder helper, ThirdBean item) {
            helper.addOnClickListener(R.id.iv_image);
            helper.setText(R.id.tv_text, item.desc);
            helper.setImageResource(R.id.iv_image, item.resId);
        }
    }
}
