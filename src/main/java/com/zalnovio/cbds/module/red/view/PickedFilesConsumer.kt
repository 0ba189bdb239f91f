/*
 * Main-thread consumer that turns compressed files into FileBean entries at the front of the
 * activity's selectFiles and starts an upload for each through the presenter. It then sets an
 * image list of up to 3 and refreshes the screen.
 */
package com.zalnovio.cbds.module.red.view

import com.zalnovio.cbds.module.red.bean.FileBean
import com.ypx.imagepicker.bean.ImageItem

import io.reactivex.functions.Consumer

import java.io.File

internal class PickedFilesConsumer(private val listener: PickPictureListener?) :
    Consumer<List<File?>?> {
    override fun accept(t: List<File?>?) {
        if (t != null && t.isNotEmpty()) {
            val arrayList: ArrayList<FileBean?>? = ArrayList<FileBean?>()
            arrayList!!.addAll(listener!!.activity.selectFiles)
            // If any current entry has type 1, selectFiles is reset to only the default entry; the
            // loop walks a copy, so this clear does not disturb it.
            for (fileBean in arrayList) {
                if (fileBean!!.type == 1) {
                    listener.activity.selectFiles.clear()
                    listener.activity.selectFiles.add(listener.activity.getDefaultData())
                }
            }
            for (i in t.indices) {
                val itemCustom = ImageItem()

                itemCustom.path = t[i]!!.absolutePath
                val bean = FileBean()
                val path: String
                // A path like "/https:/h/a.jpg" becomes "https:/h/a.jpg" with status 1, while a
                // local path keeps an empty bean.path, status 0, and serves only as the id.
                if (t[i]!!.absolutePath.contains("https")) {
                    path = t[i]!!.absolutePath.replace("/https", "https")
                    bean.path = path
                    bean.status = 1
                } else if (t[i]!!.absolutePath.contains("http")) {
                    path = t[i]!!.absolutePath.replace("/http", "http")
                    bean.path = path
                    bean.status = 1
                } else {
                    path = t[i]!!.absolutePath
                    bean.path = ""
                    bean.status = 0
                }
                bean.imageItem = itemCustom
                bean.type = 0
                bean.id = path
                // Inserting at 0 leaves the files in reverse order, ahead of the default entry,
                // which stays last.
                listener.activity.selectFiles.add(0, bean)
                listener.activity.presenter.updateFile("img", t[i]!!.absolutePath)
            }
            listener.activity.maxCount = 3
            listener.activity.fileType = 0
            listener.activity.mUpdateData()
        }
    }
}
