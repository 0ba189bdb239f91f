/*
 * Bridge object for a web page: invoke_native, exposed to JavaScript, maps a method name to one of
 * the four methods of the WebJsInterfaceCallback supplied at construction. The param and
 * callback-function strings are only logged, and empty or unrecognised names do nothing.
 */
package com.zalnovio.cbds.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;

public class AndroidInterfaceWeb {
    private String TAG = "AndroidInterfaceWeb";
    private AgentWeb agent;
    private Activity activity;
    /**
     * Must be non-null, since each matched name calls it directly.
     */
    private WebJsInterfaceCallback interfaceCallback;

    public AndroidInterfaceWeb(AgentWeb agent, Activity activity, WebJsInterfaceCallback interfaceCallback) {
        this.agent = agent;
        this.activity = activity;
        this.interfaceCallback = interfaceCallback;
    }

    /**
     * The WebView calls this on its own bridge thread rather than the UI thread, so callback
     * implementations that touch views must switch threads.
     */
    @JavascriptInterface
    public void invoke_native(String method, String param, String callbackfunction) {
        Log.e(TAG, "method=" + method + ";params=" + param + ";callbackfunction=" + callbackfunction);
        if (TextUtils.isEmpty(method)) {
            return;
        }
        switch (method) {
            case "openCash":
                interfaceCallback.openCash();
                break;
            case "openRedPacket":
                interfaceCallback.openRedPacket();
                break;
            case "openOrder":
                interfaceCallback.openOrder();
                break;
            case "openBill":
                interfaceCallback.openBill();
                break;
        }
    }

    public interface WebJsInterfaceCallback {
        //打开提现
        void openCash();

        //待领取红包
        void openRedPacket();

        /**
         * 返回订单
         */
        void openOrder();

        //返回账单
        void openBill();
    }
}
