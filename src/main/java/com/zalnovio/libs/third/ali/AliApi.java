/*
 * Wraps the trade SDK behind static calls: asynchronous initialisation, a login that turns the SDK
 * session into a ThirdPartyLoginInfo for a ThirdPartyApi.AuthListener, logout, and opening product
 * URLs either in pages the SDK chooses or in a caller-supplied WebView. The class has no fields,
 * so any state lives in SDK singletons such as AlibcLogin.getInstance(). Results reach callers
 * only through callbacks. The outcome of init is only logged, so nothing here tells a caller that
 * the SDK is ready before login or openUrl runs.
 */
package com.zalnovio.libs.third.ali;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.zalnovio.libs.third.sharelib.ThirdPartyApi;
import com.zalnovio.libs.third.sharelib.ThirdPartyLoginInfo;

import java.util.HashMap;
import java.util.Map;

public class AliApi {

    /**
     * Returns at once because initialisation is asynchronous; success, or the failure message
     * followed by its code, goes only to the error log.
     */
    public static void init(Application context){
        AlibcTradeSDK.asyncInit(context, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                Log.e("lihua","初始化成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("lihua",msg+code);
            }

        });
    }

    /**
     * Shows the SDK login UI and reports back through listener. On success it reads the current
     * session instead of the callback's openId and userNick, so a null session is reported as an
     * error even after the success callback.
     */
    public static void login(final ThirdPartyApi.AuthListener listener){
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {

                Session session = AlibcLogin.getInstance().getSession(); //获取授权信息
                Log.e("lihua",session == null ? "null" : session.nick);

                // Every callback from this method passes the same two leading arguments, "taobao"
                // and 1, whether it reports success or error.
                if (session == null) {listener.onError("taobao",1,new Throwable("淘宝授权失败"));return;}

                // Copies the session fields one by one into the shared login-info type, so callers
                // of listener never handle the SDK's Session class.
                ThirdPartyLoginInfo info = new ThirdPartyLoginInfo();
                info.setIconUrl(session.avatarUrl);
                info.setName(session.nick);
                info.setOpenId(session.openId);
                info.setAccessToken(session.topAccessToken);
                info.setUserId(session.userid);
                info.setOpenSid(session.openSid);
                info.setHavanaSsoToken(session.havanaSsoToken);
                info.setTopAuthCode(session.topAuthCode);
                info.setTopExpireTime(session.topExpireTime);
                info.setSsoToken(session.ssoToken);

                listener.onComplete("taobao",1,info);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the SDK's message is kept, wrapped in a Throwable; the numeric code is
                // dropped.
                listener.onError("taobao",1,new Throwable(msg));
            }
        });


    }

    /**
     * Only a successful logout is logged; the failure callback does nothing.
     */
    public static void logout(){
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String nick) {
                Log.e("lihua","登出成功");
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    //打开第三方网页(跳转淘宝/天猫)
    public static void openUrl(Activity activity, String url){
        // A null or empty url returns before any SDK call, so nothing opens.
        if (TextUtils.isEmpty(url))return;
        Map<String, String> trackParams = new HashMap<>();
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        // With OpenType.Auto the SDK picks between the native client and a web page; the same url
        // is also set as the back URL.
        alibcShowParams.setOpenType(OpenType.Auto);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl(url);
        // Passing null for the WebView, together with new default clients, leaves the SDK to host
        // the page itself.
        AlibcTrade.openByUrl(activity, "淘宝客基础页面包", url, null,
                new WebViewClient(),
                new WebChromeClient(), alibcShowParams, alibcTaokeParams, trackParams, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        // Only payment results are examined; a successful trade without payResult
                        // ends here.
                        if (tradeResult.payResult == null) return;
                        if (tradeResult.payResult.paySuccessOrders != null && tradeResult.payResult.paySuccessOrders.size() > 0) {

                            for (String orderId : tradeResult.payResult.paySuccessOrders) {
                            }
                        }
                        if (tradeResult.payResult.payFailedOrders != null && tradeResult.payResult.payFailedOrders.size() > 0) {
                            for (String orderId : tradeResult.payResult.payFailedOrders) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Log.e("lihua","code=" + code + ", msg=" + msg);
                    }
                });

    }

    //使用自己的webview
    public static void openUrlWithMyWeb(final Activity activity,String url, WebView webView,WebViewClient webViewClient, WebChromeClient webChromeClient){
        Map<String, String> trackParams = new HashMap<>();
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        // Native mode together with AlibcNativeFailModeJumpH5 tries the native client first and
        // falls back to an H5 page when it cannot open.
        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setClientType("taobao_scheme");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        // Here the caller's webView and its clients host any web page, unlike openUrl, which
        // passes null and new default clients.
        AlibcTrade.openByUrl(activity, "", url, webView,
                webViewClient,
                webChromeClient, alibcShowParams, alibcTaokeParams, trackParams, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                        AlibcLogger.i("WebViewActivity", "request success");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        AlibcLogger.e("WebViewActivity", "code=" + code + ", msg=" + msg);
                        // Only code -1 is shown to the user as a short toast; every failure is
                        // still logged just above.
                        if (code == -1){
                            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


}
