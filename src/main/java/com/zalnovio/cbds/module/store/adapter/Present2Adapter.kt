/*
 * Builds a list of Present2Bean rows drawn by ItemPresent2View. The adapter holds a type string
 * and optional close and share listeners, and passes itself to each item view so the view can
 * reach them.
 */
package com.zalnovio.cbds.module.store.adapter

import android.view.ViewGroup

import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.base.SimpleAdapter
import com.zalnovio.cbds.module.store.bean.Present2Bean
import com.zalnovio.cbds.ui.item.ItemPresent2View

class Present2Adapter : SimpleAdapter<Present2Bean>() {
    override fun onCreateBodyViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*, out BaseItemView<*>> {
        // Throws NullPointerException if parent is null, because the item view needs the parent's
        // context.
        return PresentViewHolder(ItemPresent2View(parent!!.context).apply { setAdapter(this@Present2Adapter) })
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

    /**
     * Defaults to "paid"; this class only stores the value for the item views.
     */
    var type: String = "paid"

    class PresentViewHolder(view: ItemPresent2View) :
        BaseViewHolder<Present2Bean, ItemPresent2View>(view)

    interface OnCloseListener {
        fun onClose(present2Bean: Present2Bean, position: Int)
    }

    interface OnShareListener {
        fun onShare(present2Bean: Present2Bean, position: Int)
    }
}
