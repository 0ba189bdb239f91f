/*
 * Builds ShopGoods rows with ItemShopGoods2View rather than the view ShopGoodsAdapter uses,
 * handing each row this adapter so it can reach the shared ids list.
 */
package com.zalnovio.cbds.module.store.adapter

import android.view.ViewGroup

import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.base.SimpleAdapter
import com.zalnovio.cbds.module.red.bean.ShopGoods
import com.zalnovio.cbds.ui.item.ItemShopGoods2View

import java.util.ArrayList

class ShopGoodsAdapter2 : SimpleAdapter<ShopGoods>() {

    /**
     * Starts empty; as a public var, callers may swap the whole list as well as edit its contents.
     */
    var ids = ArrayList<String>()

    override fun onCreateBodyViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*, out BaseItemView<*>> {
        return ItemShopGoodsViewHolder(ItemShopGoods2View(parent!!.context).also { it.setAdapter(this) })
    }

    class ItemShopGoodsViewHolder(view: ItemShopGoods2View) : BaseViewHolder<ShopGoods, ItemShopGoods2View>(view)
}
