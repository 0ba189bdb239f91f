/*
 * Supplies list rows for Bill entries; each row is an ItemBillView held by the nested holder and
 * linked back to this adapter.
 */
package com.zalnovio.cbds.module.statistics.adapter

import android.view.ViewGroup

import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.base.SimpleAdapter
import com.zalnovio.cbds.module.statistics.bean.Bill
import com.zalnovio.cbds.ui.item.ItemBillView

class BillAdapter : SimpleAdapter<Bill>() {

    class BillViewHolder(view: ItemBillView) : BaseViewHolder<Bill, ItemBillView>(view)

    override fun onCreateBodyViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<out Any, out BaseItemView<out Any>> {
        /**
         * The null-safe call passes a null context whenever parent is null.
         */
        val view = ItemBillView(parent?.context)
        view.adapter = this
        return BillViewHolder(view)
    }
}
