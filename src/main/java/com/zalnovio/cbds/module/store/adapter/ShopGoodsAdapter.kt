/*
 * Builds list rows for ShopGoods data as ItemShopGoodsView instances, each given this adapter so
 * it can read the shared selectedPosition and isSeckill fields.
 */
package com.zalnovio.cbds.module.store.adapter

import android.view.ViewGroup

import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.base.SimpleAdapter
import com.zalnovio.cbds.module.red.bean.ShopGoods
import com.zalnovio.cbds.ui.item.ItemShopGoodsView

class ShopGoodsAdapter : SimpleAdapter<ShopGoods>() {

    /**
     * Starts at -1, which lies outside any valid adapter position.
     */
    var selectedPosition = -1
    var isSeckill:Boolean=false

    override fun onCreateBodyViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*, out BaseItemView<*>> {
        // The non-null assertion on parent throws if no parent is supplied.
        return ItemShopGoodsViewHolder(ItemShopGoodsView(parent!!.context).also { it.setAdapter(this) })
    }

    class ItemShopGoodsViewHolder(view: ItemShopGoodsView) : BaseViewHolder<ShopGoods, ItemShopGoodsView>(view)
}
