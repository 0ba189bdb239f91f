/*
 * Shows one store item fetched by id: a picture carousel, a vertical image list, prices and coupon
 * terms, plus buttons that hand the user off to the matching store app or a web link to claim the
 * coupon. init first finds views, pads the toolbar for the status bar and builds the share
 * dialogs, then asks the presenter for details based on the type extra. onSuccess stores the
 * GoodsInfo that every click handler reads, so those handlers do nothing until it arrives. Sharing
 * either sends a mini-program card through the Umeng share API or builds a poster by snapshotting
 * a view group after an image loads.
 */
package com.zalnovio.cbds.module.store.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.app.CBApp;
import com.zalnovio.cbds.base.BaseActivity;
import com.zalnovio.cbds.module.comm.PicasaViewerActivity;
import com.zalnovio.cbds.module.store.adapter.ImageAdapter;
import com.zalnovio.cbds.module.store.adapter.StoreBannerAdapter;
import com.zalnovio.cbds.module.store.bean.Banner;
import com.zalnovio.cbds.module.store.bean.CouponInfo;
import com.zalnovio.cbds.module.store.bean.GoodsInfo;
import com.zalnovio.cbds.module.store.bean.ShareEnableVo;
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl;
import com.zalnovio.cbds.ui.dialog.DialogManager;
import com.zalnovio.cbds.utils.comm.GlideHelp;
import com.zalnovio.cbds.utils.comm.Toast;
import com.zalnovio.cbds.utils.comm.UtilsStyle;
import com.zalnovio.libs.util.QRCodeUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.youth.banner.indicator.CircleIndicator;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

@LayoutResId(R.layout.activity_goods_info)
public class GoodsInfoActivity extends BaseActivity {

    private com.youth.banner.Banner bnBanner;
    private TextView tvGoodsDesc;
    private TextView tvRealPrice;
    private TextView tvRawPrice;
    private TextView tvReturn;
    private TextView tvGoodsInfo;
    private TextView tvDesc;
    private TextView tvPurchased;
    private TextView tvCopyDesc;
    private ImageView ivGoodsIcon;
    private TextView tvGoodsType;
    private TextView tvStoreName;
    private RecyclerView rlImages;
    private RelativeLayout rlHome;
    private TextView tvShare;
    private TextView tvTypeName;
    /**
     * Null until onSuccess delivers the details response; the coupon, copy, share and poster
     * handlers all check it before use.
     */
    private GoodsInfo goodsInfo;
    /**
     * Item id read from the ACTION_GOODS_ID extra, with 0 when it is absent; also used in the
     * fallback deep links when a coupon URL is empty.
     */
    private long goodsId;
    /**
     * Store selector from the ACTION_JD_OR_PDD extra: 1 picks the first store's API and labels,
     * and any other value, including the default 0, picks the second.
     */
    private int type;
    // 轮播图
    private ArrayList<com.zalnovio.cbds.module.store.bean.Banner> banners;
    private RelativeLayout rlToolbar;
    private NestedScrollView nscRoot;
    private TextView tvCommToolbarName;
    private ImageView ivInfoBack;
    private ImageView ivInfoMore;
    private RelativeLayout llCommToolbarMore;
    private RelativeLayout llCommToolbarBack;
    private TextView tvCouponPrice;
    private TextView tvValidTime;
    private LinearLayout llCouponPhone;
    private TextView tvOrders;
    /**
     * Largest scroll distance, in pixels, over which the toolbar fades in; set in initToolbar as
     * the banner height minus the toolbar height.
     */
    private int scrollHeight;
    private RelativeLayout rlCommToolbarRoot0;
    private RelativeLayout rlCommToolbarRoot1;
    private LinearLayout llGet;
    /**
     * Bottom sheet built once in initSearchDialog and shown by the share button; initEvent depends
     * on it already existing.
     */
    private BottomSheetDialog shareDialog;
    private ImageView ivSharePic;
    private ImageView ivQrcode;
    private RelativeLayout rlSearchRoot;

