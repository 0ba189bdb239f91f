/*
 * Acts on the permission result: true shows the activity's selectDialog under the tag
 * "selectDialog", and false shows a toast asking the user to enable the permission in settings.
 */
package com.zalnovio.cbds.module.store.view.plug

import com.zalnovio.cbds.utils.comm.Toast

import io.reactivex.functions.Consumer

class InitEventPermissionConsumer(val listener: InitEventItemClickListener) : Consumer<Boolean> {
  override fun accept(t: Boolean) {
    if (t) {
      listener.activity.selectDialog.show(
        listener.activity.supportFragmentManager,
        "selectDialog"
      )
    } else {
      Toast.show("您已拒绝该权限，前往设置打开拍照权限后再试！")
    }
  }
}
