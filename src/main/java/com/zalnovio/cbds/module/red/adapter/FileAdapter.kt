/*
 * Lists FileBean entries with a different row view for each type: 0 uses a picture view, 1 a video
 * view, and any other type a default view. getEntityViewType turns the bean type into a view type.
 * onCreateBodyViewHolder builds the matching view, and onBindBodyViewHolder casts back to that
 * view, so the three mappings must stay in step.
 */
package com.zalnovio.cbds.module.red.adapter

import android.view.ViewGroup
import com.zalnovio.cbds.base.BaseAdapter
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.module.red.bean.FileBean
import com.zalnovio.cbds.ui.item.ItemDefaultView
import com.zalnovio.cbds.ui.item.ItemPictureView
import com.zalnovio.cbds.ui.item.ItemVideoView

class FileAdapter : BaseAdapter<FileBean>() {

    /**
     * Public listener that can be set directly or through setOnMItemDeleteClick; it stays null
     * until one of those runs.
     */
    var onItemDeleteClick: OnItemDeleteClick?=null

    override fun getEntityViewType(position: Int): Int {
        // For example, type 5 maps to -1, which falls into the else branches and gets the default
        // view.
        return when (body[position].type) {
            0 -> 0
            1 -> 1
            else -> -1
        }
    }

    /**
     * Replaces every body entry whose id matches, but only when that entry's status is not 1. The
     * same index is written in selectFiles, so selectFiles must be at least as long as any matched
     * index or the call throws.
     */
    fun updateItemData(fileBean: FileBean, selectFiles: ArrayList<FileBean>) {
        val size = body.size
        for (i in 0 until size) {
            if (body[i].id==fileBean.id){
                if (body[i].status != 1) {
                    body[i] = fileBean
                    selectFiles[i]=fileBean
                    // Redraws only the changed row instead of the whole list.
                    notifyItemChanged(i)
                }
            }
        }
    }

    override fun onCreateBodyViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, out BaseItemView<*>> {
        when (viewType) {
            0 -> {
                val view = ItemPictureView(parent.context)
                view.setAdapter(this)
                return FilePictureViewHolder(view)
            }
            1 -> {
                val view = ItemVideoView(parent.context)
                view.setAdapter(this)
                return FileVideoViewHolder(view)
            }
            else -> {
                val view = ItemDefaultView(parent.context)
                view.setAdapter(this)
                return FileDefaultViewHolder(view)
            }
        }

    }

    /**
     * The cast depends on viewType coming from getEntityViewType, so a mismatched view type would
     * throw a ClassCastException.
     */
    override fun onBindBodyViewHolder(itemView: BaseItemView<FileBean>?, position: Int, viewType: Int) {
        when (viewType) {
            0 -> {
                val view = itemView as ItemPictureView
                view.bindData(body[position], position)
            }
            1 -> {
                val view = itemView as ItemVideoView
                view.bindData(body[position], position)
            }
            else -> {
                val view = itemView as ItemDefaultView
                view.bindData(body[position], position)
            }
        }
    }

     fun setOnMItemDeleteClick(onItemDeleteClick: OnItemDeleteClick) {
         this.onItemDeleteClick=onItemDeleteClick
    }

    class FilePictureViewHolder(itemView: ItemPictureView) : BaseViewHolder<FileBean, ItemPictureView>(itemView)

    class FileVideoViewHolder(itemView: ItemVideoView) : BaseViewHolder<FileBean, ItemVideoView>(itemView)

    class FileDefaultViewHolder(itemView: ItemDefaultView) : BaseViewHolder<FileBean, ItemDefaultView>(itemView)



    interface OnItemDeleteClick{
        fun onItemDelete(type: Int, position: Int,fileBean: FileBean)
    }
}
