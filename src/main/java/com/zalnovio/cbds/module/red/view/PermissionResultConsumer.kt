/*
 * Receives the combined permission result from ItemClickListener; only true shows the activity's
 * select dialog, while false or null shows a refusal notice.
 */
package com.zalnovio.cbds.module.red.view

import com.zalnovio.cbds.utils.comm.Toast

import io.reactivex.functions.Consumer

internal class PermissionResultConsumer(private val listener: ItemClickListener) : Consumer<Boolean> {
    override fun accept(t: Boolean?) {
        if (t == true) {
            listener.activity.selectDialog.show(
                listener.activity.supportFragmentManager,
                "selectDialog"
            )
        } else {
            Toast.show("您已拒绝该权限，前往设置打开拍照权限后再试！")
        }
    }
}
