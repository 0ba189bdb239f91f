/*
 * Receives WeChat SDK callback intents, both at creation and when the running activity gets a new
 * intent, and hands them to an IWXAPI built with WxPay.APP_ID, which calls back into onReq or
 * onResp. For a pay response, success triggers payB and a WechatSucceseEvevt, while failure and
 * cancel show a toast. Every pay response is then broadcast with its code and the activity closes;
 * any other response type just closes it.
 */
package com.zalnovio.cbds.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.utils.comm.rx.RxBusManager;
import com.zalnovio.cdbs.domain.event.wechat.WechatSucceseEvevt;
import com.zalnovio.libs.third.pay.wxpay.WxPay;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.android_aty_wx_pay);
        api = WXAPIFactory.createWXAPI(this, WxPay.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent calls return this intent instead of the one from creation.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 5: WeChat pay response
        if (resp.getType() == 5) {
            // finish() only schedules the close, so each branch falls through to the broadcast
            // below, and errCode 0 sends both events and the broadcast.
            if (resp.errCode == 0) {
                RxBusManager.get().payB();
                EventBus.getDefault().post(new WechatSucceseEvevt());
                finish();
            }
            if (resp.errCode == -1) {
                ToastUtils.showShort("支付失败");
                finish();
            }
            if (resp.errCode == -2) {
                ToastUtils.showShort("支付取消");
                finish();
            }
            Intent intent = new Intent("ACTION_PAY_FINISH");
            intent.setPackage(getPackageName());
            intent.putExtra("PAY_RESULT", resp.errCode);
            sendBroadcast(intent);
            finish();
        } else {
            finish();
        }
    }
}
