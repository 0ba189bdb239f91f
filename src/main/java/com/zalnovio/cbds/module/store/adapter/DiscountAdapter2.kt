/*
 * Builds a list of Present2Bean rows drawn by ItemDiscountView2, and passes this adapter into each
 * item view.
 */
package com.zalnovio.cbds.module.store.adapter

import android.view.ViewGroup

import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.base.SimpleAdapter
import com.zalnovio.cbds.module.store.bean.Present2Bean
import com.zalnovio.cbds.ui.item.ItemDiscountView2

class DiscountAdapter2 : SimpleAdapter<Present2Bean>() {
    override fun onCreateBodyViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*, out BaseItemView<*>> {
        // parent must be non-null; its context creates the item view.
        return DiscountViewHolder(ItemDiscountView2(parent!!.context).apply { setAdapter(this@DiscountAdapter2) })
    }

    class DiscountViewHolder(view: ItemDiscountView2) :
        BaseViewHolder<Present2Bean, ItemDiscountView2>(view)
}
