/*
 * Builds list rows for ShopPlaza data as ItemShopPlazaView instances, each given this adapter so
 * it can reach the shared selectedPosition field.
 */
package com.zalnovio.cbds.module.store.adapter

import android.view.ViewGroup

import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.base.SimpleAdapter
import com.zalnovio.cbds.module.store.bean.ShopPlaza
import com.zalnovio.cbds.ui.item.ItemShopPlazaView

class ShopPlazaAdapter : SimpleAdapter<ShopPlaza>() {

    /**
     * Starts at -1, which lies outside any valid adapter position.
     */
    var selectedPosition = -1

    override fun onCreateBodyViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*, out BaseItemView<*>> {
        // The non-null assertion on parent throws if no parent is supplied.
        return ItemShopPlazaViewHolder(ItemShopPlazaView(parent!!.context).also { it.setAdapter(this) })
    }

    class ItemShopPlazaViewHolder(view: ItemShopPlazaView) : BaseViewHolder<ShopPlaza, ItemShopPlazaView>(view)
}
