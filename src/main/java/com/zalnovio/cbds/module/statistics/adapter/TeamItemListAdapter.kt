/*
 * Supplies list rows for ShopListResp entries, each one an ItemTeamItemListView linked back to
 * this adapter, and stores a mode value alongside the list.
 */
package com.zalnovio.cbds.module.statistics.adapter

import android.view.ViewGroup

import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.base.SimpleAdapter
import com.zalnovio.cbds.module.statistics.bean.ShopListResp
import com.zalnovio.cbds.module.statistics.view.TeamItemListFragment
import com.zalnovio.cbds.ui.item.ItemTeamItemListView

class TeamItemListAdapter : SimpleAdapter<ShopListResp>() {

    class TeamItemListViewHolder(view: ItemTeamItemListView) :
        BaseViewHolder<ShopListResp, ItemTeamItemListView>(view)

    /**
     * Starts as TeamItemListFragment.SHOP and can be changed by callers. This class itself never
     * reads it, but it is reachable from the row views through their adapter link.
     */
    var type: Int = TeamItemListFragment.SHOP

    override fun onCreateBodyViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseViewHolder<out Any, out BaseItemView<out Any>> {
        val view = ItemTeamItemListView(parent?.context)
        view.adapter = this
        return TeamItemListViewHolder(view)
    }
}
