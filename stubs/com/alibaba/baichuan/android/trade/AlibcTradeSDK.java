/* Stand-in for Baichuan's AlibcTradeSDK (com.alibaba.baichuan, not served). The Taobao trade SDK is
 * not available, so initialisation always reports failure. */
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {

    /** Code and message of every stand-in failure. */
    static final int UNAVAILABLE = -1;
    static final String UNAVAILABLE_MSG = "淘宝服务不可用";

    private AlibcTradeSDK() {
    }

    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        callback.onFailure(UNAVAILABLE, UNAVAILABLE_MSG);
    }
}
