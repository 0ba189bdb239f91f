/*
 * Shows a merchant's home page for the shop id given at launch. onCreate binds the views and asks
 * MerchantMainPresenter for the shop, and the presenter answers through MerchantMainGetSuccese.
 * That callback fills the header, address, price, signature and photo list, and it stores the
 * coordinates, phone and share data in fields. onViewClicked later reads those fields to open the
 * share dialog, a map navigation page or the dialer. For type-1 shops whose activity has a
 * description, getDate fetches the time from a remote server and runs a countdown to the
 * activity's end, which onDestroy cancels.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.circle.presentation.widget.ShareDialog;
import com.zalnovio.cbds.module.merchant.mvp.MerchantMainContract;
import com.zalnovio.cbds.module.merchant.mvp.MerchantMainPresenter;
import com.zalnovio.cbds.module.merchant.presentation.adapter.AuthenticationPicAdapter;
import com.zalnovio.cdbs.common.util.cache.LocationCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantHomeBean;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.mvpbase.widgets.recycleview.SpaceItemDecoration;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import icepick.State;

import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Reached through the router path "/merchant/main"; the caller passes the shop id as the long
 * extra "id".
 */
@Route(path = "/merchant/main")
public class AuthenticationMainActivity extends CBBaseTitleBackActivity implements MerchantMainContract.View {


