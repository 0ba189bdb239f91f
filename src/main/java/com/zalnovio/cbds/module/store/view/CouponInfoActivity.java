/*
 * Shows one coupon's detail page for the id passed in the launching intent and lets the user share
 * or buy it. initView and initEvent run before the presenter answers, so each handler returns
 * early while couponInfo is still null. The details response fills the page, optionally starts a
 * flash-sale countdown, builds the spec (SKU) bottom sheet and asks for a mini-program QR code.
 * The QR response, or the fallback on a QR failure, builds the share sheet and poster dialog and
 * only then wires the share button. Buying fills the shared orderInfo from couponInfo, the
 * optional seckill record and the spec selection, then passes it as JSON to AffirmOrderActivity.
 */
package com.zalnovio.cbds.module.store.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.annotation.StatusBarTextColor;
import com.zalnovio.cbds.app.CBApp;
import com.zalnovio.cbds.base.BaseActivity;
import com.zalnovio.cbds.module.comm.PicasaViewerActivity;
import com.zalnovio.cbds.module.pay.bean.OrderInfo;
import com.zalnovio.cbds.module.pay.view.AffirmOrderActivity;
import com.zalnovio.cbds.module.store.adapter.StoreBannerAdapter;
import com.zalnovio.cbds.module.store.adapter.SupportAdapter;
import com.zalnovio.cbds.module.store.bean.Banner;
import com.zalnovio.cbds.module.store.bean.CouponInfo;
import com.zalnovio.cbds.module.store.bean.QRCodeRequest;
import com.zalnovio.cbds.module.store.bean.ShareEnableVo;
import com.zalnovio.cbds.module.store.bean.ShopCouponSeckillDto;
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl;
import com.zalnovio.cbds.module.xmap.view.GDNavigationActivity;
import com.zalnovio.cbds.ui.view.NumSelectorView;
import com.zalnovio.cbds.ui.view.ShopInfo;
import com.zalnovio.cbds.ui.view.ShoppingSelectView;
import com.zalnovio.cbds.ui.wedgit.MImageGetter;
import com.zalnovio.cbds.utils.GlideUtils;
import com.zalnovio.cbds.utils.comm.GlideHelp;
import com.zalnovio.cbds.utils.comm.Toast;
import com.zalnovio.cbds.utils.comm.UtilsStyle;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.youth.banner.indicator.CircleIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * The layout comes from this annotation instead of a setContentView call. Presenter responses come
 * back through onSuccess and onFailed, keyed by the request path or an error type.
 */
@LayoutResId(R.layout.activity_coupon_info)
@StatusBarTextColor(0)
public class CouponInfoActivity extends BaseActivity {

    /**
     * Together with ivQrcode, this is an image inside the hidden poster layout rlSearchRoot; both
     * are filled before that layout is turned into a bitmap.
     */
    private ImageView ivSharePic;
    private ImageView ivQrcode;

    private TextView tvCoupon;
    private TextView tvRawPrice;
    private TextView tvRealPrice;
    private TextView tvGoodsDesc;
    private TextView tvStoreName;
    private TextView tvStoreMobile;
    private TextView tvStoreLocation;
    private TextView tvComboInfo;
    private TextView tvNoticeInfo;
    private TextView tvNoticeRule;
    private TextView tvDesc;
    private TextView tvRebate;
    private TextView tvSoldOut;
    private TextView tvResidue;
    private TextView tvNowPrice;

    private LinearLayout llRouteLine;
    private LinearLayout llRouteOffline;
    private LinearLayout llRouteQR;
    private LinearLayout llSendWechat;
    private LinearLayout llCouponPhone;
    private LinearLayout llCouponStore;
    private TextView llOrders;
    private LinearLayout llMoneyRoot;

    private ImageView ivInfoBack;
    private ImageView ivInfoMore;
    private ImageView ivCallPhone;
    private ImageView ivLocation;
    private ImageView ivClose;

    private NestedScrollView nscRoot;

    private RecyclerView rlSupportItem;

    private com.youth.banner.Banner bnBanner;

    private RelativeLayout rlCopyDesc;
    private RelativeLayout llCommToolbarMore;
    private RelativeLayout llCommToolbarBack;
    private RelativeLayout rlCommToolbarRoot0;
    private RelativeLayout rlCommToolbarRoot1;

    private RelativeLayout rlToolbar;
    private TextView tvCommToolbarName;
    private TextView tvOrders;
    /**
     * Pixel distance over which the toolbar fades from transparent to opaque. initToolbar sets it,
     * and the scroll listener divides by it.
     */
    private int scrollHeight;
    private RelativeLayout rlSearchRoot;
    /**
     * Both dialogs are built only after the network responses arrive, so they stay null until
     * then; the click handlers that show them are guarded by that order.
     */
    private BottomSheetDialog skuDialog;
    private BottomSheetDialog shareDialog;
    /**
     * The spec selector inside the SKU dialog, assigned in initSKUDialog; it is unrelated to the
     * local variables named view.
     */
    private ShoppingSelectView view;

    /**
     * The next five fields hold the spec selection that the SKU listeners write and the confirm
     * button reads; they are shared state between those listeners.
     */
    private String name;
    private int dataId;
    private String code;
    /**
     * Zero means no spec has been selected yet; both the price display and the confirm button test
     * for exactly 0F.
     */
    private float payAmount;
    private int rate = 1;    //选择数量，默认为1
    /**
     * One instance is reused for every order attempt, and each attempt overwrites the fields it
     * needs before serializing it.
     */
    OrderInfo orderInfo = new OrderInfo();
    private List<CouponInfo.SkuInfoBean.DataBean> dataBeans;

