/*
 * Routes taps in ShareRedActivity's file list: an item of type -1 requests camera and storage
 * permissions and hands the result to InitEventPermissionConsumer, while any other item opens a
 * preview at its position.
 */
package com.zalnovio.cbds.module.store.view.plug

import android.Manifest

import com.zalnovio.cbds.base.BaseAdapter
import com.zalnovio.cbds.module.red.bean.FileBean

class InitEventItemClickListener(val activity: ShareRedActivity) : BaseAdapter.OnItemClickListener<FileBean> {
  override fun onItemClick(i: Int, t: FileBean) {
    if (t.type == -1) {
      activity.mRxPermission.request(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
      ).subscribe(InitEventPermissionConsumer(this))
    } else {
      activity.preview(i)
    }
  }
}