    @BindView(R.id.common_iv_iconR)
    ImageView commonIvIconR;
    @BindView(R.id.authentication_main_recycleview)
    RecyclerView authenticationMainRecycleview;
    @BindView(R.id.authentication_main_name)
    TextView authenticationMainName;
    @BindView(R.id.authentication_main_image)
    RadiusImageView authenticationMainImage;
    @BindView(R.id.authentication_main_city)
    TextView authenticationMainCity;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.authentication_main_money)
    TextView authenticationMainMoney;
    @BindView(R.id.authentication_person_phone)
    ImageView authenticationPersonPhone;
    @BindView(R.id.authentication_main_location)
    TextView authenticationMainLocation;
    @BindView(R.id.authentication_main_locationtisi)
    TextView authenticationMainLocationtisi;
    @BindView(R.id.authentication_main_phone)
    ImageView authenticationMainPhone;
    @BindView(R.id.authentication_main_activity_layout)
    ConstraintLayout authenticationMainActivityLayout;
    @BindView(R.id.authentication_main_activity_desc)
    TextView authenticationMainActivityDesc;
    @BindView(R.id.authentication_main_activity_time_layout)
    RelativeLayout authenticationMainActivityTimeLayout;
    @BindView(R.id.authentication_main_activity_h)
    TextView authenticationMainActivityH;
    @BindView(R.id.authentication_main_activity_m)
    TextView authenticationMainActivityM;
    @BindView(R.id.authentication_main_activity_s)
    TextView authenticationMainActivityS;
    @BindView(R.id.authentication_main_desc_layout)
    ConstraintLayout authenticationMainDescLayout;
    @BindView(R.id.authentication_main_desc)
    TextView authenticationMainDesc;
    @BindView(R.id.person_line)
    View personLine;
    /**
     * Shop type from the response. Type 1 selects the store layout with distance, store phone,
     * activity block and navigation; any other value selects the personal layout with its own
     * phone button.
     */
    private int shopType;
    @Autowired
    @State
    long id;
    MerchantMainPresenter mainPresenter;
    /**
     * Latitude (LAN) and longitude (LNE) of the shop, taken from the response and used only for
     * the navigation link; both are null until data arrives.
     */
    private Double LAN;
    private Double LNE;
    /**
     * Cached from the response for the click handlers; imageurl holds the share link and shareurl
     * the share path, and both are passed to ShareDialog.
     */
    private String adress;
    private String phone;
    private String imageurl;
    private String shareurl;
    private String name;
    private String desc;
    private ShareDialog shareDialog;
    /**
     * The background step of getDate formats with this and onSuccess parses with it, so both sides
     * share one pattern.
     */
    SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:sss");
    @BindView(R.id.authentication_main_phone_line)
    View authenticationMainPhoneLine;
    /**
     * Created in getDate, then cancelled and cleared in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_main);
        ButterKnife.bind(this);
        inflateBaseView();
        setDarkStatusBar();
        // The presenter receives id when it is built, so id must already hold the injected shop id
        // here.
        mainPresenter = new MerchantMainPresenter(this, id);
        ininView();
    }

    /**
     * Shows loading and the share icon, then starts the shop request; MerchantMainGetSuccese takes
     * the result and dismisses the loading state.
     */
    private void ininView() {
        showLoading();
        commonIvIconR.setVisibility(View.VISIBLE);//右button显示，设置图片
        commonIvIconR.setImageResource(R.mipmap.ic_share);
        mainPresenter.getShopMain();
    }

    @Override
    public void MerchantMainGetSuccese(MechantHomeBean bean) {

        // With a null bean nothing on screen changes and the loading state stays up.
        if (bean != null) {
            // These fields feed onViewClicked: the coordinates for navigation, the phone for the
            // dialer, and the link, path, name and summary for sharing.
            LAN = bean.getLocation().getLat();
            LNE = bean.getLocation().getLng();
            adress = bean.getAddress();
            phone = bean.getTelephone();
            imageurl = bean.getShare().getWechatH5().getLink();
            shareurl = bean.getShare().getWechatH5().getPath();
            name = bean.getShare().getWechatH5().getName();
            desc = bean.getShare().getWechatH5().getSummary();
            shopType = bean.getType();
            authenticationMainName.setText(bean.getName());
            Glide.with(getContext()).load(bean.getHeadImage()).into(authenticationMainImage);
            authenticationMainCity.setText(bean.getRegion().getRegionName() + "");
            // The price and its separator show only when the value is not blank and is neither "0"
            // nor "??". For example, "45" shows "¥ 45/人", while "0" hides both.
            if (!StringUtils.isTrimEmpty(bean.getPerCapitaConsumption()) && !"0".equals(bean.getPerCapitaConsumption()) && !"??".equals(bean.getPerCapitaConsumption())) {
                line.setVisibility(View.VISIBLE);
                authenticationMainMoney.setVisibility(View.VISIBLE);
                authenticationMainMoney.setText("¥ " + bean.getPerCapitaConsumption() + "/人");
            } else {
                authenticationMainMoney.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
            authenticationMainLocation.setText(adress + " >");


            // Type 1 shows the walking distance and the store phone, plus an activity block only
            // when the response has an activity. Other types show the personal phone button and
            // hide the store-only views.
            if (shopType == 1) {
                authenticationMainLocationtisi.setVisibility(View.VISIBLE);
                authenticationMainLocationtisi.setText("距您步行" + bean.getLocation().getDistance() + "m");
                personLine.setVisibility(View.GONE);
                authenticationPersonPhone.setVisibility(View.GONE);
                authenticationMainActivityLayout.setVisibility(View.VISIBLE);
                authenticationMainPhone.setVisibility(View.VISIBLE);
                authenticationMainActivityLayout.setVisibility(bean.getActivity() != null ? View.VISIBLE : View.GONE);
                // The countdown starts only when the activity has a non-blank description.
                if (bean.getActivity() != null && !StringUtils.isTrimEmpty(bean.getActivity().getDescription())) {
                    authenticationMainActivityDesc.setVisibility(View.VISIBLE);
                    SpannableStringBuilder builder = new SpanUtils().appendImage(R.mipmap.ic_activity, 2)
                            .append("  ")
                            .append(bean.getActivity().getDescription())
                            .create();
                    authenticationMainActivityDesc.setText(builder);
                    authenticationMainActivityTimeLayout.setVisibility(View.VISIBLE);
                    authenticationMainActivityH.setVisibility(View.VISIBLE);
                    authenticationMainActivityM.setVisibility(View.VISIBLE);
                    authenticationMainActivityS.setVisibility(View.VISIBLE);
                    getDate(bean.getActivity().getEndTime());
                }
            } else {
                personLine.setVisibility(View.VISIBLE);
                authenticationPersonPhone.setVisibility(View.VISIBLE);
                authenticationMainLocationtisi.setVisibility(View.GONE);
                authenticationMainPhone.setVisibility(View.GONE);
                authenticationMainActivityLayout.setVisibility(View.GONE);
                authenticationMainPhoneLine.setVisibility(View.GONE);
            }

            if (!StringUtils.isTrimEmpty(bean.getAutograph())) {
                authenticationMainDesc.setText(bean.getAutograph() + "");
                authenticationMainDescLayout.setVisibility(View.VISIBLE);
            } else {
                authenticationMainDescLayout.setVisibility(View.GONE);
            }


            // Each successful response builds a new adapter and layout manager and fills the list
            // from the response photos.
            AuthenticationPicAdapter adapter = new AuthenticationPicAdapter();
            adapter.bindToRecyclerView(authenticationMainRecycleview);
            authenticationMainRecycleview.setLayoutManager(new LinearLayoutManager(this));
            authenticationMainRecycleview.setAdapter(adapter);
            authenticationMainRecycleview.addItemDecoration(new SpaceItemDecoration(15));
            adapter.setNewData(bean.getPhotos());

            dismissLoading();
        }
    }

    /**
     * Works out how long the activity still runs from network time, not the device clock. The IO
     * task reads the Date header of an HTTP response and formats it with sd. onSuccess parses it
     * back and subtracts it from endTime; both values are epoch milliseconds.
     */
    private void getDate(long endTime) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public @Nullable
            String doInBackground() throws Throwable {
                URL url = new URL("http://www.baidu.com");
                URLConnection uc = url.openConnection();
                uc.connect();
                // getDate gives the response's Date header in milliseconds, or 0 when the header
                // is absent.
                long ld = uc.getDate();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(ld);
                return sd.format(calendar.getTime());
            }

            @Override
            public void onSuccess(@Nullable String result) {
                try {
                    long time = endTime - sd.parse(result).getTime();
                    // Only a remaining time of at most one day (86,400,000 ms) gets a countdown,
                    // because the display has no day field; longer times hide the time views. A
                    // past end time gives zero or less, which CountDownTimer finishes at once, so
                    // the display shows 00.
                    if (time <= 24 * 60 * 60 * 1000) {
                        countDownTimer = new CountDownTimer(time, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Stops touching views once the activity is finishing.
                                if (isFinishing()) {
                                    return;
                                }
                                // Drops whole days, then takes off hours, minutes and seconds,
                                // each padded to two digits. For example, 3,723,000 ms shows 01,
                                // 02 and 03.
                                millisUntilFinished = millisUntilFinished - millisUntilFinished / (24 * 60 * 60 * 1000) * 24 * 60 * 60 * 1000;
                                long hour = millisUntilFinished / (60 * 60 * 1000);
                                String strTime1 = "";
                                if (hour < 10) {
                                    strTime1 = "0" + hour + "";
                                } else {
                                    strTime1 = hour + "";
                                }
                                millisUntilFinished = millisUntilFinished - hour * (60 * 60 * 1000);
                                long minute = millisUntilFinished / (60 * 1000);
                                String strTime2 = "";
                                if (minute < 10) {
                                    strTime2 = "0" + minute + "";
                                } else {
                                    strTime2 = minute + "";
                                }
                                millisUntilFinished = millisUntilFinished - minute * (60 * 1000);
                                long second = millisUntilFinished / 1000;
                                String strTime3 = "";
                                if (second < 10) {
                                    strTime3 = "0" + second + "";
                                } else {
                                    strTime3 = second + "";
                                }

                                authenticationMainActivityH.setText(strTime1 + "");
                                authenticationMainActivityM.setText(strTime2 + "");
                                authenticationMainActivityS.setText(strTime3 + "");

                            }

                            @Override
                            public void onFinish() {
                                authenticationMainActivityH.setText("00");
                                authenticationMainActivityM.setText("00");
                                authenticationMainActivityS.setText("00");
                            }
                        };
                        countDownTimer.start();
                    } else {
                        authenticationMainActivityTimeLayout.setVisibility(View.GONE);
                        authenticationMainActivityH.setVisibility(View.GONE);
                        authenticationMainActivityM.setVisibility(View.GONE);
                        authenticationMainActivityS.setVisibility(View.GONE);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK so it can report the outcome of a share back to
        // listen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.common_iv_iconR, R.id.authentication_main_phone, R.id.authentication_main_location, R.id.authentication_person_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_iv_iconR:
                // Each tap builds a new dialog; listen dismisses it after a result or an error.
                shareDialog = new ShareDialog(this, shareurl, name, desc, imageurl, 0, "", false, listen);
                shareDialog.show(getSupportFragmentManager(), "shareDialog");
                break;
            case R.id.authentication_main_location:
                // Navigation works only for type-1 shops. The link runs from the cached city to
                // the shop by car, with longitude before latitude in both pairs.
                if (shopType == 1) {
                    Navigation.navigateToWeb("http://uri.amap.com/navigation?from=" + LocationCacheUtil.getCityLng() + "," + LocationCacheUtil.getCityLat() + "&to=" + LNE + "," + LAN + "&mode=car&src=nyx_super;", "导航");
                }
                break;
            case R.id.authentication_main_phone:
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            // Dials the same number as the store button; shopType decides which of the two buttons
            // is visible.
            case R.id.authentication_person_phone:
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    /**
     * Success and error both dismiss the dialog, and error also shows a failure toast. Cancel only
     * shows a toast and leaves the dialog open; start does nothing.
     */
    private UMShareListener listen = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            shareDialog.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showShort("分享失败");
            shareDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showShort("分享取消");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so no ticks run after destruction; countDownTimer is null when no
        // timer was ever created.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