    /**
     * Built by initBanner and read again by the banner click listener to open the full image
     * viewer.
     */
    private ArrayList<Banner> banners;

    private TextView tvStatus;

    private TextView tvShare;
    private StorePresenterImpl presenter;
    /**
     * Poster bitmaps. The list returned by getSelectBitmaps is filled later by image-load
     * callbacks, so it stays empty until both images have loaded.
     */
    List<Bitmap> bitmaps;
    /**
     * Null until the details response arrives; nearly every handler checks it or runs only after
     * it is set.
     */
    private CouponInfo couponInfo;

    private TextView tvContent;
    private TextView tvTypeName;

    private RelativeLayout rlSecKillRoot;
    private TextView tvCircleShareDivide;
    private TextView tvSecKillNum;
    private TextView tvSecKillResidue;
    private TextView tvSecKillMoney;
    private TextView tvRawMoney;
    private TextView tvSecKillType;
    private TextView tvHour;
    private TextView tvMin;
    private TextView tvSecond;


    /**
     * Set only when the details response has isExist false and the coupon is a flash-sale coupon;
     * a non-null value switches ordering to the seckill price.
     */
    private ShopCouponSeckillDto shopCouponSeckillDto;

    /**
     * Holds the most recent countdown; countDown replaces it, including when the warm-up chains
     * into the running phase, so onDestroy cancels the timer that is currently active.
     */
    private CountDownTimer timer;


