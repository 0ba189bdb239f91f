/*
 * Handles the compressed image files produced by the picker pipeline, on the main thread. It
 * clears a previous video selection, adds one entry per file to the activity's selection list,
 * starts an upload for each file, switches the activity to image mode and refreshes it. A null or
 * empty list changes nothing.
 */
package com.zalnovio.cbds.module.red.view

import com.zalnovio.cbds.module.red.bean.FileBean
import com.ypx.imagepicker.bean.ImageItem
import io.reactivex.functions.Consumer
import java.io.File

class OrientImageCompressConsumer(private val listener: OrientPickCompleteListener) : Consumer<List<File>?> {
    override fun accept(listFiles: List<File>?) {
        if (listFiles != null && !listFiles.isEmpty()) {

            val beans = ArrayList<FileBean>()
            // Iterates over a copy, because the loop body clears and refills the live list.
            beans.addAll(listener.activity.selectFiles)
            for (fileBean in beans) {
                // A type-1 entry resets the list to only the default entry. The result is the same
                // however many type-1 entries match.
                if (fileBean.type == 1) {
                    listener.activity.selectFiles.clear()
                    listener.activity.selectFiles.add(listener.activity.getDefaultData())
                }
            }

            for (index in listFiles.indices) {
                val imageItem = ImageItem()
                imageItem.path = listFiles[index].absolutePath
                val fileBean = FileBean()
                val path: String
                // Paths that contain a URL have the slash before the scheme removed from every
                // occurrence and get status 1. Plain local files keep an empty path and status 0.
                if (listFiles[index].absolutePath.contains("https")) {
                    path = listFiles[index].absolutePath.replace("/https", "https")
                    fileBean.path = path
                    fileBean.status = 1
                } else if (listFiles[index].absolutePath.contains("http")) {
                    path = listFiles[index].absolutePath.replace("/http", "http")
                    fileBean.path = path
                    fileBean.status = 1
                } else {
                    path = listFiles[index].absolutePath
                    fileBean.path = ""
                    fileBean.status = 0
                }
                fileBean.imageItem = imageItem
                fileBean.type = 0
                fileBean.id = path
                // Each entry is inserted at the front, so the order is reversed: files A, B give
                // [B, A, …existing entries].
                listener.activity.selectFiles.add(0, fileBean)
                listener.activity.presenter.updateFile("img", listFiles[index].absolutePath)
            }
            // Image mode allows up to 3 files; the picker listener sets video mode to 1.
            listener.activity.maxCount = 3
            listener.activity.fileType = 0
            listener.activity.mUpdateData()
        }
    }
}
