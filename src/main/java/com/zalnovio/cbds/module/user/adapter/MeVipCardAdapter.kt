/*
 * Adapter for MeAllVipCard rows drawn with ItemAllVipCardView1. Each body row gets a reference to
 * this adapter, and binding is inherited from SimpleAdapter.
 */
package com.zalnovio.cbds.module.user.adapter

import android.view.ViewGroup

import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.base.SimpleAdapter
import com.zalnovio.cbds.module.user.bean.MeAllVipCard
import com.zalnovio.cbds.ui.item.ItemAllVipCardView1

class MeVipCardAdapter : SimpleAdapter<MeAllVipCard>() {
    override fun onCreateBodyViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*, out BaseItemView<*>> {
        // A null parent hands a null context to the item view.
        val view = ItemAllVipCardView1(parent?.context)
        view.setAdapter(this)
        return MeVipCardViewHolder(view)
    }

    class MeVipCardViewHolder(view: ItemAllVipCardView1) :
            BaseViewHolder<MeAllVipCard, ItemAllVipCardView1>(view)
}
