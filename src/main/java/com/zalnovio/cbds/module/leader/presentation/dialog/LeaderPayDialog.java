/*
 * Collects payment for a "vip" order described by a PayResponse passed as "bean" in the arguments,
 * and lets the user choose balance, WeChat or Alipay through LeaderPayListAdapter. Clicking
 * red_publish asks LeaderPayPresenter to start the chosen payment, and the presenter calls back
 * with getAliPayData or getWechatPayData, which launch the payment. WeChat success arrives either
 * as a WechatSucceseEvevt on the EventBus or through a status query made in onResume while tradeNo
 * is set. Alipay success goes to the presenter through requestPayresult. aliPaySuccese clears
 * tradeNo, dismisses the dialog and posts a MerchantPayBean.
 */
package com.zalnovio.cbds.module.leader.presentation.dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.leader.mvp.LeaderPayContract;
import com.zalnovio.cbds.module.leader.mvp.LeaderPayPresenter;
import com.zalnovio.cbds.module.leader.presentation.adapter.LeaderPayListAdapter;
import com.zalnovio.cbds.module.merchant.presentation.dialog.TBasePresenterDialogFragment;
import com.zalnovio.cdbs.domain.bean.request.merchant.MerchantPayBean;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayBean;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayQueryBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.cdbs.domain.event.wechat.WechatSucceseEvevt;
import com.zalnovio.cdbs.rxretrofit.interfaces.IBaseApiAction;
import com.zalnovio.libs.third.pay.alipay.AliPay;
import com.zalnovio.libs.third.pay.alipay.AliPayListener;
import com.zalnovio.libs.third.pay.wxpay.WxPay;
import com.zalnovio.libs.util.DoubleUtil;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 付款金额
 */