    private LinearLayout llSendWechat, llCreatePoster;
    private ImageView ivClose;
    private RelativeLayout rlCopyDesc;
    /**
     * Poster snapshot list. It is null until the create-poster button is pressed and stays empty
     * until the image callback fills it; the save button checks for both cases.
     */
    private List<Bitmap> bitmaps;


    /**
     * The order matters. initView must run first because initData's response fills views,
     * including tvDesc from the share sheet, and initEvent attaches listeners to views and to the
     * dialog that initView creates.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        initView();

        initData();

        initEvent();
    }

    /**
     * Resolves a redirect without following it. It returns the Location header, or null when the
     * response has none, and returns the input url unchanged if the request throws. The result is
     * delivered on the main thread, with code passed through untouched.
     */
    private void redirectUrl(String code, String url, OnSuccessListener onSuccessListener) {
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                try {
                    // 不跟随重定向，读取Location头得到真实地址
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // With automatic redirects turned off, getHeaderField sends the request and
                    // returns the first response's headers, so the target address can be read
                    // without loading it.
                    conn.setInstanceFollowRedirects(false);
                    conn.setConnectTimeout(5000);
                    String redirectUrl = conn.getHeaderField("Location");
                    conn.disconnect();
                    return redirectUrl;
                } catch (Exception e) {
                    // 访问失败时返回原url
                    e.printStackTrace();
                    return url;
                }
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // onPostExecute runs on the main thread, which lets the callback call
                // startActivity directly.
                onSuccessListener.doLogic(code, result);
            }
        }.execute();
    }

    /**
     * Opens the second store's app from its coupon link. The link is resolved through redirectUrl,
     * and its scheme is then swapped for the app's custom scheme.
     */
    private void startPDD(String jdUrl) {
        redirectUrl("", jdUrl, new OnSuccessListener() {
            @Override
            public void doLogic(String code, String url) {
                // A null Location (no redirect) lands here, so the app is opened on a coupon
                // landing page built from goodsId rather than from the link.
                if (TextUtils.isEmpty(url)) {
                    String parse = "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=" + goodsId;
                    Toast.show("优惠券链接异常");
                    Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(parse));
                    startActivity(intent);
                } else {
                    Toast.show("开始启动拼多多APP，请稍后");
                    if (url.contains("https")) {
                        String parse1 = url.replace("https", "pinduoduo");
                        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(parse1));
                        startActivity(intent);
                    } else {
                        String parse = url.replace("http", "pinduoduo");
                        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(parse));
                        startActivity(intent);
                    }

                }

            }
        });
    }

    /**
     * Returns true only if PackageManager knows the package. getPackageInfo throws
     * NameNotFoundException for an absent package, which lands in the catch block.
     */
    public boolean checkHasInstalledApp(Context context, String pkgName) {
        PackageManager pManager = context.getPackageManager();
        boolean result = false;
        try {
            pManager.getPackageInfo(pkgName, 256);
            result = true;

        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Both the bottom bar and the price button claim the coupon, and the phone-coupon area simply
     * acts as back.
     */
    private void initEvent() {
        llGet.setOnClickListener(v -> {
            getCoupon();
        });
        tvOrders.setOnClickListener(v -> {
            getCoupon();
        });
        tvShare.setOnClickListener(v -> {
            shareDialog.show();
        });

        llCouponPhone.setOnClickListener(v -> {
            onBackPressed();
        });


        tvCopyDesc.setOnClickListener(v -> {
            if (goodsInfo != null) {
                copyText(goodsInfo.getGoodsDesc(), "已经复制了文案");
            }
        });

        // Fades the toolbar in as the page scrolls. Example with scrollHeight 300: scrollY 150
        // gives alpha 0.5; scrollY -20 is clamped to 0; scrollY 450 is clamped to 300, giving 1.0,
        // which swaps in the dark icons for the opaque bar.
        nscRoot.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                float alpha = (float) Math.min(Math.max(scrollY, 0), scrollHeight) / scrollHeight;
                rlToolbar.setAlpha(alpha);
                if (alpha == 1.0) {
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
     * Chooses how to open the coupon. If the matching store app is present, it opens through a
     * deep link. Otherwise it opens jdUrl in a browser, then materiaurl if jdUrl is empty, and
     * shows an error toast if both are empty. startActivity failures are caught and only logged.
     */
    private void getCoupon() {
        if (goodsInfo != null) {
            // The goods type string is compared with the same label that setData shows for non-1
            // types. A null type would throw here.
            if (goodsInfo.getGoodType().equals("拼多多")) {
                boolean installedApp = checkHasInstalledApp(GoodsInfoActivity.this, "com.xunmeng.pinduoduo");
                if (installedApp) {
                    startPDD(goodsInfo.getJdUrl());
                } else {
                    if (TextUtils.isEmpty(goodsInfo.getJdUrl())) {
                        if (!TextUtils.isEmpty(goodsInfo.getMateriaurl())) {
                            try {
                                Intent intent = new Intent("android.intent.action.VIEW",
                                        Uri.parse(goodsInfo.getMateriaurl()));
                                startActivity(intent);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }

                        } else {
                            Toast.show("服务器异常");
                        }

                    } else {
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW",
                                    Uri.parse(goodsInfo.getJdUrl()));
                            startActivity(intent);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                    }

                }

            } else {
                // For the other store, installation is checked through the existence of its data
                // directory rather than through PackageManager.
                boolean apURl = isInstallByread("com.jingdong.app.mall");
                if (apURl) {
                    startJD(goodsInfo.getJdUrl());
                } else {
                    if (TextUtils.isEmpty(goodsInfo.getJdUrl())) {
                        if (!TextUtils.isEmpty(goodsInfo.getMateriaurl())) {
                            try {
                                Intent intent = new Intent("android.intent.action.VIEW",
                                        Uri.parse(goodsInfo.getMateriaurl()));
                                startActivity(intent);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        } else {
                            Toast.show("服务器异常");
                        }
                    } else {
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW",
                                    Uri.parse(goodsInfo.getJdUrl()));
                            startActivity(intent);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                }

            }
        }
    }

    /**
     * Opens the first store's app. With an empty link, it builds a product-detail deep link whose
     * already-encoded params carry goodsId as skuId. Otherwise it builds a JSON params object
     * whose url is the link with its scheme removed.
     */
    private void startJD(String jdUrl) {

        Toast.show("开始启动京东APP，请稍后");
        if (TextUtils.isEmpty(jdUrl)) {
            String clickUrl = "" + goodsId;
            String skuId = clickUrl;
            String parse = "openapp.jdmobile://virtual?params=%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId%22:%22" + skuId + "%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D";
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(parse));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            JSONObject tempJson = new JSONObject();
            tempJson.put("category", "jump");
            tempJson.put("des", "getCoupon");//跳转类型
            if (jdUrl.contains("https")) {
                String[] split = jdUrl.split("https://");
                tempJson.put("url", split[1]);//链接
                Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("openApp.jdMobile://virtual?params=" + tempJson.toString()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                String[] split = jdUrl.split("http://");
                tempJson.put("url", split[1]);//链接
                Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("openApp.jdMobile://virtual?params=" + tempJson.toString()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }


        }

    }

    /**
     * Tests only whether the package's private data directory path exists on the device.
     */
    private boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * Binds every layout view to its field. rlToolbar is the rlCommToolbarRoot container whose
     * alpha the scroll listener changes.
     */
    private void findViews() {
        bnBanner = findViewById(R.id.bnBanner);
        tvTypeName = findViewById(R.id.tvTypeName);
        nscRoot = findViewById(R.id.nscRoot);
        tvGoodsDesc = findViewById(R.id.tvGoodsDesc);
        tvRealPrice = findViewById(R.id.tvRealPrice);
        tvRawPrice = findViewById(R.id.tvRawPrice);
        tvReturn = findViewById(R.id.tvReturn);
        tvGoodsInfo = findViewById(R.id.tvGoodsInfo);
        tvPurchased = findViewById(R.id.tvPurchased);
        tvCopyDesc = findViewById(R.id.tvCopyDesc);
        ivGoodsIcon = findViewById(R.id.ivGoodsIcon);
        tvGoodsType = findViewById(R.id.tvGoodsType);
        tvStoreName = findViewById(R.id.tvStoreName);
        rlImages = findViewById(R.id.rlImages);
        rlHome = findViewById(R.id.rlHome);
        tvShare = findViewById(R.id.tvShare);
        tvOrders = findViewById(R.id.tvOrders);
        tvCouponPrice = findViewById(R.id.tvCouponPrice);
        tvValidTime = findViewById(R.id.tvValidTime);
        llCouponPhone = findViewById(R.id.llCouponPhone);
        rlToolbar = findViewById(R.id.rlCommToolbarRoot);
        tvCommToolbarName = findViewById(R.id.tvCommToolbarName);
        ivInfoBack = findViewById(R.id.ivInfoBack);
        ivInfoMore = findViewById(R.id.ivInfoMore);
        llCommToolbarMore = findViewById(R.id.rlCommToolbarMore);
        llCommToolbarBack = findViewById(R.id.rlCommToolbarBack);
        rlCommToolbarRoot0 = (RelativeLayout) findViewById(R.id.rlCommToolbarRoot0);
        rlCommToolbarRoot1 = findViewById(R.id.rlCommToolbarRoot1);
        llGet = findViewById(R.id.llGet);
        //分享内容
        ivSharePic = findViewById(R.id.iv_share_pic);
        // rlSearchRoot holds the share picture and the QR code; getSelectBitmaps snapshots this
        // group into the poster bitmap.
        rlSearchRoot = findViewById(R.id.rl_share_generate_image);
        ivQrcode = findViewById(R.id.iv_qrcode);
        // 返回
        llCommToolbarBack.setOnClickListener(v -> onBackPressed());
    }

    private void initData() {
        // A missing id yields 0, and that 0 is still sent to the presenter.
        goodsId = getIntent().getLongExtra("ACTION_GOODS_ID", 0L);
        type = getIntent().getIntExtra("ACTION_JD_OR_PDD", 0);

        // The presenter reports back through onSuccess or onFailed, with the request path as the
        // tag.
        StorePresenterImpl storePresenter = new StorePresenterImpl(this, getClass().getName());
        if (type == 1) {
            storePresenter.getJDGoodsInfo(goodsId);
        } else {
            storePresenter.getPDDGoodsInfo(goodsId);
        }
    }

    @Override
    public void onSuccess(String tag, String msg, boolean success, Object data) {
        super.onSuccess(tag, msg, success, data);
        switch (tag) {
            case "api/jd/goods/details":
            case "api/pdd/goods/details":
                // 商品详情
                goodsInfo = (GoodsInfo) data;
                setData(goodsInfo);
                break;
        }
    }

    /**
     * Fills every product view from the response. The carousel and the image list are rebuilt from
     * the same picture list, and the title is prefixed with the store label.
     */
    private void setData(GoodsInfo goodsInfo) {

        initBanner(goodsInfo);

        initImages(goodsInfo);
        if (type == 1) {
            tvTypeName.setText("京东");
            tvGoodsType.setText("京东");
            tvPurchased.setText("已抢：" + goodsInfo.getSales());

            // The span ends at 2 and at 3 in the two branches, matching the length of the
            // prepended label, so only the label is colored. Color 0 is fully transparent ARGB, so
            // the label keeps its width but is not drawn.
            SpannableStringBuilder builder = new SpannableStringBuilder("京东" + goodsInfo.getGoodsName());
            ForegroundColorSpan span = new ForegroundColorSpan(0);
            builder.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvGoodsDesc.setText(builder);
        } else {
            tvTypeName.setText("拼多多");
            tvGoodsType.setText("拼多多");
            tvPurchased.setText("已抢：" + goodsInfo.getTotalSales());

            SpannableStringBuilder builder = new SpannableStringBuilder("拼多多" + goodsInfo.getGoodsName());
            ForegroundColorSpan span = new ForegroundColorSpan(0);
            builder.setSpan(span, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvGoodsDesc.setText(builder);
        }
        // setFlags replaces all paint flags, so anti-aliasing is set again alongside the
        // strikethrough for the original price.
        tvRawPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvRawPrice.setText("￥" + goodsInfo.getPrice());
        tvRealPrice.setText("券后￥" + goodsInfo.getPriceAfter());
        tvReturn.setText("预估返: " + goodsInfo.getCommission());
        tvOrders.setText("预估返: " + goodsInfo.getCommission() + "元");
        tvGoodsInfo.setText(goodsInfo.getGoodsDesc());

        tvStoreName.setText(goodsInfo.getShopname());


        tvCouponPrice.setText(goodsInfo.getDiscount() + "");
        // Start and end times may arrive either as formatted dates or as numeric timestamps;
        // getTime handles both.
        tvValidTime.setText("使用期限：" + getTime(goodsInfo.getStartTime()) + " 至 " + getTime(goodsInfo.getEndTime()));

        tvDesc.setText(goodsInfo.getGoodsName());
    }

    /**
     * A string containing a hyphen is treated as already formatted and returned as is. Otherwise
     * it is parsed as a number and passed to the long overload, so non-numeric text makes
     * parseLong throw NumberFormatException.
     */
    public String getTime(String time) {
        if (time.contains("-")) {
            return time;
        } else {
            return getTime(Long.parseLong(time));
        }
    }


    /**
     * Shows every picture URL in a vertical list; LinearLayoutManager defaults to vertical
     * orientation.
     */
    private void initImages(GoodsInfo goodsInfo) {
        List<String> imgUrls = goodsInfo.getPicurls();
        ImageAdapter imageAdapter = new ImageAdapter();
        imageAdapter.updateData(imgUrls);
        rlImages.setLayoutManager(new LinearLayoutManager(getApplication()));
        rlImages.setAdapter(imageAdapter);
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        DialogManager.get().goodsOutDialog(this);
    }

    /**
     * Builds one carousel entry per picture URL. Each entry is tagged with the item id and the
     * CouponInfo class name as its type.
     */
    private void initBanner(GoodsInfo goodsInfo) {
        banners = new ArrayList<>();
        for (int i = 0; i < goodsInfo.getPicurls().size(); i++) {
            com.zalnovio.cbds.module.store.bean.Banner banner = new com.zalnovio.cbds.module.store.bean.Banner();
            banner.setId(goodsInfo.getGoodsId() + "");
            banner.setType(CouponInfo.class.getName());
            banner.setImg(goodsInfo.getPicurls().get(i));
            banners.add(banner);
        }
        StoreBannerAdapter storeBannerAdapter = new StoreBannerAdapter(banners);
        bnBanner.setAdapter(storeBannerAdapter);
        bnBanner.setIndicator(new CircleIndicator(this)).start();
        bnBanner.setIndicatorSelectedColorRes(R.color.colorAccent);
        bnBanner.setIndicatorNormalColorRes(R.color.white);
        // 轮播监听
        bnBanner.setOnBannerListener((data, position) -> {
            if (banners != null) {
                ArrayList<String> arrayList = new ArrayList<>();
                Intent intent = new Intent(this, PicasaViewerActivity.class);
                for (int i = 0; i < banners.size(); i++) {
                    arrayList.add(((com.zalnovio.cbds.module.store.bean.Banner) banners.get(i)).getImg());
                }
                CBApp.getContext().pageSelectedPosition = position;
                intent.putExtra("SIZE", banners.size());
                intent.putStringArrayListExtra("IMGS", arrayList);
                startActivity(intent);
            }

        });
    }

    /**
     * findViews must run before the toolbar and dialog setup, because both read the bound fields.
     */
    private void initView() {
        showDialog();
        findViews();
        initToolbar();
        // 弹框
        initSearchDialog();
    }

    /**
     * Builds the share bottom sheet and the poster dialog, and wires their buttons. Both share
     * buttons send the same mini-program card built from goodsInfo's ShareEnableVo.
     */
    private void initSearchDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null, false);
        llSendWechat = (LinearLayout) view.findViewById(R.id.llSendWechat);
        llCreatePoster = view.findViewById(R.id.llCreatePoster);
        tvDesc = view.findViewById(R.id.tvDesc);
        rlCopyDesc = view.findViewById(R.id.rlCopyDesc);
        ivClose = view.findViewById(R.id.ivClose);
        shareDialog = new BottomSheetDialog(this);
        shareDialog.setContentView(view);
        ivClose.setOnClickListener(v -> {
            if (shareDialog.isShowing()) {
                shareDialog.dismiss();
            }
        });
        View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_poster, null, false);

        //如下是对应的子View
        ImageView ivImage = (ImageView) view1.findViewById(R.id.ivImage);
        TextView tvShareWX = (TextView) view1.findViewById(R.id.tvShareWX);
        TextView tvSaveLocal = (TextView) view1.findViewById(R.id.tvSaveLocal);
        TextView tvCancel = (TextView) view1.findViewById(R.id.tvCancel);
        // The poster dialog is created once here and reused each time the create-poster button
        // shows it.
        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view1).create();
        rlCopyDesc.setOnClickListener(v -> {
            copyText(tvDesc.getText().toString(), "文案复制成功");
        });
        tvCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        llSendWechat.setOnClickListener(v -> {
            //发送消息给微信
            if (goodsInfo != null && goodsInfo.getShareEnableVo() != null) {
                ShareEnableVo shareEnableVo = goodsInfo.getShareEnableVo();
                if (shareEnableVo != null) {
                    shareWX(this, shareEnableVo.getLink(), shareEnableVo.getTitle(), "", shareEnableVo.getImg(), shareEnableVo.getPath());
                }
            } else {
                runOnUiThread(() -> {
                    Toast.show("获取小程序连接失败");
                });
            }

        });
        tvShareWX.setOnClickListener(v -> {
            //发送消息给微信
            if (goodsInfo != null && goodsInfo.getShareEnableVo() != null) {
                ShareEnableVo shareEnableVo = goodsInfo.getShareEnableVo();
                if (shareEnableVo != null) {
                    shareWX(this, shareEnableVo.getLink(), shareEnableVo.getTitle(), "", shareEnableVo.getImg(), shareEnableVo.getPath());
                }
            } else {
                runOnUiThread(() -> {
                    Toast.show("获取小程序连接失败");
                });
            }

        });
        llCreatePoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.show();
                // getSelectBitmaps returns immediately with a list that is filled later, so the
                // dialog first shows an empty image until the snapshot callback sets it.
                bitmaps = getSelectBitmaps(ivImage);
            }
        });
        tvSaveLocal.setOnClickListener(v -> {
            // A null list (no details or no material URL) and an empty list (image still loading)
            // both take the retry-later branch.
            if (bitmaps != null && bitmaps.size() != 0) {

                new Thread(() -> {
                    // MediaStore insertImage returns null when the insert fails; it runs on a
                    // worker thread so the image write does not block the UI.
                    if (MediaStore.Images.Media.insertImage(getContentResolver(),
                            bitmaps.get(0), null, null) == null) {
                        ToastUtils.showLong("海报保存失败");
                        return;
                    }
                    ToastUtils.showLong("海报已保存至本地");

                }).start();
            } else {
                runOnUiThread(() -> {
                    Toast.show("图片创建中，请稍等重试 ...");
                });
            }

        });
    }

    /**
     * Sends a mini-program card to the WEIXIN platform. The type parameter is the thumbnail image
     * URL, and content is passed as an empty string by both callers. The result callbacks are
     * empty, so success, error and cancel all go unreported.
     */
    private void shareWX(Activity context, String shareUrl, String title, String content, String type, String path) {
        ShareAction shareMin = new ShareAction(context);
        // 缩略图链接为空时使用资源图
        UMMin uMin = new UMMin(shareUrl);
        uMin.setThumb(TextUtils.isEmpty(type) ? new UMImage(context, 0) : new UMImage(context, type));
        uMin.setTitle(title);
        uMin.setDescription(content);
        uMin.setPath(path);
        // This user name identifies the mini program that the card opens, and path selects the
        // page inside it.
        uMin.setUserName("gh_placeholder");
        shareMin.withMedia(uMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                })
                .share();
    }

    /**
     * Starts building the poster and returns its list at once. The bitmap is added only when the
     * share image finishes loading: the QR code for materiaurl and the share image are placed into
     * rlSearchRoot, then that group is snapshotted. The views must be filled before view2Bitmap
     * runs, or the snapshot would miss them.
     */
    private List<Bitmap> getSelectBitmaps(ImageView ivBitmap) {
        if (goodsInfo == null) return null;
        if (TextUtils.isEmpty(goodsInfo.getMateriaurl())) {
            ToastUtils.showLong("海报生成失败");
            return null;
        }
        List<Bitmap> bitmaps = new ArrayList<>();
        // The progress dialog stays up until the image callback dismisses it.
        showDialog("正在创建海报");
        new GlideHelp().asBitMap(this, goodsInfo.getShareImgUrl(), new GlideHelp.OnAsBitmap() {

            @Override
            public void asBitmap(Bitmap resource) {
                //设置二维码内容
                Bitmap code = QRCodeUtil.createQRCode(goodsInfo.getMateriaurl(), 400);
                ivQrcode.setImageBitmap(code);
                // 分享图加载
                ivSharePic.setImageBitmap(resource);
                dismissDialog();


                bitmaps.add(ImageUtils.view2Bitmap(rlSearchRoot));
                ivBitmap.setImageBitmap(bitmaps.get(0));

            }
        });
        return bitmaps;
    }

    /**
     * Extends the banner and both toolbar containers by the status-bar height and pads their tops
     * by the same amount, so their content sits below a transparent status bar.
     */
    private void initToolbar() {
        //这方法主要用于Android中将某个控件的高度加上状态栏的高度，或者换种说法，将某个控件的顶边向上移动一个状态栏的高度
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        //在比较两个控件的高度的时候，要先对它的尺寸重新设置一下。
        bnBanner.measure(0, 0);
        rlToolbar.measure(0, 0);
        ViewGroup.LayoutParams bannerLp = bnBanner.getLayoutParams();
        bannerLp.height += statusBarHeight;
        ViewGroup.LayoutParams toolbarLp = rlToolbar.getLayoutParams();
        toolbarLp.height += statusBarHeight;
        ViewGroup.LayoutParams lp0 = rlCommToolbarRoot1.getLayoutParams();
        lp0.height += statusBarHeight;
        rlToolbar.setPadding(rlToolbar.getPaddingLeft(), rlToolbar.getPaddingTop() + statusBarHeight,
                rlToolbar.getPaddingRight(), rlToolbar.getPaddingBottom());
        rlCommToolbarRoot1.setPadding(rlCommToolbarRoot1.getPaddingLeft(), rlCommToolbarRoot1.getPaddingTop() + statusBarHeight,
                rlCommToolbarRoot1.getPaddingRight(), rlCommToolbarRoot1.getPaddingBottom());
        //两个view变化高度一致，因此取高度差为滑动最大距离。
        scrollHeight = bannerLp.height - toolbarLp.height;
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        UtilsStyle.statusBarLightMode(this);
    }

    /**
     * Callback from redirectUrl: code is handed back exactly as passed in, and responseInfo is the
     * resolved address, null, or the original URL after a failure.
     */
    private interface OnSuccessListener {
        void doLogic(String code, String responseInfo);
    }

}
