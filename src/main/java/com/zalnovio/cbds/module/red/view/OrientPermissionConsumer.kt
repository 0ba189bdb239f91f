/*
 * Receives the combined permission result: it opens the activity's selection dialog or tells the
 * user the permission was refused.
 */
package com.zalnovio.cbds.module.red.view

import com.zalnovio.cbds.utils.comm.Toast
import io.reactivex.functions.Consumer

class OrientPermissionConsumer(private val listener:OrientItemClickListener<*>) : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        if (granted) {
            // The dialog is shown under the tag "selectDialog".
            listener.activity.selectDialog.show(listener.activity.supportFragmentManager, "selectDialog")
        } else {
            Toast.show("您已拒绝该权限，前往设置打开拍照权限后再试！")
        }
    }
}
