/*
 * Binds one FileBean into an upload tile: a thumbnail loaded from the bean's id, a label for the
 * upload state, and two taps that report back to the adapter. A tap on the image goes to
 * itemClickListener with the position and bean. A tap on the delete icon goes to the optional
 * onItemDeleteClick, which also receives the bean's type.
 */
package com.zalnovio.cbds.ui.item

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.red.adapter.FileAdapter
import com.zalnovio.cbds.module.red.bean.FileBean
import com.zalnovio.cbds.utils.GlideUtils
import kotlinx.android.synthetic.main.item_video.view.*

@LayoutResId(R.layout.item_video)
class ItemVideoView : BaseItemView<FileBean> {

    lateinit var adapter: FileAdapter

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @SuppressLint("SetTextI18n")
    public override fun bindData(data: FileBean, position: Int) {
        GlideUtils.defaultBanner(context, ivContent, data.id)
        // Status -1 shows a red upload-failed label and 0 a primary-colored uploading label.
        // Status 1 hides the label while still setting its success text.
        when (data.status) {
            -1 -> {
                tvStatus.visibility = View.VISIBLE
                tvStatus.text = "上传失败"
                tvStatus.setTextColor(resources.getColor(R.color.color_FF0137))
            }
            0 -> {
                tvStatus.visibility = View.VISIBLE
                tvStatus.text = "上传中"
                tvStatus.setTextColor(resources.getColor(R.color.colorPrimary))
            }
            1 -> {
                tvStatus.visibility = View.GONE
                tvStatus.text = "上传成功"
            }
        }
        ivContent.setOnClickListener {
            adapter.itemClickListener.onItemClick(position, data)
        }
        icDelete.setOnClickListener {
            // The ?. call skips the delete callback when no handler is set, so the tap then does
            // nothing.
            adapter.onItemDeleteClick?.onItemDelete(data.type,position, data)
        }
    }

}
