/*
 * Shows a payment sheet for a merchant application and carries the payment through balance, WeChat
 * Pay or Alipay. initView reads the price, user info, status and tisi from the arguments, fills
 * the method list and asks MerchantPayPresenter for the order, which returns through
 * successMerchantPayData. The pay button sends the order to MapPayPresenter using the method the
 * adapter reports. An Alipay result is reported back to the server, while a WeChat payment is
 * confirmed either by an EventBus event or by the query made on resume. Every success path ends in
 * aliPaySuccese, which dismisses the dialog and then either opens merchant authentication or posts
 * a MerchantPayBean.
 */
package com.zalnovio.cbds.module.merchant.presentation.dialog;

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
import com.zalnovio.cbds.module.map.mvp.MapPayContract;
import com.zalnovio.cbds.module.map.mvp.MapPayPresenter;
import com.zalnovio.cbds.module.merchant.mvp.MerchantContract;
import com.zalnovio.cbds.module.merchant.mvp.MerchantPayPresenter;
import com.zalnovio.cbds.module.merchant.presentation.adapter.PayListAdapter;
import com.zalnovio.cdbs.domain.bean.request.merchant.MerchantPayBean;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayBean;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayQueryBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.MerchantPriceResponse;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;
import com.zalnovio.cdbs.domain.event.wechat.WechatSucceseEvevt;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.rxretrofit.interfaces.IBaseApiAction;
import com.zalnovio.libs.third.pay.alipay.AliPay;
import com.zalnovio.libs.third.pay.alipay.AliPayListener;
import com.zalnovio.libs.third.pay.wxpay.WxPay;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayDialog extends TBasePresenterDialogFragment implements MerchantContract.View, MapPayContract.View {
    public static final String PAY_WECHAT = "weixin";
    public static final String PAY_ALIPAY = "alipay";
    public static final String PAY_OTHER = "balance";
    @BindView(R.id.red_publish)
    TextView redPublish;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Fragment tag used by both show methods.
     */
    private final String CONFIRM_DIALOG = PayDialog.class.getName();
    private PayListAdapter adapter;
    private MerchantPayPresenter mPresenter;
    private MapPayPresenter mapPayPresenter;
    private MerchantPriceResponse.PriceBean data;
    /**
     * Order returned by the pay presenter; it is null until that result arrives, and the pay
     * button does nothing while it is null.
     */
    private PayResponse bean;
    private String payway = "balance";
    private UserInfo userInfo;
    /**
     * Read from the arguments with Bundle.getInt, so a missing entry counts as 0 and takes the
     * authentication branch in aliPaySuccese.
     */
    private int status;
    private String tisi;
    /**
     * Set when a WeChat payment is launched and cleared on success; onResume queries the result
     * while it is non-empty.
     */
    private String tradeNo;

    public PayDialog() {
        mPresenter = new MerchantPayPresenter(this);
        mapPayPresenter = new MapPayPresenter(this);

    }


    /**
     * Stores data as the arguments before showing, because initView reads everything from them.
     */
    public PayDialog show(FragmentManager manager, Bundle data) {
        setArguments(data);
        show(manager, CONFIRM_DIALOG);
        return this;
    }

    /**
     * Reuses the current arguments, so a bundle must already have been set, for example by the
     * other show method.
     */
    public PayDialog show(FragmentManager manager) {
        return show(manager, getArguments());
    }

    @Override
    public int getDialogResId() {
        return R.layout.dialog_pay;
    }


    @Override
    public void initView(View rootView) {
        // Paired with the guarded unregister in onDestroyView; EventBus throws if the same
        // subscriber registers twice, so a rebuilt view relies on that unregister having run.
        EventBus.getDefault().register(this);
        data = getArguments().getParcelable("data");
        userInfo = getArguments().getParcelable("userInfo");
        status = getArguments().getInt("status");
        tisi = getArguments().getString("tisi");
        // The adapter starts from the price data and later receives the order through setBean.
        adapter = new PayListAdapter(data);
        rv.setAdapter(adapter);
        mPresenter.getShowApplyPay(data);
    }

    @Override
    public void onDestroyView() {
        // The check keeps unregister from running for a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void showLoading(String msg) {
        // Both showLoading variants ignore their argument and show the host activity's loading
        // indicator only when the dialog is attached to an activity that implements
        // IBaseApiAction.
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
    public Object customFunctionCall(Object params) {
        // Returns params unchanged.
        return params;
    }

    /**
     * Once a WeChat payment has set tradeNo, every resume queries its result until a success
     * clears it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(tradeNo))
            mapPayPresenter.requestWechatresult(tradeNo);
    }

    @OnClick({R.id.red_publish, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.red_publish:
                if (bean == null) {
                    break;
                }
                // The adapter's payway chooses the channel: "balance" pays from the balance,
                // "weixin" goes through WeChat, and any other value, including "alipay", goes
                // through Alipay. Each request passes the fixed "shopApply" label, the amounts and
                // extend params from the price data, and the order body.
                if (TextUtils.equals(adapter.getPayway(), PAY_OTHER)) {//余额支付
                    mapPayPresenter.requestPayBalance("shopApply", data.getTradeAmount(), data.getPayAmount(), bean.getBody(), data.getExtendParams());
                } else if (TextUtils.equals(adapter.getPayway(), PAY_WECHAT)) {//微信支付
                    mapPayPresenter.requestPayWechat("shopApply", data.getTradeAmount(), data.getPayAmount(), bean.getBody(), data.getExtendParams());
                } else {//支付宝
                    mapPayPresenter.requestPayAli("shopApply", data.getTradeAmount(), data.getPayAmount(), bean.getBody(), data.getExtendParams());
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    public void successMerchantPriceData(MerchantPriceResponse response) {

    }

    public void successMerchantPayData(PayResponse bean) {//订单
        this.bean = bean;
        adapter.setBean(bean);
    }

    @Override
    public void getAliPayData(String payinfo) {//调取支付宝支付
        // Starts Alipay with the order string and a loading indicator. On success the result code
        // goes to the server through requestPayresult, a failure only shows a toast, and the
        // in-progress callback does nothing.
        AliPay.Builder builder = new AliPay.Builder(getActivity());
        builder.orderInfo(payinfo);
        builder.listener(new AliPayListener() {
            @Override
            public void aliPaySuccess(String tag, String resultCode, String resultStatus) {
                //发送给服务器判断后push
                mapPayPresenter.requestPayresult(resultCode);
            }

            @Override
            public void aliPayFail(String tag, String resultCode, String resultStatus) {
                ToastUtils.showShort("支付失败");
            }

            @Override
            public void aliPaying(String tag, String resultCode, String resultStatus) {

            }
        });
        builder.loading(true);
        AliPay aliPay = builder.build();
        aliPay.pay();
    }

    @Override
    public void getWechatPayData(WechatPayBean bean) {//调取微信支付
        // tradeNo is stored before WeChat launches, so that when the user returns, onResume can
        // query the result even if no success event arrives.
        tradeNo = bean.getTradeNo();
        // Each builder field is copied unchanged from the WechatPayBean.
        WxPay.Builder builder = new WxPay.Builder(getContext());
        builder.appId(bean.getAppid());
        builder.partnerId(bean.getPartnerid());
        builder.prepayId(bean.getPrepayid());
        builder.nonceStr(bean.getNoncestr());
        builder.timeStamp(bean.getTimestamp());
        builder.packageValue(bean.getPackageX());
        builder.sign(bean.getSign());
        WxPay wxPay = builder.build();
        wxPay.pay();
    }


    /**
     * Receives the WeChat success event on the main thread and finishes through the same path as
     * an Alipay success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatSuccese(WechatSucceseEvevt event) {
        aliPaySuccese();
    }

    @Override
    public void aliPaySuccese() {
        // Clearing tradeNo first stops later resumes from querying again.
        tradeNo = null;
        dismiss();
        // Status 0 opens merchant authentication with the user info and closes the host activity.
        // Any other status posts MerchantPayBean(1) for its EventBus subscribers.
        if (status == 0) {
            Navigation.navigateToMerchantAuthentication(userInfo);
            Objects.requireNonNull(getActivity()).finish();
        } else {
            EventBus.getDefault().post(new MerchantPayBean(1));
        }
    }

    /**
     * A failed query does nothing. A successful one takes the same path as an Alipay success.
     */
    @Override
    public void Wechatresult(WechatPayQueryBean bean) {
        if (bean.isSuccess()) {
            aliPaySuccese();
        }
    }
}
