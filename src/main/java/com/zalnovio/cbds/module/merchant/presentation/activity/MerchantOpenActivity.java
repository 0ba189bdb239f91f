/*
 * Shows a shop-certification screen with the user's avatar and name, the shop-apply status, a
 * horizontal price list and a pay button. onCreate binds the views, registers this activity with
 * EventBus, builds the adapters and creates the presenter. Each onResume then asks the presenter
 * for fresh data, which comes back through successMerchantPriceData. That callback stores the user
 * and response, redraws the screen by status and lets a price tap set priceItem. The pay button
 * needs both priceItem and response before it opens the QR-code dialog, and a payment event of
 * type 1 shows a confirmation whose OK reloads the data.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.merchant.mvp.MerchantContract;
import com.zalnovio.cbds.module.merchant.mvp.MerchantPresenter;
import com.zalnovio.cbds.module.merchant.presentation.adapter.MerchantPriceAdapter;
import com.zalnovio.cbds.module.merchant.presentation.adapter.PrivilegeAdapter;
import com.zalnovio.cbds.utils.DialogUtils;
import com.zalnovio.cdbs.domain.bean.request.merchant.MerchantPayBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.MerchantPriceResponse;
import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.activity.CBBaseActivity;
import com.zalnovio.libs.widgets.dialog.TextDialog;
import com.zalnovio.libs.widgets.glide.GlideImageLoader;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:店铺开通
 */
@Route(path = "/merchant/open")
public class MerchantOpenActivity extends CBBaseActivity implements MerchantContract.View {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_auth_sumbit)
    TextView tvAuthSumbit;//查看认证
    @BindView(R.id.fl_top_item)
    FrameLayout flTopItem;
    @BindView(R.id.rv_price)
    RecyclerView rvPrice;
    @BindView(R.id.fl_price)
    FrameLayout flPrice;
    @BindView(R.id.rv_pri)
    RecyclerView rvPri;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.iv_slices)
    ImageView ivSlices;

    /**
     * Set to this in onCreate and used as the Glide context when the avatar loads.
     */
    private Context mContext;
    //地址选择器
    private CityPickerView mCityPickerView = new CityPickerView();
    //默认设置省市区
    private String defaultProvinceName = "江西省";
    private String defaultCityName = "南昌市";
    private String defaultDistrict = "东湖区";
    private String citycode;//地址编码

    private MerchantPriceAdapter merchantPriceAdapter;
    /**
     * Set only by the price adapter's listener when the user picks a price; it stays null until
     * then, which blocks paying.
     */
    private MerchantPriceResponse.PriceBean priceItem;
    /**
     * Replaced by each server response and passed on to the authentication screen and the QR-code
     * dialog; null if the response carries no user.
     */
    private UserInfo userInfo;
    private MerchantPresenter mPresenter;
    private MerchantPriceResponse response;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_merchant_open);
        // Must follow setContentView, because binding looks the views up in the content that was
        // just set.
        ButterKnife.bind(this);

        findViewById(R.id.rlCommToolbarBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        TextView tv = findViewById(R.id.tvCommToolbarTitle);
        tv.setText("店铺认证");
        // EventBus throws if a subscriber registers twice, and this check avoids that exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        // Created in onCreate so it already exists when onResume, which always follows onCreate,
        // calls it.
        mPresenter= new MerchantPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the status when the user returns to this screen, for
        // example from the authentication screen.
        mPresenter.getShowApply();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);//更改为横向
        rvPrice.setLayoutManager(manager);
        merchantPriceAdapter = new MerchantPriceAdapter(R.layout.item_merchant_price);
        rvPrice.setAdapter(merchantPriceAdapter);

        PrivilegeAdapter privilegeAdapter = new PrivilegeAdapter();
        rvPri.setAdapter(privilegeAdapter);
        // This is the starting state before any data arrives; successMerchantPriceData changes
        // both views according to the status.
        ivSlices.setVisibility(View.GONE);
        tvAuthSumbit.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.tv_auth_sumbit, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_auth_sumbit:
                Navigation.navigateToMerchantAuthentication(userInfo);
                break;
            case R.id.btn_pay:
                // With no price picked, priceItem is null and the same network toast appears as
                // when no response has arrived yet.
                if(priceItem!=null&&response!=null){
                    DialogUtils.showQrCode(this,priceItem,response.getShopApply().getStatus(),userInfo);
                }else {
                    showToast("请检查网络");
                }
                break;
        }
    }


    //显示merchant内容
    @Override
    public void successMerchantPriceData(MerchantPriceResponse response) {
        userInfo = response.getUser();
        this.response=response;
        // The avatar is loaded only for a non-empty head-image URL; otherwise ivHead keeps what it
        // already shows.
        if (response.getUser() != null && !TextUtils.isEmpty(response.getUser().getHeadImage())) {
            GlideImageLoader.loadHead(mContext, ivHead, response.getUser().getHeadImage(), R.mipmap.map_boy, R.mipmap.map_boy, true);
        }
        tvName.setText(response.getUser() != null ? response.getUser().getNickName() : "");
        // Status 0 hides the certification link and offers to open the shop. Status 1 opens the
        // authentication screen and closes this one. Any other value is treated as certified and
        // offers renewal with the expiry line.
        if (response.getShopApply().getStatus() == 0) {//未认证
            tvAuthSumbit.setVisibility(View.GONE);
            btnPay.setText("立即开通");
        } else if (response.getShopApply().getStatus() == 1) {
            tvAuthSumbit.setVisibility(View.VISIBLE);
            Navigation.navigateToMerchantAuthentication(userInfo);
            finish();
        } else {//已认证
            tvAuthSumbit.setVisibility(View.VISIBLE);
            btnPay.setText("立即续费");
            ivSlices.setVisibility(View.VISIBLE);
            tvAuthSumbit.setText("已认证");
            // tvStatus changes only when an expiry date is present; with an empty date it keeps
            // its earlier text.
            if (response.getShopApply() != null && !TextUtils.isEmpty(response.getShopApply().getExpireDate())) {
                String expire = "商户认证有效期至:" + response.getShopApply().getExpireDate();
                tvStatus.setText(response.getShopApply().getStatus() == 0 ? getString(R.string.merchant_open_auth) : expire);
            }
        }
        List<MerchantPriceResponse.PriceBean> price = response.getPrice();
        // A null or empty price list leaves the adapter's previous items in place and only writes
        // a log line.
        if (price != null && price.size() > 0) {
            LogUtil.i("PRICEBEAN:" + price.toString());
            merchantPriceAdapter.setNewData(price);
        } else {
            LogUtil.i("PRICEBEAN:获取失败");
        }
        // The listener is set again on each response and only records the picked price for the pay
        // button.
        merchantPriceAdapter.setListener(priceBean -> priceItem = priceBean);
    }


    //支付成功后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MerchantPayBean event) {
        // Only type 1 is handled as a successful payment; events of any other type do nothing
        // here.
        if (event.getType() == 1) {
            TextDialog.with(getContext()).message("支付成功").onYes(new TextDialog.OnEditDialogClickListener() {
                @Override
                public void onEditDialog(String content) {
                    // Reloading redraws the screen from the server's new status; a status other
                    // than 0 turns the button into the renewal text.
                    mPresenter.getShowApply();
                    dismissLoading();
                }
            }).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering payment events to a destroyed activity and
        // from holding a reference to it.
        EventBus.getDefault().unregister(this);
    }
}
