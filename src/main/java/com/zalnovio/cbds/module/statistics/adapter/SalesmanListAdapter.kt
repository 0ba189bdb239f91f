/*
 * Supplies list rows for SalesmanListItem entries; each row is an ItemSalesmanListView held by the
 * nested holder and given a reference to this adapter.
 */
package com.zalnovio.cbds.module.statistics.adapter

import android.view.ViewGroup

import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.base.SimpleAdapter
import com.zalnovio.cbds.module.statistics.bean.SalesmanListItem
import com.zalnovio.cbds.ui.item.ItemSalesmanListView

class SalesmanListAdapter : SimpleAdapter<SalesmanListItem>() {

    class SalesmanListViewHolder(view: ItemSalesmanListView) : BaseViewHolder<SalesmanListItem, ItemSalesmanListView>(view)

    override fun onCreateBodyViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseViewHolder<out Any, out BaseItemView<out Any>> {
        /**
         * parent is nullable, so the view may be built with a null context.
         */
        val view = ItemSalesmanListView(parent?.context)
        view.adapter = this
        return SalesmanListViewHolder(view)
    }
}
