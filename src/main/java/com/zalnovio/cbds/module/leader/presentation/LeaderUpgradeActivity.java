/*
 * Shows the user's upgrade status (avatar, name, status and expiry) with a horizontal list of
 * price options, and starts payment, renewal and shop-setup flows. LeaderPresenter receives the
 * requests and calls back into the success methods here. Those methods store the latest
 * LeaderResponse in response, which the submit button and the payment dialog read later. The data
 * is reloaded on every onResume and after payment events that arrive through EventBus, which is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.zalnovio.cbds.module.leader.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.leader.mvp.LeaderContract;
import com.zalnovio.cbds.module.leader.mvp.LeaderPresenter;
import com.zalnovio.cbds.module.leader.presentation.adapter.LeaderPriceAdapter;
import com.zalnovio.cbds.module.leader.presentation.pop.IsLeaderPop;
import com.zalnovio.cbds.module.merchant.presentation.adapter.PrivilegeAdapter;
import com.zalnovio.cbds.net.Api;
import com.zalnovio.cbds.net.HttpManager;
import com.zalnovio.cbds.net.bean.RespEntity;
import com.zalnovio.cbds.net.config.ThreadHelp;
import com.zalnovio.cbds.utils.DialogUtils;
import com.zalnovio.cdbs.common.util.cache.TimeCacheUtil;
import com.zalnovio.cdbs.domain.bean.request.merchant.MerchantPayBean;
import com.zalnovio.cdbs.domain.bean.response.leader.LeaderResponse;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.mvpbase.utils.DateUtil;
import com.zalnovio.libs.common.activity.CBBaseActivity;
import com.zalnovio.libs.widgets.dialog.TextDialog;
import com.zalnovio.libs.widgets.glide.GlideImageLoader;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;

import icepick.State;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈主信息
 */
