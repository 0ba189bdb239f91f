/*
 * Stand-in for the WeChat app (com.tencent.mm, a payment host that can't be had here), its side of a
 * payment only: the screen the served WeChat SDK's sendReq starts with a PayReq (WeChat names it in its
 * meta-data com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME). It answers as WeChat does: it starts
 * the paying app's .wxapi.WXPayEntryActivity with the PayResp through the SDK's own channel, which the
 * app's handleIntent hands to onResp. The user leaves WeChat without paying (errCode -2); only test code
 * may set paid.
 */
package com.tencent.mm;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class PayEntryActivity extends Activity {

    /** Whether the user pays in WeChat; set by tests only. */
    public static boolean paid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        PayReq req = new PayReq();
        req.fromBundle(extras);
        PayResp resp = new PayResp();
        resp.errCode = paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        resp.transaction = req.transaction;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = extras.getString(ConstantsAPI.APP_PACKAGE);
        answer.targetClassName = answer.targetPkgName + ".wxapi.WXPayEntryActivity";
        answer.content = "weixin://sendresp?appid=" + req.appId;
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        answer.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(this, answer);
        finish();
    }
}
