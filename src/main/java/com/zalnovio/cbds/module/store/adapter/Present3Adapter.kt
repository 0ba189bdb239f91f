/*
 * Builds a list of Present2Bean rows drawn by ItemPresent3View. It holds a selected position and
 * optional close and share listeners, and passes itself to each item view so the view can reach
 * them.
 */
package com.zalnovio.cbds.module.store.adapter

import android.view.ViewGroup

import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.base.SimpleAdapter
import com.zalnovio.cbds.module.store.bean.Present2Bean
import com.zalnovio.cbds.ui.item.ItemPresent3View

class Present3Adapter : SimpleAdapter<Present2Bean>() {
    /**
     * Starts at -1, which is below every valid adapter position, so no row matches it until it is
     * set.
     */
    var selectedPosition = -1

    override fun onCreateBodyViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*, out BaseItemView<*>> {
        // parent must be non-null; its context creates the item view.
        return PresentViewHolder(ItemPresent3View(parent!!.context).apply { setAdapter(this@Present3Adapter) })
    }

    /**
     * Stays null until setOnCloseClickListener is called.
     */
    var onCloseListener: OnCloseListener? = null
    public fun setOnCloseClickListener(onCloseListener: OnCloseListener) {
        this.onCloseListener = onCloseListener
    }

    var onShareListener: OnShareListener? = null
    public fun setOnShareClickListener(onShareListener: OnShareListener) {
        this.onShareListener = onShareListener
    }


    class PresentViewHolder(view: ItemPresent3View) :
        BaseViewHolder<Present2Bean, ItemPresent3View>(view)

    interface OnCloseListener {
        fun onClose(present2Bean: Present2Bean, position: Int)
    }

    interface OnShareListener {
        fun onShare(present2Bean: Present2Bean, position: Int)
    }
}