@Route(path = "/leader/upgrade")
public class LeaderUpgradeActivity extends CBBaseActivity implements LeaderContract.View, IsLeaderPop.IsLeaderPopCallBack {
    @BindView(R.id.fl_top_item)
    FrameLayout flTopItem;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_head_leader)
    ImageView ivHeadLeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.fl_price)
    FrameLayout flPrice;
    @BindView(R.id.rv_price)
    RecyclerView rvPrice;
    @BindView(com.zalnovio.libs.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_pri)
    RecyclerView rvPri;
    @BindView(R.id.tv_auth_sumbit)
    TextView tvAuthSumbit;
    private Context mContext;
    private LeaderResponse response;
    private LeaderPriceAdapter leaderPriceAdapter;
    private LeaderPresenter mPresenter;
    /**
     * Filled from the launch intent by ARouter and kept across instance state by Icepick; onCreate
     * passes whatever value it holds at that point to LeaderPresenter.
     */
    @State
    @Autowired
    long brokerInviteId;
    private String inviteCode;
    /**
     * Holds the broker-code request so onDestroy can dispose it if it is still pending.
     */
    private Disposable subscribe;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        BarUtils.setStatusBarColor(this, 0);
        setContentView(R.layout.activity_leader_upgrade);
        ButterKnife.bind(this);
        // The check keeps EventBus from being asked to register the same subscriber twice, which
        // it rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView creates leaderPriceAdapter, so it must run before the input listener below is
        // attached. The presenter is created after it and before any call that uses it.
        initView();
        mPresenter = new LeaderPresenter(this, brokerInviteId);
        getBrokerCode();

        // A code the user finishes typing in the price list is stored and passed to getVipUpgrade,
        // while onResume passes an empty string instead.
        leaderPriceAdapter.setOnInputFinishListener(new LeaderPriceAdapter.OnInputFinishListener() {
            @Override
            public void onFinish(String value) {
                inviteCode = value;
                mPresenter.getVipUpgrade(value);
            }
        });
    }

    private void getBrokerCode() {
        // The error consumer does nothing, so a failed request or a response whose code is not 0
        // leaves inviteCode as it was.
        subscribe = HttpManager.request().get(Api.class, true).getBrokerCode()
                .compose(ThreadHelp.toMain())
                .subscribe(new Consumer<RespEntity<String>>() {
                    @Override
                    public void accept(RespEntity<String> stringRespEntity) throws Exception {
                        if (stringRespEntity.getCode() == 0)
                            inviteCode = stringRespEntity.getData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the screen each time it comes back to the foreground, for
        // example after the shop-type or payment screens close.
        mPresenter.getVipUpgrade("");
    }

    private void initView() {
        /**
         * 价格
         */
        LinearLayoutManager layoutManage = new LinearLayoutManager(this);
        layoutManage.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPrice.setLayoutManager(layoutManage);
        leaderPriceAdapter = new LeaderPriceAdapter(R.layout.item_leader_upgrade);
        rvPrice.setAdapter(leaderPriceAdapter);

        /**
         * 特权
         */
        PrivilegeAdapter privilegeAdapter = new PrivilegeAdapter();
        rvPri.setAdapter(privilegeAdapter);


        // A tap on a child view of a price item looks up that item's PriceBean by its adapter
        // position and asks the presenter to start payment for it.
        leaderPriceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LeaderResponse.PriceBean item = (LeaderResponse.PriceBean) leaderPriceAdapter.getData().get(position);
                mPresenter.getVipPay(item);
            }
        });
    }

    public void successPayData(PayResponse response) {
        // Reads the status from the stored response, so this depends on successLeaderPriceData
        // having stored one with vip data.
        DialogUtils.showLeaderPayDialog(this, response, this.response.getVip().getStatus());
    }

    @OnClick({R.id.iv_back, R.id.tv_auth_sumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_auth_sumbit:
                // Does nothing until a response with vip and shop data has loaded. Audit 0 opens
                // the shop-type picker, 1 to 3 open the shop-opening screen, 4 opens shop editing,
                // and any other value is ignored.
                if (response == null || response.getVip() == null || response.getVip().getShop() == null)
                    return;
                int audit = response.getVip().getShop().getAudit();
                switch (audit) {
                    case 0:
                        Navigation.navigateToLeaderSelect();
                        break;
                    case 1:
                    case 2:
                    case 3:
                        Navigation.navigateToOpenShop();
                        break;
                    case 4:
                        Navigation.navigateToShopEdit();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1014 is handled. The tag text set by LeaderSelectActivity is mapped to
        // "business" or "personal" for the presenter, and any other tag is ignored.
        if (requestCode == 1014) {
            if (data == null) return;
            String tag = data.getStringExtra("tag");
            switch (tag) {
                case "商家店":
                    mPresenter.selectPersolShop("business");
                    break;
                case "个人店":
                    mPresenter.selectPersolShop("personal");
                    break;
            }
        }
    }

    public void successLeaderPriceData(LeaderResponse response) {
        // Stored first so that later clicks, the payment dialog and the renewal dialog all see the
        // newest data.
        this.response = response;
        if (response.getUser() != null && !TextUtils.isEmpty(response.getUser().getHeadImage()))
            GlideImageLoader.loadHead(mContext, ivHead, response.getUser().getHeadImage(), R.mipmap.map_boy, R.mipmap.map_boy, true);
        tvName.setText(response.getUser() != null ? response.getUser().getNickName() : "");
        // Status 0 hides the leader badge. Status 1 shows it, resets the cached expiry to 0 and
        // shows the expiry date. Any other status shows the badge and the date and also asks the
        // presenter to check the expiry against this activity.
        if (response.getVip().getStatus() == 0) {
            ivHeadLeader.setVisibility(View.GONE);
        } else if (response.getVip().getStatus() == 1) {
            ivHeadLeader.setVisibility(View.VISIBLE);
            TimeCacheUtil.setExpireDate(0L);
            if (response.getVip() != null && response.getVip().getExpireDate() > 0) {
                String s = "圈主有效期至:" + DateUtil.getDay(response.getVip().getExpireDate());
                tvStatus.setText(response.getVip().getStatus() == 0 ? getString(R.string.leader_upgrade_auth) : s);
                tvStatus.setTextColor(getResources().getColor(R.color.color_FF96BA));
            }
        } else {
            ivHeadLeader.setVisibility(View.VISIBLE);
            if (response.getVip() != null && response.getVip().getExpireDate() > 0) {
                String s = "圈主有效期至:" + DateUtil.getDay(response.getVip().getExpireDate());
                tvStatus.setText(response.getVip().getStatus() == 0 ? getString(R.string.leader_upgrade_auth) : s);
                tvStatus.setTextColor(getResources().getColor(R.color.color_FF96BA));
                mPresenter.isExpireDate(response.getVip().getExpireDate(), this);
            }
        }

        // The adapter gets the status before the new prices so items draw with it; a null or empty
        // list only logs and leaves the old items shown.
        List<LeaderResponse.PriceBean> prices = response.getPrices();
        if (prices != null && prices.size() > 0) {
            LogUtil.i("PRICEBEAN:" + prices.toString());
            if (this.response.getVip() != null)
                leaderPriceAdapter.setPayStatus(this.response.getVip().getStatus());
            leaderPriceAdapter.setNewData(prices);
        } else {
            LogUtil.i("PRICEBEAN:获取失败");
        }
    }

    /**
     * Payment events arrive on the main thread. Type 1 shows a success dialog whose confirm
     * reloads the data, type 2 calls getVipUpgradeSuccess, and type 3 pays for the first price
     * item, which needs at least one loaded item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MerchantPayBean event) {
        switch (event.getType()) {
            case 1://升级圈主成功
                TextDialog.with(getContext()).title("").message("支付成功").onYes(new TextDialog.OnEditDialogClickListener() {
                    @Override
                    public void onEditDialog(String value) {
                        mPresenter.getVipUpgrade("");
                        dismissLoading();
                    }
                }).show();
                break;
            case 2://续费成功
                mPresenter.getVipUpgradeSuccess();
                break;
            case 3://购买
                LeaderResponse.PriceBean item = (LeaderResponse.PriceBean) leaderPriceAdapter.getData().get(0);
                mPresenter.getVipPay(item);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering and disposing the pending request stop later callbacks from reaching the
        // destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (subscribe != null && !subscribe.isDisposed())
            subscribe.dispose();
    }

    /**
     * Redraws the screen through successLeaderPriceData and, when an expiry date is set, shows a
     * renewal dialog with that date whose confirm reloads the data.
     */
    public void successLeaderPriceDataSuccess(LeaderResponse response) {
        successLeaderPriceData(response);
        if (this.response.getVip() != null && this.response.getVip().getExpireDate() > 0) {
            String s = "有效期至:" + DateUtil.getDay(this.response.getVip().getExpireDate());
            TextDialog.with(getContext()).title("续费成功").message(s).onYes(new TextDialog.OnEditDialogClickListener() {
                @Override
                public void onEditDialog(String value) {
                    mPresenter.getVipUpgrade("");
                    dismissLoading();
                }
            }).show();
        }
    }

    @Override
    public void IsLeader(String time) {
        IsLeaderPop isLeaderPop = new IsLeaderPop(this, time, this);
        isLeaderPop.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(false)
                .showPopupWindow();
    }

    @Override
    public void onclick() {
        mPresenter.getVipUpgrade("");
    }

}
