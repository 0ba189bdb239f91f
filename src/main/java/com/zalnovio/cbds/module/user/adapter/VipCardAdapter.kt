/*
 * Adapter for VipCard rows. Each body row is an ItemVipCardView given a reference to this adapter,
 * and binding is inherited from SimpleAdapter.
 */
package com.zalnovio.cbds.module.user.adapter

import android.view.ViewGroup

import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.base.SimpleAdapter
import com.zalnovio.cbds.module.user.bean.VipCard
import com.zalnovio.cbds.ui.item.ItemVipCardView

class VipCardAdapter : SimpleAdapter<VipCard>() {
  override fun onCreateBodyViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*, out BaseItemView<*>> {
    // parent is nullable, so the context passed on may be null.
    val view = ItemVipCardView(parent?.context)
    view.setAdapter(this)
    return VipCardViewHolder(view)
  }

  class VipCardViewHolder(view: ItemVipCardView) :
      BaseViewHolder<VipCard, ItemVipCardView>(view)
}
