/*
 * Shows a payment dialog for a scanned code, lets the user pick balance, WeChat or Alipay, and
 * hands each request to CodePayPresenter, which calls back through the CodePayContract.View
 * methods here. The bundle must hold a PayResponse under "paydate" and a ScanQrBean under
 * "scanQrBean" before initView reads them. Presenter callbacks launch the Alipay or WeChat client.
 * Success arrives either through aliPaySuccese or through a WechatSucceseEvevt on EventBus, and
 * both dismiss the dialog and navigate to the success screen. A WeChat trade number kept in
 * tradeNo makes onResume query the result when the user comes back from the WeChat app.
 */
package com.zalnovio.cbds.module.scan.presentation.dialog;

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
import com.zalnovio.cbds.module.merchant.presentation.dialog.TBasePresenterDialogFragment;
import com.zalnovio.cbds.module.scan.mvp.CodePayContract;
import com.zalnovio.cbds.module.scan.mvp.CodePayPresenter;
import com.zalnovio.cbds.module.scan.presentation.adapter.CodePayListAdapter;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayBean;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayQueryBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.cdbs.domain.bean.response.qr.ScanQrBean;
import com.zalnovio.cdbs.domain.event.wechat.WechatSucceseEvevt;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.rxretrofit.interfaces.IBaseApiAction;
import com.zalnovio.libs.third.pay.alipay.AliPay;
import com.zalnovio.libs.third.pay.alipay.AliPayListener;
import com.zalnovio.libs.third.pay.wxpay.WxPay;
import com.zalnovio.libs.util.DoubleUtil;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CodePayDialog extends TBasePresenterDialogFragment
        implements CodePayContract.View {

    /**
     * Used as the fragment tag in show.
     */
    private final String                             CONFIRM_DIALOG      = CodePayDialog.class.getName();
    private       CodePayPresenter                   mapPayPresenter     = new CodePayPresenter(this);
    private       CodePayListAdapter                 adapter;
    @BindView(R.id.rv)
    RecyclerView                                     rv;
    private       PayResponse                        payResponse;
    /**
     * Set only by getWechatPayData, so it stays empty until a WeChat order exists and onResume
     * makes no query before then.
     */
    private       String                             tradeNo;
    /**
     * Balance part of a mixed payment, sent with WeChat and Alipay requests; it is zero when the
     * order is not mixed.
     */
    private       double                             balancePayAmount    = 0;
    private       ScanQrBean                         scanQrBean;
    @BindView(R.id.red_publish)
    TextView                                         redPublish;
    @BindView(R.id.iv_close)
    ImageView                                        ivClose;
    /**
     * These values are compared with adapter.getPayway() to pick the payment request.
     */
    public static final String PAY_ALIPAY = "alipay";
    public static final String PAY_WECHAT = "weixin";
    public static final String PAY_OTHER  = "balance";

    @Override
    public int getDialogResId() {
        return R.layout.code_dialog_pay;
    }

    /**
     * Arguments are set before show so that initView can read them when the view is built.
     */
    public CodePayDialog show(FragmentManager manager, Bundle bundle) {
        setArguments(bundle);
        show(manager, CONFIRM_DIALOG);
        return this;
    }

    /**
     * Reuses the bundle already set on this fragment, so a bundle must have been supplied earlier.
     */
    public CodePayDialog show(FragmentManager manager) {
        return show(manager, getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Query the WeChat payment result once a trade has been started
        if (!TextUtils.isEmpty(tradeNo)) {
            mapPayPresenter.requestWechatresult(tradeNo);
        }
    }

    @Override
    public void initView(View v) {
        // Registration also happens in onStart behind an isRegistered check, because EventBus
        // rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        TextView   money    = v.findViewById(R.id.money);
        TextView   oldMoney = v.findViewById(R.id.oldmoney);
        Bundle     argumentp = getArguments();
        payResponse = argumentp.getParcelable("paydate");
        scanQrBean = argumentp.getParcelable("scanQrBean");
        adapter = new CodePayListAdapter(payResponse);
        rv.setAdapter(adapter);
        // For mixed payments the balance is taken off first. For example, payAmount 10.3 and
        // balance 3.1 show ¥7.2 next to a struck-through ¥10.3.
        if (payResponse.isUseMixed()) {
            money.setVisibility(View.VISIBLE);
            oldMoney.setVisibility(View.VISIBLE);
            // BigDecimal built from Double.toString keeps decimal digits exact, so the subtraction
            // avoids binary rounding such as 10.3 − 3.1 giving 7.200000000000001.
            BigDecimal subtract = new BigDecimal(Double.toString(payResponse.getPayAmount()));
            BigDecimal bigDecimal = new BigDecimal(Double.toString(payResponse.getBalance()));
            double aDouble = subtract.subtract(bigDecimal).doubleValue();
            balancePayAmount = payResponse.getBalance();
            money.setText("¥" + DoubleUtil.format(aDouble));
            oldMoney.setText("¥" + DoubleUtil.format(payResponse.getPayAmount()));
            oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            adapter.setBean(payResponse);
        } else {
            balancePayAmount = 0;
            money.setVisibility(View.GONE);
            oldMoney.setVisibility(View.GONE);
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading(String loadingText) {
        // The loading text is ignored; only an attached host activity that implements
        // IBaseApiAction shows its own indicator.
        if (isAdded() && getActivity() instanceof IBaseApiAction) {
            ((IBaseApiAction) getActivity()).showLoading();
        }
    }

    @Override
    public void showLoading(int resId) {
        if (isAdded() && getActivity() instanceof IBaseApiAction) {
            ((IBaseApiAction) getActivity()).showLoading();
        }
    }

    @Override
    public void showToast(int resId) {
        ToastUtils.showShort(getString(resId));
    }

    @Override
    public Object customFunctionCall(Object o) {
        return o;
    }

    @OnClick({R.id.iv_close, R.id.red_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Clears the bundle contents before dismissing.
                getArguments().clear();
                dismiss();
                break;
            case R.id.red_publish:
                // Balance payment sends no balancePayAmount. Any payway other than "balance" or
                // "weixin", including null, falls through to Alipay.
                if (TextUtils.equals(adapter.getPayway(), PAY_OTHER)) {
                    mapPayPresenter.requestPayBalance(scanQrBean.getType(),
                            payResponse.getTradeAmount(),
                            payResponse.getPayAmount(), payResponse.getBody(),
                            payResponse.getExtendParams());
                } else if (TextUtils.equals(adapter.getPayway(), PAY_WECHAT)) {
                    mapPayPresenter.requestPayWechat(scanQrBean.getType(),
                            payResponse.getTradeAmount(),
                            payResponse.getPayAmount(), balancePayAmount, payResponse.getBody(),
                            payResponse.getExtendParams());
                } else {
                    mapPayPresenter.requestPayAli(scanQrBean.getType(),
                            payResponse.getTradeAmount(),
                            payResponse.getPayAmount(), balancePayAmount, payResponse.getBody(),
                            payResponse.getExtendParams());
                }
                break;
        }
    }

    @Override
    public void getAliPayData(String orderInfo) {
        // Success passes the SDK result string back to the presenter for a server check. Failure
        // only shows a toast, and the in-progress callback does nothing.
        AliPay.Builder builder = new AliPay.Builder(getActivity());
        builder.orderInfo(orderInfo);
        builder.listener(new AliPayListener() {
            @Override
            public void aliPaySuccess(String memo, String result, String resultStatus) {
                mapPayPresenter.requestPayresult(result);
            }

            @Override
            public void aliPaying(String memo, String result, String resultStatus) {

            }

            @Override
            public void aliPayFail(String memo, String result, String resultStatus) {
                ToastUtils.showShort("支付失败");
            }
        });
        builder.loading(true);
        builder.build().pay();
    }

    @Override
    public void getWechatPayData(WechatPayBean wechatBean) {
        // The trade number is stored before the WeChat client opens, so that onResume can query
        // the result after the user returns.
        tradeNo = wechatBean.getTradeNo();
        WxPay.Builder builder = new WxPay.Builder(getContext());
        builder.appId(wechatBean.getAppid());
        builder.partnerId(wechatBean.getPartnerid());
        builder.prepayId(wechatBean.getPrepayid());
        builder.nonceStr(wechatBean.getNoncestr());
        builder.timeStamp(wechatBean.getTimestamp());
        builder.packageValue(wechatBean.getPackageX());
        builder.sign(wechatBean.getSign());
        builder.build().pay();
    }

    /**
     * Runs on the main thread because it dismisses the dialog. The sticky event is removed so a
     * later subscriber does not receive it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatSuccese(WechatSucceseEvevt evevt) {
        dismiss();
        EventBus.getDefault().removeStickyEvent(evevt);
        // This path passes the trade amount to the success screen, while the Alipay path passes
        // the pay amount.
        Navigation.navigateToCodeSucces(payResponse.getTradeAmount(), scanQrBean);
    }

    @Override
    public void aliPaySuccese() {
        dismiss();
        Navigation.navigateToCodeSucces(payResponse.getPayAmount(), scanQrBean);
    }

    @Override
    public void Wechatresult(WechatPayQueryBean wecharBean) {

    }
}
