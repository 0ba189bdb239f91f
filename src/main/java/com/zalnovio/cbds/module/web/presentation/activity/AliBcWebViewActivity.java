/*
 * Runs the authorization screen, which is routed at /web/alibc and receives couponUrl. onCreate
 * configures the WebView and its clients, then openByUrl shows the SDK login. A successful login's
 * session is copied into ThirdPartyLoginInfo and bound through WebPresenter, which then opens the
 * OAuth page in the same WebView. When that page redirects to the oauth2 callback, the
 * WebViewClient pulls access_token out of the URL and requests the order record. onSuccess puts
 * the returned amount into couponUrl, posts a mall refresh event and opens the result; failures
 * close the screen.
 */
package com.zalnovio.cbds.module.web.presentation.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.auth.third.core.model.Session;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.blankj.utilcode.util.ToastUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.web.mvp.WebContract;
import com.zalnovio.cbds.module.web.mvp.WebPresenter;
import com.zalnovio.cdbs.domain.event.mall.RefreshMallEvent;
import com.zalnovio.libs.common.activity.CBBaseActivity;
import com.zalnovio.libs.third.ali.AliApi;
import com.zalnovio.libs.third.sharelib.ThirdPartyLoginInfo;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;

import icepick.State;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * 用途：淘宝百川授权H5页
 */
@Route(path = "/web/alibc")
public class AliBcWebViewActivity extends CBBaseActivity implements WebContract.View {

