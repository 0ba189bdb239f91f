/*
 * Listens for the pay-finish broadcast and shows a short toast: success when the PAY_RESULT extra
 * is 0, failure for any other value.
 */
package com.zalnovio.cbds.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

public class WxReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!intent.getAction().equals("ACTION_PAY_FINISH")) {
            return;
        }
        // Defaulting to -1 means a broadcast without the extra counts as a failure.
        int code = intent.getIntExtra("PAY_RESULT", -1);
        Log.i("RRL", getClass().getSimpleName() + "---->[onReceive]--->code:" + code);
        if (code == 0) {
            ToastUtils.showShort("支付成功");
        } else {
            ToastUtils.showShort("支付失败");
        }
    }
}
