/*
 * Responds to any broadcast it receives, ignoring the intent, by asking APKUtils to install the
 * file held in Config's downLoadApkFile.
 */
package com.zalnovio.cbds.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.zalnovio.cbds.base.Config
import com.zalnovio.cbds.utils.comm.down.APKUtils

/**
 *  用户点击通知栏的时候，调用 点击安装
 *
 */
class NotificationClickReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        Config.get().let { APKUtils.installApk(context, it.downLoadApkFile) }

    }


}
