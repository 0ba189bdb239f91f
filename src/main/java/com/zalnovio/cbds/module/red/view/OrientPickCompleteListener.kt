/*
 * Handles picker results for the activity. Each non-empty pick resets the selection to the default
 * entry, and the first item decides the mode. Images are compressed off the main thread by
 * OrientLubanMapper and then passed to OrientImageCompressConsumer. A video of at most 15 seconds
 * is added directly and uploaded. A longer video goes to the trim screen and leaves only the
 * default entry.
 */
package com.zalnovio.cbds.module.red.view

import com.zalnovio.cbds.module.circle.presentation.activity.CommonVideoTrimActivity
import com.zalnovio.cbds.module.red.bean.FileBean
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.data.OnImagePickCompleteListener
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class OrientPickCompleteListener(val activity: OrientActivity) : OnImagePickCompleteListener {
    override fun onImagePickComplete(items: ArrayList<ImageItem>?) {
        if (items != null && items.size > 0) {
            activity.selectFiles.clear()
            activity.selectFiles.add(activity.getDefaultData())
            // Only the first item decides between image and video; mixed picks follow that item.
            val imageItem = items[0]
            if (!imageItem.isVideo) {
                //选了图片，开始进行图片压缩
                val list = ArrayList<String>()
                for (item in items) {
                    list.add(item.videoImageUri)
                }
                // The first observeOn moves the blocking compression onto io, and the second
                // brings the consumer back to the main thread. Errors are only printed.
                Flowable.just<List<String>>(list)

                        .observeOn(Schedulers.io())

                        .map(OrientLubanMapper(this))

                        .observeOn(AndroidSchedulers.mainThread())

                        .subscribe(OrientImageCompressConsumer(this), Consumer<Throwable> { it.printStackTrace() })

            } else {
                //选了视频，超过15秒先裁剪，否则直接刷新界面
                val item = items[0]
                // The check is strict: exactly 15000 ms is added without trimming, while 15001 ms
                // is sent to trimming.
                if (item.duration > 15 * 1000) {
                    CommonVideoTrimActivity.call(activity, item.videoImageUri)
                } else {
                    // The list is cleared again, so a video replaces the default entry. After the
                    // two adds below it reads [video, default].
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
                    // The upload starts before the view refresh.
                    activity.presenter.updateFile("video", item.videoImageUri)
                    activity.mUpdateData()
                }
            }
        }
    }
}
