/*
 * Rebuilds the activity's selectFiles list from a picker result, and the first item decides
 * whether the pick counts as images or as one video. Images are compressed off the main thread and
 * handed to PickedFilesConsumer. A short video becomes the only selected file and is uploaded at
 * once. A longer video is sent to the trim screen instead.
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

import java.util.ArrayList

internal class PickPictureListener(val activity: RedPushActivity) : OnImagePickCompleteListener {
    override fun onImagePickComplete(items: ArrayList<ImageItem?>?) {
        if (items == null || items.size <= 0) return
        activity.selectFiles.clear()
        activity.selectFiles.add(activity.getDefaultData())
        // Only the first item is checked, so a mixed pick follows that item's kind.
        if (!items[0]!!.isVideo) {
            val arrayList = ArrayList<String?>()
            for (itemCustom in items) {
                arrayList.add(itemCustom!!.videoImageUri)
            }
            // Compression runs on the IO scheduler, and the result comes back to the main thread
            // before the list is touched; errors are only printed.
            Flowable.just(arrayList)
                .observeOn(Schedulers.io())
                .map(LubanCompressFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PickedFilesConsumer(this), Consumer<Throwable> { it.printStackTrace() })
        } else {
            val itemCustom = items[0]
            // Durations over 15000, such as 20000, go to trimming and leave selectFiles holding
            // only the default entry added above.
            if (itemCustom!!.duration > 15000) {
                CommonVideoTrimActivity.call(activity, itemCustom.videoImageUri)
            } else {
                activity.selectFiles.clear()
                activity.maxCount = 1
                activity.fileType = 1
                val bean = FileBean()
                bean.imageItem = itemCustom
                bean.path = ""
                bean.type = 0
                bean.id = itemCustom.videoImageUri
                bean.status = 0
                activity.selectFiles.add(0, bean)
                activity.selectFiles.add(activity.getDefaultData())
                activity.presenter.updateFile("video", itemCustom.videoImageUri)
                activity.mUpdateData()
            }
        }
    }
}
