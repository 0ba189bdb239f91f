/*
 * Drives the network and trade-SDK work of the authorization screen for a WebContract.View.
 * putTaobaoInfo posts the login info through the login repository, and only when that succeeds
 * does it call openUrl to load the target page through AlibcTrade in the WebView the activity
 * supplied. getTobaokeRecord sends the access token through the web repository and passes the
 * returned data, or the error message, back to the view. Both requests are wrapped by
 * RxRetroHttp.composeRequest together with the view and handled by CBApiObserver subclasses.
 */
package com.zalnovio.cbds.module.web.mvp;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.zalnovio.cbds.module.login.data.repository.ILoginRepository;
import com.zalnovio.cbds.module.login.data.repository.LoginRepositoryImpl;
import com.zalnovio.cbds.module.web.data.repository.IWebRepository;
import com.zalnovio.cbds.module.web.data.repository.WebRepositoryImpl;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;
import com.zalnovio.libs.third.ali.AliApi;
import com.zalnovio.libs.third.sharelib.ThirdPartyLoginInfo;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;

import java.util.HashMap;

public class WebPresenter extends WebContract.Presenter {


    /**
     * Both repositories are created per presenter instance: getTobaokeRecord uses the first and
     * putTaobaoInfo uses the second.
     */
    private IWebRepository mRepository = new WebRepositoryImpl();
    private ILoginRepository mLoginRepository = new LoginRepositoryImpl();

    public WebPresenter(WebContract.View view) {
        super(view);
    }

    public void getTobaokeRecord(String key) {
        // A null or empty token stops here with a toast, so no request is sent when the callback
        // URL held no access_token.
        if (TextUtils.isEmpty(key)) {
            mView.showToast("为获取到token");
            return;
        }
        RxRetroHttp.composeRequest(mRepository.getTobaokeRecord(key), mView)
                .subscribe(new CBApiObserver<CBApiResult>(mView) {
                    @Override
                    protected void success(CBApiResult result) {
                        // Null data produces no view callback at all. Otherwise the data is turned
                        // into a string by concatenation, so the view receives its toString form.
                        if (result.getData() != null) {
                            mView.onSuccess(result.getData() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's onError runs first, and then the view gets the
                        // exception message, which may be null.
                        super.onError(e);
                        mView.onFailure(e.getMessage());
                    }
                });

    }

    public void putTaobaoInfo(ThirdPartyLoginInfo info, String url, WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient) {
        RxRetroHttp.composeRequest(mLoginRepository.taobaoBind(info), mView)
                .subscribe(new CBApiObserver<CBApiResult>(mView) {
                    @Override
                    protected void success(CBApiResult result) {
                        // The trade page opens only after the bind request succeeds, reusing the
                        // WebView and clients that the activity passed in.
                        openUrl(url, webView, webViewClient, webChromeClient);
                    }

                    @Override
                    protected void error(Throwable e) {
                        // On a bind failure the screen is closed and the SDK session is logged
                        // out. The cast requires the view's context to be an Activity.
                        super.error(e);
                        e.printStackTrace();
                        mView.showToast(e.getMessage()+"");
                        ((Activity) mView.getContext()).finish();
                        AliApi.logout();
                        LogUtil.i("bindTaobao:error :" + e.getMessage());
                    }
                });


    }



    /**
     * Builds show params, taoke params and an empty extra-params map, then asks AlibcTrade to open
     * the URL natively through the client scheme. If the native open fails, it falls back to an H5
     * page.
     */
    public void openUrl(String url, WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient) {
        HashMap<String, String> exParams = new HashMap<>();
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        // 设置页面打开方式
        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setClientType("taobao_scheme");

        // 设置手淘中页面打开失败后跳转的H5页面类型
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        // Here the view itself is cast to Activity, unlike putTaobaoInfo, which casts the view's
        // context. The view implementation must therefore be an Activity.
        AlibcTrade.openByUrl((Activity) mView, "", url, webView,
                webViewClient, webChromeClient,
                alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        //打开电商组件，用户操作中成功信息回调
                        AlibcLogger.i("WebViewActivity", "request success");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        //打开电商组件，用户操作中错误信息回调
                        AlibcLogger.e("WebViewActivity", "code=" + code + ", msg=" + msg);
                        // Only failure code -1 is shown to the user; every other code is only
                        // logged.
                        if (code == -1) {
                            mView.showToast(msg);
                        }
                    }
                });
    }


}
