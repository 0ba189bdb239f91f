/*
 * Supplies list rows for AmtInfoList entries; each row is an ItemAmtInviteView wrapped in the
 * nested holder class, and the view keeps a link back to this adapter.
 */
package com.zalnovio.cbds.module.statistics.adapter

import android.view.ViewGroup

import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.base.SimpleAdapter
import com.zalnovio.cbds.module.statistics.bean.AmtInfoList
import com.zalnovio.cbds.ui.item.ItemAmtInviteView

class AmtInviteAdapter : SimpleAdapter<AmtInfoList>() {

    class AmtInviteViewHolder(view: ItemAmtInviteView) : BaseViewHolder<AmtInfoList, ItemAmtInviteView>(view)

    override fun onCreateBodyViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseViewHolder<out Any, out BaseItemView<out Any>> {
        /**
         * parent is nullable, so a null context can reach the view constructor.
         */
        val view = ItemAmtInviteView(parent?.context)
        view.adapter = this
        return AmtInviteViewHolder(view)
    }
}
