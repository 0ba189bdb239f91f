/*
 * Builds a list of NHData rows drawn by ItemNHView, and passes this adapter into each item view.
 */
package com.zalnovio.cbds.module.store.adapter

import android.view.ViewGroup

import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.base.SimpleAdapter
import com.zalnovio.cbds.module.store.bean.NHData
import com.zalnovio.cbds.ui.item.ItemNHView

class NHAdapter : SimpleAdapter<NHData>()  {
    override fun onCreateBodyViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*, out BaseItemView<*>> {
        // parent is declared non-null here, so no null assertion is needed to reach its context.
        return  ItemNHViewHolder(ItemNHView(parent.context).apply { setAdapter(this@NHAdapter) })
    }

    class ItemNHViewHolder(view: ItemNHView) :
        BaseViewHolder<NHData, ItemNHView>(view)

    /**
     * Always answers true to the base class's isLoadingScrollAlpha query.
     */
    override fun isLoadingScrollAlpha(): Boolean {
        return true
    }
}