public class LeaderPayDialog extends TBasePresenterDialogFragment implements LeaderPayContract.View {
    @BindView(R.id.red_publish)
    TextView redPublish;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.oldmoney)
    TextView oldmoney;
    /**
     * Tag under which the dialog is added to the fragment manager.
     */
    private final String CONFIRM_DIALOG = LeaderPayDialog.class.getName();
    /**
     * Built with the field, so it exists before any callback; this dialog is passed to it as its
     * view.
     */
    private LeaderPayPresenter mapPayPresenter = new LeaderPayPresenter(this);
    private String payway = LeaderPayDialog.PAY_OTHER;
    private LeaderPayListAdapter adapter;
    /**
     * Order details read in initView; every payment request takes its amounts, body and extend
     * params from this object.
     */
    private PayResponse bean;

    /**
     * Balance applied in mixed mode and sent with WeChat and Alipay requests; it is 0 when the
     * order is not mixed.
     */
    private double balancePayAmount = 0.00;
    /**
     * Read from the arguments and used to pick the code in the success event: a value above 0
     * posts 2, otherwise 1 is posted, which includes the 0 given when the key is missing.
     */
    private int status;
    /**
     * Set when a WeChat order is launched and cleared on success. While it is set, each onResume
     * asks the presenter for the order's result, which covers a return from WeChat without the
     * success event.
     */
    private String tradeNo;

    @Override
    public int getDialogResId() {
        return R.layout.code_dialog_pay;
    }

    public LeaderPayDialog show(FragmentManager fm, Bundle bundle) {
        setArguments(bundle);
        super.show(fm, CONFIRM_DIALOG);
        return this;
    }

    /**
     * Reuses the current arguments, so a dialog shown again keeps its order.
     */
    public LeaderPayDialog show(FragmentManager fm) {
        return show(fm, getArguments());
    }

    public static final String PAY_ALIPAY = "alipay";
    public static final String PAY_WECHAT = "weixin";
    public static final String PAY_OTHER = "balance";

    @Override
    public void onResume() {
        super.onResume();
        // An empty or null tradeNo means no WeChat payment is pending, so no query is sent.
        if (!TextUtils.isEmpty(tradeNo))
            mapPayPresenter.requestWechatresult(tradeNo);
    }

    @Override
    public void initView(View parentView) {
        // Registered here and again in onStart, unregistered in onStop, so wechatSuccese fires only
        // while the dialog is showing. A success missed after a stop is picked up by the query in onResume.
        EventBus.getDefault().register(this);
        // The arguments must hold a PayResponse under "bean"; status falls back to 0 when it is
        // missing.
        bean = getArguments().getParcelable("bean");
        status = getArguments().getInt("status");

        adapter = new LeaderPayListAdapter(bean);
        rv.setAdapter(adapter);
        // In mixed mode the balance covers part of the price: money shows the remainder, and
        // oldmoney shows the full price struck through.
        if (bean.isUseMixed()) {
            adapter.setBean(bean);
            money.setVisibility(View.VISIBLE);
            oldmoney.setVisibility(View.VISIBLE);
            // Converting through Double.toString to BigDecimal keeps the decimal values exact, so
            // payAmount 99.9 minus balance 30.0 gives 69.9 without a binary rounding error.
            double subtract = new BigDecimal(Double.toString(bean.getPayAmount())).subtract(new BigDecimal(Double.toString(bean.getBalance()))).doubleValue();
            balancePayAmount = bean.getBalance();
            money.setText("¥" + DoubleUtil.format(subtract));
            oldmoney.setText("¥" + DoubleUtil.format(bean.getPayAmount()));
            // setFlags replaces all paint flags with strike-through alone.
            oldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            adapter.setBean(bean);
        } else {
            // Reset so that a non-mixed order sends no balance share with WeChat or Alipay.
            balancePayAmount = 0.00;
            money.setVisibility(View.GONE);
            oldmoney.setVisibility(View.GONE);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the isRegistered check in onStart, which avoids a second registration when
        // onStart follows the one made in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading(String title) {
        // Forwards only when the dialog is attached to an activity that implements IBaseApiAction;
        // the title is not used.
        if (isAdded() && getActivity() instanceof IBaseApiAction) {
            ((IBaseApiAction) getActivity()).showLoading();
        }
    }

    @Override
    public void showLoading(int title) {
        if (isAdded() && getActivity() instanceof IBaseApiAction) {
            ((IBaseApiAction) getActivity()).showLoading();
        }
    }

    @Override
    public void showToast(int tipsId) {
        ToastUtils.showShort(getString(tipsId));
    }

    @Override
    public Object customFunctionCall(Object o) {
        // Returns its argument unchanged.
        return o;
    }

    @OnClick({R.id.red_publish, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.red_publish:

                // The adapter holds the chosen method, and any choice other than balance or WeChat
                // goes to Alipay. The balance request carries no balancePayAmount; the other two
                // carry the mixed-mode share.
                if (TextUtils.equals(adapter.getPayway(), PAY_OTHER)) {
                    mapPayPresenter.requestPayBalance("vip", bean.getTradeAmount(), bean.getPayAmount(), bean.getBody(), bean.getExtendParams());
                } else if (TextUtils.equals(adapter.getPayway(), PAY_WECHAT)) {
                    mapPayPresenter.requestPayWechat("vip", bean.getTradeAmount(), bean.getPayAmount(), balancePayAmount, bean.getBody(), bean.getExtendParams());
                } else {
                    mapPayPresenter.requestPayAli("vip", bean.getTradeAmount(), bean.getPayAmount(), balancePayAmount, bean.getBody(), bean.getExtendParams());
                }

                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    public void getAliPayData(String bean) {
        // Here bean is the order string from the presenter, passed as-is to the AliPay builder.
        AliPay.Builder builder = new AliPay.Builder(getActivity());
        builder.orderInfo(bean);
        builder.listener(new AliPayListener() {
            @Override
            public void aliPaySuccess(String resultCode, String resultMemo, String orderNo) {
                // On success the memo is handed to requestPayresult; aliPaying is empty, so
                // in-progress results do nothing.
                mapPayPresenter.requestPayresult(resultMemo);
            }

            @Override
            public void aliPayFail(String resultCode, String resultMemo, String orderNo) {
                ToastUtils.showShort("支付失败");
            }

            @Override
            public void aliPaying(String resultCode, String resultMemo, String orderNo) {

            }
        }).loading(true).build().pay();
    }

    @Override
    public void getWechatPayData(WechatPayBean bean) {
        // tradeNo is stored before launching, so onResume can query it if the success event never
        // comes.
        tradeNo = bean.getTradeNo();
        WxPay.Builder builder = new WxPay.Builder(getContext());
        builder.appId(bean.getAppid())// 填应用AppId
                .partnerId(bean.getPartnerid())// 微信支付分配的商户号
                .prepayId(bean.getPrepayid())// 微信返回的支付交易会话ID
                .nonceStr(bean.getNoncestr())// 随机字符串
                .timeStamp(bean.getTimestamp())// 时间戳
                .packageValue(bean.getPackageX())// 扩展字段
                .sign(bean.getSign()).build().pay();// 签名
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatSuccese(WechatSucceseEvevt info) {
        aliPaySuccese();


    }

    @Override
    public void aliPaySuccese() {
        // Clearing tradeNo first stops a later onResume from querying a settled order. With status
        // 3 the posted code is 2; with status 0 it is 1.
        tradeNo = null;
        dismiss();
        EventBus.getDefault().post(new MerchantPayBean(status > 0 ? 2 : 1));
    }

    @Override
    public void Wechatresult(WechatPayQueryBean bean) {
        // Only a successful query posts the event and dismisses the dialog.
        if (bean.isSuccess()) {
            aliPaySuccese();
        }
    }
}