    @BindView(R.id.common_iv_back)
    ImageView commonIvBack;
    @BindView(R.id.common_tv_title)
    TextView commonTvTitle;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.progress)
    ProgressBar ProgressBar;
    /**
     * Marked for ARouter injection from the navigation extras and for Icepick state saving.
     * onSuccess replaces the text null inside it with the fetched amount.
     */
    @Autowired
    @State
    String couponUrl;

    /**
     * Kept so that destroyWebView can switch JavaScript off during teardown.
     */
    private WebSettings settings;
    private WebPresenter mPresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        ButterKnife.bind(this);
        setDarkStatusBar();
        commonTvTitle.setText("淘宝授权");
        mPresenter = new WebPresenter(this);
        settings = webView.getSettings();
        // JavaScript and DOM storage are enabled for the OAuth and trade pages that load in this
        // WebView.
        settings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        settings.setDomStorageEnabled(true);
        //缩放设置
        settings.setBuiltInZoomControls(true);
        // Overview mode with a wide viewport fits pages to the screen width, while the built-in
        // zoom controls let the user scale them.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        webView.requestFocus();
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setMapTrackballToArrowKeys(false);
        // This same client instance is installed on the WebView and also handed to the trade SDK
        // through openByUrl and the presenter.
        WebViewClient webViewClient = new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        LogUtil.i("AliBcWebViewActivity url:" + url);
                        // 授权回调地址中取出access_token
                        if (url.contains("https://oauth.taobao.com/oauth2")) {
                            // Example: for x#access_token=abc&token_type=t, splitting on & gives
                            // two pieces. The first splits on access_token= into x# and abc, so
                            // token becomes abc. If several pieces match, the last one wins, and
                            // if none match, token stays empty.
                            String[] splits = url.split("&");
                            String token = "";
                            for (int i = 0; i < splits.length; i++) {
                                if (splits[i].contains("access_token")) {
                                    String[] split = splits[i].split("access_token=");
                                    if (split.length == 1) {
                                        token = split[0];
                                    } else if (split.length > 1) {
                                        token = split[1];
                                    }

                                }
                            }

                            mPresenter.getTobaokeRecord(token);

                            return true;
                        }
                        // All other URLs get the default handling, so they load normally in this
                        // WebView.
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                };
        webView.setWebViewClient(webViewClient);
         WebChromeClient webChromeClient = new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView webView, int i) {
                        LogUtil.i("progress:" + i);
                        // The bar is null once the bindings are cleared. At 100 it is hidden, and
                        // nothing here makes it visible again.
                        if (ProgressBar != null) {
                            if (i >= 100) {
                                ProgressBar.setVisibility(View.GONE);
                            } else {
                                ProgressBar.setProgress(i);
                            }
                        }
                        super.onProgressChanged(webView, i);
                    }
                };
        webView.setWebChromeClient(webChromeClient);


        // Downloads are not handled inside the WebView; the URL is handed to a browsable activity
        // through an ACTION_VIEW intent.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                AlibcLogger.i("AliBcWebViewActivity onDownloadStart", "url=" + s);
                Uri uri = Uri.parse(s);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
            }
        });

        // Loading starts here, but the authorize URL opens only after the login and the bind both
        // succeed.
        openByUrl("https://oauth.taobao.com/authorize?response_type=token&client_id=YOUR_CLIENT_ID&view=wap", webView, webViewClient, webChromeClient);

    }


    /**
     * 登录淘宝并绑定后打开URL
     */
    private void openByUrl(String url, WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient) {

        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // The loading indicator stays up until a login callback fires, and both callbacks dismiss
        // it.
        showLoading();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                dismissLoading();
                Session  session = alibcLogin.getSession();
                // A login reported as successful but without a session stops here with a toast,
                // and the screen stays open.
                if (session == null) {
                    showToast("淘宝授权失败");
                    return;
                }
                // The session fields, including the top access token, auth code and expiry, are
                // copied before the presenter posts them and then opens url.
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


                mPresenter.putTaobaoInfo(info,url,webView, webViewClient, webChromeClient);

            }

            @Override
            public void onFailure(int i, String msg) {
                dismissLoading();
                LogUtil.i("AliBcWebViewActivity msg:" + msg + "code:" + i);
                showToast("错误：" + msg);
                // A login failure closes the screen and logs out the SDK session, the same cleanup
                // the presenter performs when binding fails.
                finish();
                AliApi.logout();//退出授权

            }
        });


    }


    /**
     * message must parse as a decimal, or the BigDecimal constructor throws NumberFormatException,
     * and couponUrl must be non-null. Example: with message 12.50 and couponUrl a?p=null, every
     * null in the URL is replaced, giving a?p=12.50.
     */
    @Override
    public void onSuccess(String message) {
        if (message != null) {
            BigDecimal decimal = new BigDecimal(message.toString());
            String money = decimal.toString();
            Log.e("TaobaoAuth", "" + message);
            String url = couponUrl.replace("null", money);

            //EB 刷新商城
            EventBus.getDefault().post(new RefreshMallEvent());

            // The refresh event is posted before the trade page opens, and the screen finishes
            // right after.
            AliApi.openUrl(this, url);
            finish();
        }
    }

    @Override
    public void onFailure(String message) {
        // Any record failure shows the message and closes the screen without opening couponUrl.
        ToastUtils.showShort(message);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before super.onDestroy runs, and the SDK logout happens on
        // every destroy, including after success.
        destroyWebView(webView);
        super.onDestroy();
        AliApi.logout();//退出授权
    }

    public void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        ViewParent parent = webView.getParent();
        // The WebView is detached from its parent first, and its page state is cleared before the
        // final destroy call.
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.stopLoading();
        settings.setJavaScriptEnabled(false);
        webView.loadData("<a></a>", "text/html", "utf-8");
        webView.clearCache(false);
        webView.clearHistory();
        webView.destroyDrawingCache();
        webView.removeAllViews();
        webView.clearView();
        webView.clearDisappearingChildren();
        webView.freeMemory();
        webView.clearFocus();
        webView.clearMatches();
        webView.clearSslPreferences();
        webView.destroy();

    }

    /**
     * The back icon only finishes the activity; onDestroy still performs the WebView teardown and
     * the logout.
     */
    @OnClick(R.id.common_iv_back)
    public void onViewClicked() {
        finish();
    }
}