    /**
     * Views must be found before the toolbar is measured and the listeners are bound; data is
     * requested in between, but its response is handled later through onSuccess.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initData();
        initEvent();
    }


    /**
     * Needs couponInfo to be non-null, and onSuccess calls it only after assigning it. Each call
     * builds a fresh dialog that replaces skuDialog.
     */
    private void initSKUDialog() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.dialog_sku, null, false);
        this.view = view.findViewById(R.id.v);

        ImageView ivIcon = view.findViewById(R.id.ivIcon);
        ImageView ivClose = view.findViewById(R.id.ivClose);

        TextView tvPayAmount = view.findViewById(R.id.tvPayAmount);
        TextView tvStock = view.findViewById(R.id.tvStock);
        TextView tvDivideAmount = view.findViewById(R.id.tvDivideAmount);
        TextView tvLimited = view.findViewById(R.id.tvLimited);
        TextView tvOk = view.findViewById(R.id.tvOk);

        NumSelectorView nsvNum = view.findViewById(R.id.nsvView);
        TextView tvSelected = view.findViewById(R.id.tvSelected);

        // Loads the coupon icon into the sheet header; tapping it opens the full image viewer on
        // this single picture.
        GlideUtils.defaultBanner(getApplicationContext(), ivIcon, couponInfo.getIcon());

        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> strings = new ArrayList<>();
                Intent intent = new Intent(CouponInfoActivity.this, PicasaViewerActivity.class);
                strings.add(couponInfo.getIcon());
                // The viewer's starting page is passed through a global field, not an extra; 0
                // selects the only image in the list.
                CBApp.getContext().pageSelectedPosition = 0;
                intent.putExtra("SIZE", strings.size());
                intent.putStringArrayListExtra("IMGS", strings);
                startActivity(intent);
            }
        });

        tvPayAmount.setText(couponInfo.getPayAmount() + "");
        tvStock.setText("库存" + couponInfo.getSurplus() + "件");
        tvDivideAmount.setText(couponInfo.getDivideAmount() + "");

        // A limit of 0 means "no limit", but the selector is still capped at 5. Otherwise the cap
        // equals the limit: a limit of 3 allows 1 to 3.
        if (couponInfo.getLimited() == 0) {
            tvLimited.setText("(不限购)");
            nsvNum.setMax(5);
        } else {
            tvLimited.setText("(每人限购" + couponInfo.getLimited() + "份)");
            nsvNum.setMax(couponInfo.getLimited());
        }

        // Fires when a spec combination is picked. An out-of-stock choice only shows a toast and
        // returns, so the previous selection fields stay as they were.
        this.view.setOnSelectedListener(selected -> {
            ShopInfo shopInfo = this.view.getShopInfo();

            if (!shopInfo.isStatus()) {
                Toast.show("暂无库存");
                return;
            }

            code = shopInfo.getCode();
            dataId = shopInfo.getDataId();
            name = shopInfo.getName();
            payAmount = shopInfo.getPayAmount();
            dataBeans = shopInfo.getDataBeans();
            tvStock.setText("库存" + shopInfo.getSurplus() + "件");
            tvSelected.setText("已选择 : " + shopInfo.getName());
            // Shows the chosen spec's price. If that price is 0, it falls back to the coupon-level
            // spec price or the plain pay amount.
            if (payAmount != 0F) {
                tvPayAmount.setText(payAmount + "");
            } else {
                if (couponInfo.getIsSpecs() == 1) {
                    tvPayAmount.setText(couponInfo.getSpecsPrice() + "");
                } else {
                    tvPayAmount.setText(couponInfo.getPayAmount() + "");
                }
            }


        });

        // Only spec coupons give their data to the selector. For other coupons the selection
        // listener never fires, and payAmount stays 0.
        if (couponInfo.getIsSpecs() == 1) {
            this.view.setData(couponInfo);
        }

        // Only stores the quantity; the price label keeps showing the unit price, and the
        // multiplication happens when the order is built.
        nsvNum.setOnNumClickListener(rate -> {
            this.rate = rate;
            if (payAmount != 0F) {
                tvPayAmount.setText(payAmount + "");
            } else {
                if (couponInfo.getIsSpecs() == 1) {
                    tvPayAmount.setText(couponInfo.getSpecsPrice() + "");
                } else {
                    tvPayAmount.setText(couponInfo.getPayAmount() + "");
                }
            }
        });

        // Refuses to continue until a priced spec is selected, then builds the order only for spec
        // coupons.
        tvOk.setOnClickListener(v -> {
            if (payAmount == 0F) {
                Toast.show("确认规格参数及库存");
                return;
            }

            if (couponInfo == null || couponInfo.getIsSpecs() != 1) {
                return;
            }

            orderInfo.setIcon(couponInfo.getIcon());
            orderInfo.setId(couponInfo.getId());
            orderInfo.setSpecification(true);

            // The seckill price arrives as a string. If it fails to parse, the order falls back to
            // the selected spec price without the seckill flag. For example, "9.90" with rate 2
            // gives a raw price of 9.9 and a total of 19.8.
            if (shopCouponSeckillDto != null) {
                try {
                    orderInfo.setRawPrice(Float.parseFloat(shopCouponSeckillDto.getPayAmount()));
                    orderInfo.setPrice(Float.parseFloat(shopCouponSeckillDto.getPayAmount()) * rate);
                    orderInfo.setSecKill(true);
                    orderInfo.setSeckillId(shopCouponSeckillDto.getId());
                } catch (Exception e) {
                    orderInfo.setRawPrice(payAmount);
                    orderInfo.setPrice(payAmount * rate);
                    orderInfo.setSecKill(false);
                    e.printStackTrace();
                }

            } else {
                orderInfo.setRawPrice(payAmount);
                orderInfo.setPrice(payAmount * rate);
                orderInfo.setSecKill(false);
            }

            orderInfo.setRules(couponInfo.getRules());
            // Assumes the shop and location objects are present; a missing one would throw here,
            // inside the click handler.
            orderInfo.setShopId(couponInfo.getShop().getId());
            orderInfo.setShopLat(couponInfo.getLocation().getLat());
            orderInfo.setShopLng(couponInfo.getLocation().getLng());
            orderInfo.setTitle(couponInfo.getTitle());
            // Both the quantity and the rate come from the same selector, so the number sent here
            // matches the multiplier used for the price above.
            orderInfo.setNumber(nsvNum.getNum());
            orderInfo.setCode(code);
            orderInfo.setDataId(dataId);
            orderInfo.setName(name);
            orderInfo.setDataBeans(dataBeans);
            orderInfo.setIsOnlineSales(couponInfo.getIsOnlineSales());
            orderInfo.setIsTicket(couponInfo.getIsTicket());

            // Launches confirmation only when the coupon has a rules list. The whole order travels
            // as a fastjson string under ACTION_AFFIRM_ORDER.
            if (orderInfo.getRules() != null) {
                Intent intent = new Intent(CouponInfoActivity.this, AffirmOrderActivity.class);
                intent.putExtra("ACTION_AFFIRM_ORDER", JSON.toJSONString(orderInfo));
                startActivity(intent);
            }
        });

        skuDialog = new BottomSheetDialog(this);
        skuDialog.setContentView(view);

        ivClose.setOnClickListener(v -> skuDialog.dismiss());
    }

    /**
     * Builds the share bottom sheet and the poster dialog; url is the QR image address and is used
     * later for poster generation. It reads couponInfo, so it only runs after the details
     * response.
     */
    private void initSearchDialog(final String url) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null, false);

        // Reassigns activity fields to views inside the freshly inflated share sheet, so later
        // references point to the sheet built most recently.
        llSendWechat = view.findViewById(R.id.llSendWechat);
        LinearLayout llCreatePoster = view.findViewById(R.id.llCreatePoster);

        tvDesc = view.findViewById(R.id.tvDesc);
        rlCopyDesc = view.findViewById(R.id.rlCopyDesc);
        ivClose = view.findViewById(R.id.ivClose);

        shareDialog = new BottomSheetDialog(CouponInfoActivity.this);
        shareDialog.setContentView(view);

        @SuppressLint("InflateParams") View viewPoster = LayoutInflater.from(this).inflate(R.layout.dialog_poster, null, false);

        ImageView ivImage = viewPoster.findViewById(R.id.ivImage);
        TextView tvShareWX = viewPoster.findViewById(R.id.tvShareWX);
        TextView tvSaveLocal = viewPoster.findViewById(R.id.tvSaveLocal);
        TextView tvCancel = viewPoster.findViewById(R.id.tvCancel);

        // The poster dialog is created here but shown only when the user asks to create a poster.
        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(viewPoster).create();

        rlCopyDesc.setOnClickListener(v -> {
            copyText(tvDesc.getText().toString(), "文案复制成功");
        });

        // The share runs on a new thread, and the failure toast is posted back to the UI thread. A
        // null ShareEnableVo means the server gave no mini-program share data.
        llSendWechat.setOnClickListener(v -> new Thread(() -> {

            if (couponInfo.getShareEnableVo() != null) {
                ShareEnableVo shareEnableVo = couponInfo.getShareEnableVo();
                shareWX(CouponInfoActivity.this, shareEnableVo.getLink(), shareEnableVo.getTitle(), "", shareEnableVo.getImg(), shareEnableVo.getPath());
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.show("获取小程序连接失败");
                    }
                });
            }
        }).start());

        // The same mini-program share as the share-sheet button, started from inside the poster
        // dialog.
        tvShareWX.setOnClickListener(v -> new Thread(() -> {
            if (couponInfo.getShareEnableVo() != null) {
                ShareEnableVo shareEnableVo = couponInfo.getShareEnableVo();
                shareWX(CouponInfoActivity.this, shareEnableVo.getLink(), shareEnableVo.getTitle(), "", shareEnableVo.getImg(), shareEnableVo.getPath());
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.show("获取小程序连接失败");
                    }
                });
            }
        }).start());

        tvSaveLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bitmaps is null when the QR url was empty and empty while the images are still
                // loading; both cases ask the user to retry.
                if (bitmaps == null || bitmaps.size() == 0) {
                    Toast.show("图片创建中，请稍等重试 ...");
                    return;
                }
                Bitmap bitmap = bitmaps.get(0);
                new Thread(() -> {
                    // insertImage returns null when saving fails; in that case no toast is shown
                    // and the method returns silently.
                    if (MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null) == null) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showLong("海报已保存至本地");
                        }
                    });
                }).start();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


        // Poster price labels follow the same rule as the page: spec coupons hide the crossed-out
        // original price and show the spec price.
        if (couponInfo.getIsSpecs() == 1) {
            tvCoupon.setVisibility(View.GONE);
            tvNowPrice.setText("抢购价：¥" + couponInfo.getSpecsPrice());
        } else {
            tvCoupon.setVisibility(View.VISIBLE);
            tvNowPrice.setText("抢购价：¥" + couponInfo.getPayAmount());
            tvCoupon.setText("￥" + couponInfo.getTradeAmount());
        }

        //关闭sheet
        ivClose.setOnClickListener(v -> {
            if (shareDialog.isShowing()) {
                shareDialog.dismiss();
            }
        });

        //生成图片
        llCreatePoster.setOnClickListener(v -> {
            // Each tap regenerates the poster and replaces bitmaps with a new list that starts
            // empty.
            alertDialog.show();
            bitmaps = getSelectBitmaps(ivImage, url);
        });

        tvDesc.setText(couponInfo.getTitle());

        // Tapping the caption copies it, just like the copy row above.
        tvDesc.setOnClickListener(v -> {
            String text = tvDesc.getText().toString();
            copyText(text, "文案已复制");
        });


    }

    /**
     * Sends a mini-program card to the WEIXIN platform. An empty thumbnail url falls back to an
     * image built from resource id 0. The path chooses the page the card opens, and the empty
     * callbacks mean the share result is ignored.
     */
    private void shareWX(Activity activity, String url, String title, String desc, String thumbImg, String path) {
        ShareAction shareAction = new ShareAction(activity);
        UMMin umMin = new UMMin(url);
        UMImage thumb = TextUtils.isEmpty(thumbImg) ? new UMImage(activity, 0) : new UMImage(activity, thumbImg);
        //缩略图
        umMin.setThumb(thumb);
        umMin.setTitle(title);
        umMin.setDescription(desc);
        umMin.setPath(path);
        umMin.setUserName("MINI_PROGRAM_USER_NAME");
        shareAction.withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        }).share();

    }

    /**
     * 异步加载二维码和图标后生成海报bitmap
     *
     * @param imageView 显示海报的控件
     * @param url       二维码地址
     */
    private List<Bitmap> getSelectBitmaps(ImageView imageView, String url) {

        // Returned at once and filled later by the nested callbacks, so callers must treat an
        // empty list as "not ready".
        List<Bitmap> bitmapList = new ArrayList<>();

        // An empty QR url returns null rather than a list, which the save handler also checks for.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showLong("海报生成失败");
            return null;
        }

        showDialog("正在创建海报");
        GlideHelp glideHelp = new GlideHelp();

        // Loads the QR image first and the icon second. The snapshot of rlSearchRoot is taken only
        // inside the inner callback, so the poster always includes both images.
        glideHelp.asBitMap(this, url, bitmap -> {
            ivQrcode.setImageBitmap(bitmap);
            glideHelp.asBitMap(CouponInfoActivity.this, couponInfo.getIcon(), bitmap1 -> {
                ivSharePic.setImageBitmap(bitmap1);
                dismissDialog();
                Bitmap bitmap2 = ImageUtils.view2Bitmap(rlSearchRoot);
                bitmapList.add(bitmap2);
                imageView.setImageBitmap(bitmapList.get(0));
            });
        });
        return bitmapList;
    }


    /**
     * Binds the page listeners. Each one checks couponInfo or relies on views that findViews has
     * already filled.
     */
    private void initEvent() {
        tvOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before the details response are ignored.
                if (couponInfo == null)
                    return;
                // Spec coupons go through the SKU dialog to choose a spec and quantity. Other
                // coupons order straight away with no quantity step.
                if (couponInfo.getIsSpecs() == 1) {
                    if (!skuDialog.isShowing()) {
                        skuDialog.show();
                    }
                } else {
                    orderInfo.setIcon(couponInfo.getIcon());
                    orderInfo.setId(couponInfo.getId());
                    orderInfo.setSpecification(false);
                    // The raw price and the total are the same here, because this path has no
                    // quantity multiplier. A seckill price that fails to parse falls back to the
                    // coupon's pay amount.
                    if (shopCouponSeckillDto != null) {
                        try {
                            orderInfo.setRawPrice(Float.parseFloat(shopCouponSeckillDto.getPayAmount()));
                            orderInfo.setPrice(Float.parseFloat(shopCouponSeckillDto.getPayAmount()));
                            orderInfo.setSecKill(true);
                            orderInfo.setSeckillId(shopCouponSeckillDto.getId());
                        } catch (Exception e) {
                            orderInfo.setRawPrice(couponInfo.getPayAmount());
                            orderInfo.setPrice(couponInfo.getPayAmount());
                            orderInfo.setSecKill(false);
                            e.printStackTrace();
                        }
                    } else {
                        orderInfo.setRawPrice(couponInfo.getPayAmount());
                        orderInfo.setPrice(couponInfo.getPayAmount());
                        orderInfo.setSecKill(false);
                    }
                    orderInfo.setRules(couponInfo.getRules());
                    orderInfo.setShopId(couponInfo.getShop().getId());
                    orderInfo.setShopLat(couponInfo.getLocation().getLat());
                    orderInfo.setShopLng(couponInfo.getLocation().getLng());
                    orderInfo.setTitle(couponInfo.getTitle());
                    orderInfo.setIsOnlineSales(couponInfo.getIsOnlineSales());
                    orderInfo.setIsTicket(couponInfo.getIsTicket());
                    // Closes a leftover SKU sheet before leaving, in case one was open.
                    if (skuDialog != null) {
                        skuDialog.dismiss();
                    }
                    Intent intent = new Intent(CouponInfoActivity.this, AffirmOrderActivity.class);
                    intent.putExtra("ACTION_AFFIRM_ORDER", JSON.toJSONString(orderInfo));
                    startActivity(intent);

                }
            }
        });


        ivCallPhone.setOnClickListener(v -> {
            if (couponInfo != null) {
                callPhone(couponInfo.getShop().getTelephone());
            }
        });

        llCouponStore.setOnClickListener(v -> {
            if (couponInfo != null) {
                Intent intent = new Intent(this, StoreInfoActivity.class);
                intent.putExtra("ACTION_STORE_INFO_ID", couponInfo.getShop().getId());
                startActivity(intent);
            }
        });


        // A latitude or longitude of 0 is treated as unknown, and navigation is skipped.
        ivLocation.setOnClickListener(v -> {

            if (couponInfo != null && couponInfo.getLocation() != null) {

                CouponInfo.LocationBean location = couponInfo.getLocation();
                if (location.getLat() == 0 || location.getLat() == 0 || location.getLat() == 0 || location.getLng() == 0) {
                    return;
                }

                Intent intent = new Intent(this, GDNavigationActivity.class);
                intent.putExtra("ACTION_NAVIGATION_LAT", location.getLat());
                intent.putExtra("ACTION_NAVIGATION_LNG", location.getLng());
                intent.putExtra("ACTION_NAVIGATION_ADDRESS", couponInfo.getShop().getAddress());
                startActivity(intent);
            }
        });

        llCommToolbarBack.setOnClickListener(v -> onBackPressed());

        llCouponPhone.setOnClickListener(v -> {
            if (couponInfo != null) {
                callPhone(couponInfo.getShop().getTelephone());

            }
        });


        // Sets toolbar alpha to the clamped scroll offset divided by scrollHeight. With
        // scrollHeight 300, scrollY 150 gives 0.5; at 300 or more it is 1.0 and the icons switch
        // to the opaque-toolbar set.
        nscRoot.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Overscroll can report a negative scrollY; clamping keeps the alpha between 0 and
                // 1.
                int temp = Math.max(scrollY, 0);
                temp = Math.min(temp, scrollHeight);
                float percent = temp / (float) scrollHeight;
                rlToolbar.setAlpha(percent);
                if (percent == 1.0f) {
                    ivInfoBack.setImageResource(R.mipmap.ic_store_back);
                    ivInfoMore.setImageResource(R.mipmap.ic_store_more);
                } else {
                    ivInfoBack.setImageResource(R.mipmap.ic_info_back);
                    ivInfoMore.setImageResource(R.mipmap.ic_info_more);
                }
            }
        });

    }

    /**
     * A missing extra requests coupon id 0. The presenter is tagged with this class name.
     */
    private void initData() {

        long couponId = getIntent().getLongExtra("ACTION_COUPON_INFO", 0);
        presenter = new StorePresenterImpl(this, getClass().getName());
        presenter.getCouponInfo(couponId);
    }

    @Override
    public void onSuccess(String url, String tip, boolean isExist, Object data) {
        super.onSuccess(url, tip, isExist, data);
        switch (url) {
            case "caibin/shop/coupon/{id}/details":
                couponInfo = (CouponInfo) data;
                setInfoData(couponInfo, isExist);
                initSKUDialog();
                createQR();
                break;
            // data here is the QR image address as a string.
            case "caibin/caibingo/qrcode":
                searchDialog((String) data);
                break;
        }
    }

    /**
     * The share button gets its listener only here, so before a QR result or fallback arrives,
     * tapping share does nothing.
     */
    private void searchDialog(String url) {
        initSearchDialog(url);
        tvShare.setOnClickListener(v -> {
            if (!shareDialog.isShowing()) {
                shareDialog.show();
            }
        });
    }

    @Override
    public void onFailed(int type, String msg) {
        switch (type) {
            case 1:
                if (msg.contains("二维码生成失败"))
                    searchDialog("https://upload.example/uploadFile");
                break;
        }
    }

    /**
     * The scene joins the coupon id and the cached user id with a comma, for example coupon 123
     * and user 45 give "123,45". It requires a cached user.
     */
    private void createQR() {
        QRCodeRequest request = new QRCodeRequest();
        request.setPage("pages/mall/details");
        request.setScene(couponInfo.getId() + "," + UserCacheUtil.getUserInfo().getId());
        request.setWidth(200);
        presenter.getQRCode(request);
    }

    /**
     * When isExist is true, seckill setup is skipped, so shopCouponSeckillDto stays null and both
     * order paths use the normal price.
     */
    private void setInfoData(CouponInfo data, boolean isExist) {

        initBanner(data);

        initSupport(data);

        initImages(data);

        initTextInfo(data);

        if (!isExist) initSecKill(data);

        // Setting the flags replaces every existing paint flag with anti-alias plus
        // strike-through, which gives the crossed-out original price.
        tvRawPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        if (data.getIsSpecs() == 1) {
            tvRawPrice.setVisibility(View.GONE);
            tvRealPrice.setText("" + data.getSpecsPrice());
        } else {
            tvRawPrice.setVisibility(View.VISIBLE);
            tvRealPrice.setText("" + data.getPayAmount());
            tvRawPrice.setText("￥" + data.getTradeAmount());
        }
        tvRebate.setText("" + data.getRefundAmount());
        tvSoldOut.setText("已售" + data.getSell());
        tvResidue.setText("剩余" + data.getSurplus());


        tvStoreName.setText(data.getShop().getName());
        tvStoreMobile.setText("门店电话：" + data.getShop().getTelephone());
        tvStoreLocation.setText("门店地址：" + data.getShop().getAddress());


        if (data.getType() == 0) {
            tvTypeName.setText("抵用券");
        } else {
            tvTypeName.setText("套餐券");
        }

        // Status 1 is the only state that shows share and buy. Every other status hides them and
        // shows a label that goes back when tapped; a status not listed leaves the label text as
        // it was.
        if (data.getStatus() != 1) {
            tvStatus.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.GONE);
            tvOrders.setVisibility(View.GONE);
            tvStatus.setOnClickListener(v -> onBackPressed());
            switch (data.getStatus()) {
                case 0:
                    tvStatus.setText("待上架");
                    break;
                case 2:
                    tvStatus.setText("已下架");
                    break;
                case 3:
                    tvStatus.setText("已过期");
                    break;
                case 4:
                    tvStatus.setText("在审中");
                    break;
                case 5:
                    tvStatus.setText("驳回");
                    break;
            }
        } else {
            tvStatus.setVisibility(View.GONE);
            tvShare.setVisibility(View.VISIBLE);
            tvOrders.setVisibility(View.VISIBLE);
        }

        // Each detail line gets its own trailing newline, so three items become three lines plus a
        // final break. getDetail and getNote must be non-null.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < data.getDetail().size(); i++) {
            stringBuffer.append(data.getDetail().get(i));
            stringBuffer.append("\n");

        }
        tvComboInfo.setText(stringBuffer);
        tvNoticeInfo.setText(data.getExpiryDate());

        StringBuffer noteInfo = new StringBuffer();
        for (int i = 0; i < data.getNote().size(); i++) {
            noteInfo.append(data.getNote().get(i));
            noteInfo.append("\n");
        }
        tvNoticeRule.setText(noteInfo);
    }

    /**
     * Switches the price area between the flash-sale block and the normal price row, and starts
     * the matching countdown.
     */
    private void initSecKill(CouponInfo data) {
        if (data.isSecondKillCoupon()) {
            rlSecKillRoot.setVisibility(View.VISIBLE);
            llMoneyRoot.setVisibility(View.GONE);

            shopCouponSeckillDto = data.getShopCouponSeckillDto();

            if (shopCouponSeckillDto != null) {
                // Sold count is quota minus surplus: a quota of 100 with 30 left shows "已秒杀 70".
                tvSecKillNum.setText("已秒杀 " + (shopCouponSeckillDto.getQuota() - shopCouponSeckillDto.getSurplus()));
                tvSecKillResidue.setText("剩余 " + shopCouponSeckillDto.getSurplus());
                tvSecKillMoney.setText(shopCouponSeckillDto.getPayAmount());

                tvSoldOut.setVisibility(View.GONE);
                tvResidue.setVisibility(View.GONE);
                tvRawMoney.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

                // The estimated rebate text is only set when present, but the view is shown either
                // way, keeping any earlier text.
                if (!TextUtils.isEmpty(data.getCircleShareDivide())) {
                    tvCircleShareDivide.setText("预估返:" + data.getCircleShareDivide());
                }
                tvCircleShareDivide.setVisibility(View.VISIBLE);

                if (data.getIsSpecs() == 1) {
                    tvRawMoney.setText("￥" + data.getSpecsPrice());
                } else {
                    tvRawMoney.setText("￥" + data.getTradeAmount());
                }


                // A negative remainTime means the sale has started, so it counts finishTime as the
                // running phase (type 1). Otherwise it counts remainTime as the warm-up (type 2).
                if (shopCouponSeckillDto.getRemainTime() < 0) {
                    //结束
                    countDown(shopCouponSeckillDto.getFinishTime(), 1);
                } else {
                    //预热
                    countDown(shopCouponSeckillDto.getRemainTime(), 2);
                }
            }

        } else {
            rlSecKillRoot.setVisibility(View.GONE);
            llMoneyRoot.setVisibility(View.VISIBLE);
            tvCircleShareDivide.setVisibility(View.GONE);
            tvSoldOut.setVisibility(View.VISIBLE);
            tvResidue.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The prefix is painted transparent, so it keeps its width but stays invisible, leaving blank
     * space at the start of the title line.
     */
    private void initTextInfo(CouponInfo data) {
        String s = "套餐券" + data.getTitle();
        SpannableStringBuilder style = new SpannableStringBuilder(s);
        style.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, "套餐券".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvGoodsDesc.setText(style);
    }

    /**
     * Renders the HTML graphic details, with the display size passed in for sizing inline images.
     * Nothing is set when the HTML is empty.
     */
    private void initImages(CouponInfo data) {
        if (!TextUtils.isEmpty(data.getGraphicDetails())) {
            Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
            MImageGetter imageGetter = new MImageGetter(tvContent, this, defaultDisplay.getWidth(), defaultDisplay.getHeight());
            tvContent.setText(Html.fromHtml(data.getGraphicDetails(), imageGetter, null));
        }
    }

    /**
     * Shows the rules list as a three-column grid.
     */
    private void initSupport(CouponInfo data) {
        List<String> urls = data.getRules();
        SupportAdapter adapter = new SupportAdapter();
        adapter.updateData(urls);
        rlSupportItem.setLayoutManager(new GridLayoutManager(getApplication(), 3));
        rlSupportItem.setAdapter(adapter);
    }

    /**
     * Falls back to the coupon icon when there is no rotation chart, so the banner always has at
     * least one image.
     */
    private void initBanner(CouponInfo data) {
        banners = new ArrayList<>();
        if (data.getRotationChart().size() > 0) {
            for (int i = 0; i < data.getRotationChart().size(); i++) {
                Banner banner = new Banner();
                banner.setId("" + data.getId());
                banner.setType(CouponInfo.class.getName());
                banner.setImg(data.getRotationChart().get(i));
                banners.add(banner);
            }
        } else {
            Banner banner = new Banner();
            banner.setId("" + data.getId());
            banner.setType(CouponInfo.class.getName());
            banner.setImg(data.getIcon());
            banners.add(banner);
        }


        StoreBannerAdapter adapter = new StoreBannerAdapter(banners);
        bnBanner.setAdapter(adapter);
        bnBanner.setIndicator(new CircleIndicator(this)).start();
        bnBanner.setIndicatorSelectedColorRes(R.color.colorAccent);
        bnBanner.setIndicatorNormalColorRes(R.color.white);

        // Opens the viewer on every banner image, starting at the tapped position passed through
        // the global field.
        bnBanner.setOnBannerListener((object, position) -> {
            if (banners == null) {
                return;
            }

            ArrayList<String> urls = new ArrayList<>();
            Intent intent = new Intent(this, PicasaViewerActivity.class);
            for (int i = 0; i < banners.size(); i++) {
                urls.add(banners.get(i).getImg());
            }
            CBApp.getContext().pageSelectedPosition = position;
            intent.putExtra("SIZE", banners.size());
            intent.putStringArrayListExtra("IMGS", urls);
            startActivity(intent);
        });
    }

    /**
     * Shows the loading dialog before any data request is made.
     */
    private void initView() {
        showDialog();
        findViews();
        initToolbar();
    }

    /**
     * banner和toolbar的高度及内边距加上状态栏高度
     */
    private void initToolbar() {

        // The status bar is made transparent below, so the banner, the toolbar and the second
        // toolbar grow by its height and push their content down by the same amount.
        int statusBarHeight = ScreenUtils.getStatusBarHeight();

        bnBanner.measure(0, 0);
        rlToolbar.measure(0, 0);

        //heightBanner加上状态栏高度
        ViewGroup.LayoutParams layoutParams0 = bnBanner.getLayoutParams();
        // This arithmetic assumes the layout gives these views fixed pixel heights. Adding to a
        // wrap or match constant would produce a meaningless value.
        layoutParams0.height = layoutParams0.height + statusBarHeight;

        //heightToolbar加上状态栏高度
        ViewGroup.LayoutParams layoutParams1 = rlToolbar.getLayoutParams();
        layoutParams1.height = layoutParams1.height + statusBarHeight;

        //rlCommToolbarRoot1高度加上状态栏高度
        ViewGroup.LayoutParams layoutParams2 = rlCommToolbarRoot1.getLayoutParams();
        layoutParams2.height = layoutParams2.height + statusBarHeight;

        rlToolbar.setPadding(rlToolbar.getPaddingLeft(),
                rlToolbar.getPaddingTop() + statusBarHeight,
                rlToolbar.getPaddingRight(),
                rlToolbar.getPaddingBottom());

        rlCommToolbarRoot1.setPadding(rlCommToolbarRoot1.getPaddingLeft(),
                rlCommToolbarRoot1.getPaddingTop() + statusBarHeight,
                rlCommToolbarRoot1.getPaddingRight(),
                rlCommToolbarRoot1.getPaddingBottom());


        //banner与toolbar的高度差作为透明度滑动的界限
        scrollHeight = layoutParams0.height - layoutParams1.height;

        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        UtilsStyle.statusBarLightMode(this);
    }

    private void findViews() {
        nscRoot = findViewById(R.id.nscRoot);
        bnBanner = findViewById(R.id.bnBanner);
        tvRealPrice = findViewById(R.id.tvRealPrice);
        tvRawPrice = findViewById(R.id.tvRawPrice);
        tvRebate = findViewById(R.id.tvRebate);
        tvSoldOut = findViewById(R.id.tvSoldOut);
        tvResidue = findViewById(R.id.tvResidue);
        tvGoodsDesc = findViewById(R.id.tvGoodsDesc);
        tvStoreName = findViewById(R.id.tvStoreName);
        tvStoreMobile = findViewById(R.id.tvStoreMobile);
        rlSupportItem = findViewById(R.id.rlSupportItem);
        tvStoreLocation = findViewById(R.id.tvStoreLocation);
        llRouteLine = findViewById(R.id.llRouteLine);
        llRouteOffline = findViewById(R.id.llRouteOffline);
        llRouteQR = findViewById(R.id.llRouteQR);
        tvComboInfo = findViewById(R.id.tvComboInfo);
        tvNoticeInfo = findViewById(R.id.tvNoticeInfo);
        tvNoticeRule = findViewById(R.id.tvNoticeRule);

        llCouponPhone = findViewById(R.id.llCouponPhone);
        llCouponStore = findViewById(R.id.llCouponStore);
        // llOrders and tvOrders both resolve to the same view id, so they are the same view.
        llOrders = findViewById(R.id.tvOrders);
        tvShare = findViewById(R.id.tvShare);
        ivCallPhone = findViewById(R.id.ivCallPhone);

        rlToolbar = findViewById(R.id.rlCommToolbarRoot);
        tvCommToolbarName = findViewById(R.id.tvCommToolbarName);

        ivInfoBack = findViewById(R.id.ivInfoBack);
        ivInfoMore = findViewById(R.id.ivInfoMore);

        llCommToolbarMore = findViewById(R.id.rlCommToolbarMore);
        llCommToolbarBack = findViewById(R.id.rlCommToolbarBack);

        rlCommToolbarRoot0 = findViewById(R.id.rlCommToolbarRoot0);
        rlCommToolbarRoot1 = findViewById(R.id.rlCommToolbarRoot1);


        tvOrders = findViewById(R.id.tvOrders);
        ivLocation = findViewById(R.id.ivLocation);
        tvStatus = findViewById(R.id.tvStatus);


        // rlSearchRoot is the off-screen poster layout that getSelectBitmaps turns into a bitmap.
        rlSearchRoot = findViewById(R.id.rl_share_generate_image);
        ivSharePic = findViewById(R.id.iv_share_pic);
        rlSearchRoot = findViewById(R.id.rl_share_generate_image);
        ivQrcode = findViewById(R.id.iv_qrcode);
        tvNowPrice = findViewById(R.id.tv_now_price);
        tvCoupon = findViewById(R.id.tv_coupon);

        tvContent = findViewById(R.id.tvContent);

        tvTypeName = findViewById(R.id.tvTypeName);

        llMoneyRoot = findViewById(R.id.llMoneyRoot);
        tvSecKillNum = findViewById(R.id.tvSecKillNum);
        tvSecKillResidue = findViewById(R.id.tvSecKillResidue);
        rlSecKillRoot = findViewById(R.id.rlSecKillRoot);
        tvSecKillMoney = findViewById(R.id.tvSecKillMoney);
        tvRawMoney = findViewById(R.id.tvRawMoney);


        tvHour = findViewById(R.id.tvHour);
        tvMin = findViewById(R.id.tvMin);
        tvSecond = findViewById(R.id.tvSecond);
        tvSecKillType = findViewById(R.id.tvSecKillType);
        tvCircleShareDivide = findViewById(R.id.tvCircleShareDivide);


    }


    /**
     * Parses a timestamp with milliseconds and a numeric zone offset, then reformats it as
     * "yyyy-MM-dd HH:mm:ss" in GMT. Input that does not match throws a ParseException.
     */
    public String parseDate(String dateStr) throws Exception {

        SimpleDateFormat sdf_UTC = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        Date date = sdf_UTC.parse(dateStr);

        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //设置生成日期的时区规则
        TimeZone t = TimeZone.getTimeZone("GMT");
        sdformat.setTimeZone(t);
        return sdformat.format(date);
    }

    /**
     * type 1 counts down the running sale and type 2 the warm-up, ticking once a second and
     * writing zero-padded hours, minutes and seconds.
     */
    private void countDown(long time, int type) {

        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // The label is rewritten on every tick, so it reflects the phase even when this
                // timer was chained from the warm-up.
                if (type == 1)
                    //结束
                    tvSecKillType.setText("正在秒杀中");
                else
                    //预热
                    tvSecKillType.setText("预热时间倒计时");

                // Example: 3,725,000 ms gives 3725 s, which is 62 minutes, so hours 1, minutes 2,
                // seconds 5, shown as "01", "02", "05". Hours are not wrapped at 24.
                long mss = millisUntilFinished / 1000;
                long minutes = mss / 60;
                long hours = minutes / 60;
                long minutes1 = minutes % 60;
                long seconds = mss % 60;

                String str1 = hours < 10 ? "0" + hours : hours + "";
                String str2 = minutes1 < 10 ? "0" + minutes1 : minutes1 + "";
                String str3 = seconds < 10 ? "0" + seconds : seconds + "";

                tvHour.setText(str1);
                tvMin.setText(str2);
                tvSecond.setText(str3);

            }

            @Override
            public void onFinish() {

                // When the warm-up ends, the countdown chains into the running phase if finishTime
                // is over one second. Otherwise, and when the running phase ends, the flash-sale
                // block is hidden.
                if (type == 2) {
                    if (shopCouponSeckillDto != null) {
                        if (shopCouponSeckillDto.getFinishTime() > 1000) {
                            countDown(shopCouponSeckillDto.getFinishTime(), 1);
                        } else {
                            rlSecKillRoot.setVisibility(View.GONE);
                        }
                    } else {
                        rlSecKillRoot.setVisibility(View.GONE);
                    }
                } else
                    rlSecKillRoot.setVisibility(View.GONE);

            }
        };

        timer.start();

    }

    /**
     * Cancels the active countdown so that no ticks touch views after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
