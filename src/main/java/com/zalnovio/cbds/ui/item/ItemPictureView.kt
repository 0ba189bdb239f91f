/*
 * Shows one FileBean as a picture tile with an upload-status label and a delete icon. bindData
 * loads the image from data.id through GlideUtils, sets the label from status and isNetPic, and
 * wires both taps to listeners held by the FileAdapter in adapter. Because adapter is lateinit, it
 * must be assigned before any tap.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.red.adapter.FileAdapter
import com.zalnovio.cbds.module.red.bean.FileBean
import com.zalnovio.cbds.utils.GlideUtils

import kotlinx.android.synthetic.main.item_picture.view.*

@LayoutResId(R.layout.item_picture)
class ItemPictureView : BaseItemView<FileBean> {

    lateinit var adapter: FileAdapter

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    public override fun bindData(data: FileBean, position: Int) {
        GlideUtils.defaultBanner(context, ivContent, data.id)

        // Hiding the label first means that if this view is bound again, a label shown for the
        // previous item does not stay visible when the new item's status sets none.
        tvStatus.visibility = View.GONE
        when(data.status){
            -1->{
                // Status labels apply only when isNetPic is false. For network pictures, or a
                // status other than -1, 0 or 1, tvStatus stays hidden.
                if(!data.isNetPic) {
                    tvStatus.visibility = View.VISIBLE
                    tvStatus.text = "上传失败"
                    tvStatus.setTextColor(resources.getColor(R.color.color_FF0137))
                }
            }
            0->{
                if(!data.isNetPic) {
                    tvStatus.visibility = View.VISIBLE
                    tvStatus.text = "上传中"
                    tvStatus.setTextColor(resources.getColor(R.color.colorPrimary))
                }
            }
            1->{
                if(!data.isNetPic) {
                    tvStatus.visibility = View.GONE
                    tvStatus.text = "上传成功"
                }
            }
        }

        // The tap reports the position and data captured at bind time.
        ivContent.setOnClickListener { adapter.itemClickListener.onItemClick(position, data) }

        icDelete.setOnClickListener {
            // onItemDeleteClick is nullable, so when no listener is set a delete tap does nothing;
            // when one is set, it receives data.type together with the position and the bean.
            adapter.onItemDeleteClick?.onItemDelete(data.type, position, data)
        }

    }
}
