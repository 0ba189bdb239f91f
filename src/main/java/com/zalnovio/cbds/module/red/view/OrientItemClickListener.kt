package com.zalnovio.cbds.module.red.view

import android.Manifest
import com.zalnovio.cbds.base.BaseAdapter
import com.zalnovio.cbds.module.red.bean.FileBean

/**
 * Handles taps on the selection grid. An entry of type -1 opens the source chooser once the camera
 * and storage permissions are granted; any other entry opens a preview at its position.
 */
class OrientItemClickListener<DATA>(val activity: OrientActivity) : BaseAdapter.OnItemClickListener<FileBean> {

    override fun onItemClick(position: Int, bean: FileBean) {
        if (bean.type == -1) {
            // With RxPermissions, requesting several permissions emits one combined boolean, which
            // is true only if all of them are granted.
            val requestPermission = activity.mRxPermission.request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
            requestPermission.subscribe(OrientPermissionConsumer(this))
        } else {
            activity.preview(position)
        }
    }
}
