/*
 * Same as DiscountDialogAdapter, except that each Present2Bean row is built as an
 * ItemDiscountView4 that is given this adapter.
 */
package com.zalnovio.cbds.module.pay.adapter

import android.view.ViewGroup
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.base.SimpleAdapter
import com.zalnovio.cbds.module.store.bean.Present2Bean
import com.zalnovio.cbds.ui.item.ItemDiscountView4

class DiscountDialogAdapter2 : SimpleAdapter<Present2Bean>() {

    /**
     * Starts at -1 and nothing in this class updates it.
     */
    var position: Int = -1

    override fun onCreateBodyViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*, out BaseItemView<*>> {
        val context = parent!!.context
        val view = ItemDiscountView4(context)
        view.setAdapter(this)
        return DiscountDialogHolder(view)
    }


    class DiscountDialogHolder(view: ItemDiscountView4) : BaseViewHolder<Present2Bean, ItemDiscountView4>(view)

}
