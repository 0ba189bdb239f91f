/*
 * Runs the payment page for a red-paper order. It shows the amount, shows only the payment methods
 * the order enables, lets the user pick one, and asks MapPayPresenter to start the payment. The
 * presenter replies through getAliPayData or getWechatPayData, whose data is fed to the AliPay or
 * WxPay builder. Alipay success triggers a result query through requestPayresult. WeChat success
 * arrives either as an EventBus event or from the query made in onRestart with the tradeNo stored
 * in getWechatPayData. Each success path navigates to the success screen with the trade amount.
 * payRedPaperInfo must be set by route injection or state restore before initView runs.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.map.mvp.MapPayContract;
import com.zalnovio.cbds.module.map.mvp.MapPayPresenter;
import com.zalnovio.cdbs.domain.bean.response.map.PayRedPaperInfo;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayBean;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayQueryBean;
import com.zalnovio.cdbs.domain.event.wechat.WechatSucceseEvevt;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.third.pay.alipay.AliPay;
import com.zalnovio.libs.third.pay.alipay.AliPayListener;
import com.zalnovio.libs.third.pay.wxpay.WxPay;

import icepick.State;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/map/pay")
public class RedPaperPayActivity extends CBBaseTitleBackActivity implements MapPayContract.View {

    /**
     * Filled by the route injector from the Intent and kept across recreation by Icepick. initView
     * and every payment request dereference it.
     */
    @Autowired
    @State
    PayRedPaperInfo payRedPaperInfo;
    /**
     * Chooses the order kind sent to the presenter: 0 sends "chargePay" and any other value sends
     * "regionOwnerBuy".
     */
    @Autowired
    @State
    int type;

    @BindView(R.id.pay_money_num)
    TextView payMoneyNum;

    @BindView(R.id.pay_money_ali_image)
    ImageView payMoneyAliImage;

    @BindView(R.id.pay_money_ali_layout)
    RelativeLayout payMoneyAliLayout;

    @BindView(R.id.pay_money_ali_wechat)
    ImageView payMoneyWechatImage;

    @BindView(R.id.pay_money_wechat_layout)
    RelativeLayout payMoneyWechatLayout;

    @BindView(R.id.pay_money_other_image)
    ImageView payMoneyOtherImage;

    @BindView(R.id.pay_money_other_layout)
    RelativeLayout payMoneyOtherLayout;

    @BindView(R.id.red_publish)
    TextView redPublish;

    /**
     * The selected payment method, one of "alipay", "weixin" or "balance", set by clicking a
     * payment row. It defaults to "alipay".
     */
    private String payway="alipay";
    /**
     * Assigned only in getWechatPayData, so it stays null until a WeChat order has been created.
     */
    private String tradeNo;

    private MapPayPresenter mapPayPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_red_pay_layout);
        // Binding must follow setContentView so the bound views exist. initView below reads these
        // fields.
        ButterKnife.bind(this);
        inflateBaseView();
        setDarkStatusBar();
        // Paired with unregister in onDestroy, so wechatSuccese receives events only during this
        // activity's lifetime.
        EventBus.getDefault().register(this);
        // Created before initView and before any click, since the click handler and the callbacks
        // all use it.
        mapPayPresenter = new MapPayPresenter(this);
        initView();
    }

    private void initView(){
        setTitleTxt("支付中心");
        // Prefixes the currency sign to the amount's string form. For example, an amount of 10.5
        // displays as "¥10.5".
        payMoneyNum.setText("¥" + payRedPaperInfo.getTradeAmount());
        // Each row is visible only if its method is enabled. For example, alipay enabled and
        // weixin disabled shows the Alipay row and hides the WeChat row.
        payMoneyAliLayout.setVisibility(payRedPaperInfo.getPayment().getAlipay().isEnable()?View.VISIBLE:View.GONE);
        payMoneyWechatLayout.setVisibility(payRedPaperInfo.getPayment().getWeixin().isEnable()?View.VISIBLE:View.GONE);
        payMoneyOtherLayout.setVisibility(payRedPaperInfo.getPayment().getBalance().isEnable()?View.VISIBLE:View.GONE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Repeats the WeChat result query whenever the activity returns to the foreground, for
        // example after the payment app closes. It passes whatever tradeNo getWechatPayData last
        // stored.
        mapPayPresenter.requestWechatresult(tradeNo);
    }

    @OnClick({R.id.pay_money_ali_layout,R.id.pay_money_wechat_layout, R.id.pay_money_other_layout,R.id.red_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_money_ali_layout:
                // Clears all three check marks first, so only the row just picked shows as
                // checked.
                initImage();
                payway = "alipay";
                payMoneyAliImage.setImageResource(R.mipmap.pay_check);
                break;

            case R.id.pay_money_wechat_layout:
                initImage();
                payway = "weixin";
                payMoneyWechatImage.setImageResource(R.mipmap.pay_check);
                break;

            case R.id.pay_money_other_layout:
                initImage();
                payway = "balance";
                payMoneyOtherImage.setImageResource(R.mipmap.pay_check);
                break;

            case R.id.red_publish:
                // For example, type 0 with payway "weixin" calls requestPayWechat("chargePay",
                // ...), while type 2 with "balance" calls requestPayBalance("regionOwnerBuy",
                // ...). Any payway other than "alipay" or "weixin" goes to the balance request.
                if (type == 0) {
                    if ("alipay".equals(payway)) {
                        mapPayPresenter.requestPayAli("chargePay", payRedPaperInfo.getTradeAmount(), payRedPaperInfo.getPayAmount(), payRedPaperInfo.getBody(), payRedPaperInfo.getExtendParams());
                    } else if ("weixin".equals(payway)) {
                        mapPayPresenter.requestPayWechat("chargePay", payRedPaperInfo.getTradeAmount(), payRedPaperInfo.getPayAmount(), payRedPaperInfo.getBody(), payRedPaperInfo.getExtendParams());
                    } else {
                        mapPayPresenter.requestPayBalance("chargePay", payRedPaperInfo.getTradeAmount(), payRedPaperInfo.getPayAmount(), payRedPaperInfo.getBody(), payRedPaperInfo.getExtendParams());
                    }
                } else {

                    if ("alipay".equals(payway)) {
                        mapPayPresenter.requestPayAli("regionOwnerBuy", payRedPaperInfo.getTradeAmount(),  payRedPaperInfo.getPayAmount(), payRedPaperInfo.getBody(), payRedPaperInfo.getExtendParams());
                    } else if ("weixin".equals(payway)) {
                        mapPayPresenter.requestPayWechat("regionOwnerBuy",payRedPaperInfo.getTradeAmount(), payRedPaperInfo.getPayAmount(), payRedPaperInfo.getBody(), payRedPaperInfo.getExtendParams());
                    } else {
                        mapPayPresenter.requestPayBalance("regionOwnerBuy",payRedPaperInfo.getTradeAmount(), payRedPaperInfo.getPayAmount(), payRedPaperInfo.getBody(), payRedPaperInfo.getExtendParams());
                    }

                }

                break;
            default:
                break;
        }
    }

    @Override
    public void getAliPayData(String result) {
        // Builds an AliPay request from the order string the presenter returned. On success the
        // orderId is passed to requestPayresult for confirmation. On failure only a toast is
        // shown, and the in-progress callback does nothing.
        AliPay.Builder builder = new AliPay.Builder(RedPaperPayActivity.this);
        builder.orderInfo(result);
        builder.listener(new AliPayListener() {
            @Override
            public void aliPaySuccess(String tradeStatus, String orderId, String money) {
                mapPayPresenter.requestPayresult(orderId);
            }

            @Override
            public void aliPayFail(String tradeStatus, String orderId, String money) {
                ToastUtils.showShort("支付失败");
            }

            @Override
            public void aliPaying(String tradeStatus, String orderId, String money) {

            }
        });
        builder.loading(true);
        AliPay aliPay = builder.build();
        aliPay.pay();

    }

    @Override
    public void getWechatPayData(WechatPayBean result) {
        // Stored before payment starts so onRestart can query this trade's result.
        tradeNo = result.getTradeNo();
        WxPay.Builder builder = new WxPay.Builder(RedPaperPayActivity.this);
        // Copies each field of the presenter's WechatPayBean into the WxPay builder unchanged, and
        // then pay() hands the request off.
        builder.appId(result.getAppid());
        builder.partnerId(result.getPartnerid());
        builder.prepayId(result.getPrepayid());
        builder.nonceStr(result.getNoncestr());
        builder.timeStamp(result.getTimestamp());
        builder.packageValue(result.getPackageX());
        builder.sign(result.getSign());
        WxPay wxPay = builder.build();
        wxPay.pay();


    }

    @Override
    public void aliPaySuccese() {
        // Called by the presenter once the Alipay result is confirmed. It navigates with the same
        // trade amount as the two WeChat success paths.
        Navigation.navigateToRedSucces(payRedPaperInfo.getTradeAmount());
    }

    @Override
    public void Wechatresult(WechatPayQueryBean result) {
        // A result that is not successful does nothing, so the user stays on this page.
        if (result.isSuccess()) {
            Navigation.navigateToRedSucces(payRedPaperInfo.getTradeAmount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatSuccese(WechatSucceseEvevt cgb){
        Navigation.navigateToRedSucces(payRedPaperInfo.getTradeAmount());
    }

    /**
     * Puts the unchecked image on all three payment rows, and the caller then checks exactly one.
     */
    private void initImage() {
        payMoneyAliImage.setImageResource(R.mipmap.pay_check_no);
        payMoneyWechatImage.setImageResource(R.mipmap.pay_check_no);
        payMoneyOtherImage.setImageResource(R.mipmap.pay_check_no);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so the bus no longer holds this activity after
        // destruction.
        EventBus.getDefault().unregister(this);
    }
}
