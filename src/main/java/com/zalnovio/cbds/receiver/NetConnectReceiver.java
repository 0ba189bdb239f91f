/*
 * Shows a short network-status description from NetUtil as a toast whenever this broadcast
 * arrives, and skips the toast when that description is null or empty.
 */
package com.zalnovio.cbds.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalnovio.cbds.utils.comm.NetUtil;
import com.zalnovio.cbds.utils.comm.Toast;

public class NetConnectReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        String desc = NetUtil.getSimpleNetDesc(context);
        if (!TextUtils.isEmpty(desc)) {
            Toast.show(desc);
        }
    }

}
