/*
 * Shows the same MeAllVipCard data as MeVipCardAdapter but draws it with ItemAllVipCardView2. Each
 * row gets a reference to this adapter, and binding is inherited from SimpleAdapter.
 */
package com.zalnovio.cbds.module.user.adapter

import android.view.ViewGroup

import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.base.SimpleAdapter
import com.zalnovio.cbds.module.user.bean.MeAllVipCard
import com.zalnovio.cbds.ui.item.ItemAllVipCardView2

class MeVipCardAdapter2 : SimpleAdapter<MeAllVipCard>() {
    override fun onCreateBodyViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*, out BaseItemView<*>> {
        val view = ItemAllVipCardView2(parent?.context)
        // The view gets this adapter before it is wrapped in its holder.
        view.setAdapter(this)
        return MeVipCardViewHolder(view)
    }

    class MeVipCardViewHolder(view: ItemAllVipCardView2) :
            BaseViewHolder<MeAllVipCard, ItemAllVipCardView2>(view)
}
