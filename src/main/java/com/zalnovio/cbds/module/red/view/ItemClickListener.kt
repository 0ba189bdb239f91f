/*
 * Routes taps on the picked-file grid: the add entry (type -1) requests camera and storage
 * permissions and passes the result to PermissionResultConsumer, while any other entry opens a
 * preview at its position.
 */
package com.zalnovio.cbds.module.red.view

import android.Manifest

import com.zalnovio.cbds.base.BaseAdapter
import com.zalnovio.cbds.module.red.bean.FileBean

internal class ItemClickListener(val activity: RedPushActivity) :
    BaseAdapter.OnItemClickListener<FileBean> {
    override fun onItemClick(position: Int, bean: FileBean) {
        //添加按钮：申请权限后弹出选择框
        if (bean.type == -1) {
            activity
                .mRxPermission
                .request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe(PermissionResultConsumer(this))
        } else {
            //查看原图
            activity.preview(position)
        }
    }
}
