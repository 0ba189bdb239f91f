/*
 * Handles the picker result for ShareRedActivity and branches on whether the first picked item is
 * a video. Images are compressed on an IO thread by PickPictureLubanFunction and added on the main
 * thread by PickPictureFilesConsumer. A short video becomes the only selected file and is
 * uploaded, while a long one is sent to the trim screen.
 */
package com.zalnovio.cbds.module.store.view.plug

import com.zalnovio.cbds.module.circle.presentation.activity.CommonVideoTrimActivity
import com.zalnovio.cbds.module.red.bean.FileBean
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.data.OnImagePickCompleteListener

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class PickPictureCompleteListener(val activity: ShareRedActivity) : OnImagePickCompleteListener {
  override fun onImagePickComplete(items: ArrayList<ImageItem>?) {
    if (items != null && items.size > 0) {
      // Each non-empty result resets the selection to just the default entry. A video over the
      // limit leaves the selection that way.
      activity.selectFiles.clear()
      activity.selectFiles.add(activity.getDefaultData())
      val first = items[0]
      //图片
      if (!first.isVideo) {
        val path = arrayListOf<String>()
        items.forEach {
          path.add(it.videoImageUri)
        }
        // Because observeOn comes before it, map runs on the IO thread; errors are only printed.
        Flowable.just<MutableList<String>>(path)
          .observeOn(Schedulers.io())
          .map(PickPictureLubanFunction(this))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(PickPictureFilesConsumer(this), Consumer<Throwable> { it.printStackTrace() })
      } else {
        //视频
        //限制时长 15s

        val item = items[0]
        // Duration is in milliseconds, so 15000 is the 15 s limit: 15001 goes to trimming and
        // 15000 is accepted.
        if (item.duration > 15000) {
          CommonVideoTrimActivity.call(activity, item.videoImageUri)
        } else {
          // This clears the default entry added above, so that it can be re-added after the video,
          // which sits at index 0.
          activity.selectFiles.clear()
          activity.maxCount = 1
          activity.fileType = 1
          val fileBean = FileBean()
          fileBean.imageItem = item
          fileBean.path = ""
          fileBean.type = 0
          fileBean.id = item.videoImageUri
          fileBean.status = 0
          activity.selectFiles.add(0, fileBean)
          activity.selectFiles.add(activity.getDefaultData())
          activity.presenter.updateFile("video", item.videoImageUri)
          activity.mUpdateData()
        }
      }
    }
  }
}
