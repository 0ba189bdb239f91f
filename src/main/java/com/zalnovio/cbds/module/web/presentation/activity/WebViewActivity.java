/*
 * Shows one web page in a WebView under the base title bar. The url and title are read from the
 * bundle by initIntentBundleOrRestore, and onCreate then sets up the view. onCreate turns on the
 * WebView settings, links a ProgressBar to load progress, and uses the page's own title when none
 * was given. Back presses, including those from the bar's back icon, step through the page history
 * before leaving. onDestroy detaches the WebView and then destroys it.
 */
package com.zalnovio.cbds.module.web.presentation.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.R;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;

/**
 * 用途：通用H5页 (agreements, notices, banners, rules). Opened by Navigation.navigateToWeb with the
 * "url" to load and the "title" for the bar. Back steps through the page history first.
 */
@Route(path = "/web/common")
public class WebViewActivity extends CBBaseTitleBackActivity {

    private String url;
    private String title;
    private WebView webView;

    @Override
    protected void initIntentBundleOrRestore(Bundle data) {
        url = data.getString("url");
        title = data.getString("title");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        inflateBaseView();
        setDarkStatusBar();
        setTitleTxt(title);
        // The back icon goes through onBackPressed, so it also steps back through the web history
        // first.
        commonIvBack.setOnClickListener(v -> onBackPressed());

        ProgressBar progress = findViewById(R.id.progress);
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        // Pages that use scripts or DOM storage need these two switches. The two settings below
        // fit the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is shown while progress is below 100 and hidden at 100. For example, 40
                // shows the bar at 40.
                progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                progress.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A page title fills the bar only when the caller gave none.
                if (title == null || title.isEmpty()) {
                    setTitleTxt(pageTitle);
                }
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Walks back one page at a time; the activity closes only when no earlier page remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
