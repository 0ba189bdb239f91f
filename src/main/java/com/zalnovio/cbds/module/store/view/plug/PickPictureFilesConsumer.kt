/*
 * Turns the compressed files into FileBean entries at the front of the activity's selection and
 * starts an upload for each. It then switches the activity to image mode with a limit of 3 and
 * refreshes it.
 */
package com.zalnovio.cbds.module.store.view.plug

import com.zalnovio.cbds.module.red.bean.FileBean
import com.ypx.imagepicker.bean.ImageItem

import io.reactivex.functions.Consumer

import java.io.File

class PickPictureFilesConsumer(val listener: PickPictureCompleteListener) : Consumer<List<File>> {
  override fun accept(t: List<File>?) {
    if (t != null && t.isNotEmpty()) {
      val temObj = kotlin.collections.arrayListOf<FileBean>()
      // The loop iterates over a copy because its body clears selectFiles. Any entry of type 1
      // resets the selection to the default entry alone.
      temObj.addAll(listener.activity.selectFiles)
      temObj.forEach {
        if (it.type == 1) {
          listener.activity.selectFiles.clear()
          listener.activity.selectFiles.add(listener.activity.getDefaultData())
        }
      }
      for (i in t.indices) {
        val image = ImageItem()
        image.path = t[i].absolutePath
        val fileBean = FileBean()
        var id = ""
        if (t[i].absolutePath.contains("https")) {
          id = t[i].absolutePath.replace("/https", "https")
          fileBean.path = id
          fileBean.status = 1
        } else if (t[i].absolutePath.contains("http")) {
          id = t[i].absolutePath.replace("/http", "http")
          fileBean.path = id
          fileBean.status = 1
        } else {
          id = t[i].absolutePath
          fileBean.path = ""
          fileBean.status = 0
        }
        fileBean.imageItem = image
        fileBean.type = 0
        fileBean.id = id

        // Inserting at index 0 reverses the order: files A then B end up as B, A, followed by the
        // earlier entries.
        listener.activity.selectFiles.add(0, fileBean)
        listener.activity.presenter.updateFile("img", t[i].absolutePath)
      }
      listener.activity.maxCount = 3
      listener.activity.fileType = 0
      listener.activity.mUpdateData()
    }
  }
}
