/*
 * Builds a list of Present2Bean rows, each drawn by an ItemDiscountView. Each item view is given
 * this adapter, which lets it read type and the close and share listeners.
 */
package com.zalnovio.cbds.module.store.adapter

import android.view.ViewGroup

import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.base.SimpleAdapter
import com.zalnovio.cbds.module.store.bean.Present2Bean
import com.zalnovio.cbds.ui.item.ItemDiscountView

open class DiscountAdapter : SimpleAdapter<Present2Bean>() {
    /**
     * Defaults to 1; this class only stores it for the item views.
     */
    var type: Int = 1
    override fun onCreateBodyViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*, out BaseItemView<*>> {
        // Throws NullPointerException if parent is null, because the item view needs the parent's
        // context.
        return DiscountViewHolder(ItemDiscountView(parent!!.context).apply { setAdapter(this@DiscountAdapter) })
    }

    /**
     * Null until setOnCloseClickListener is called; the setter accepts only non-null listeners.
     */
    open var onCloseListener: OnCloseListener? = null
    public fun setOnCloseClickListener(onCloseListener: OnCloseListener) {
        this.onCloseListener = onCloseListener
    }

    open var onShareListener: OnShareListener? = null
    public fun setOnShareClickListener(onShareListener: OnShareListener) {
        this.onShareListener = onShareListener
    }

    class DiscountViewHolder(view: ItemDiscountView) :
        BaseViewHolder<Present2Bean, ItemDiscountView>(view)

    interface OnCloseListener {
        fun onClose(discount: Present2Bean, position: Int)
    }

    interface OnShareListener {
        fun onShare(discount: Present2Bean, position: Int)
    }

}
