/*
 * Builds list rows for ShopSecKill data, each an ItemSecKillView that is handed this adapter, so
 * rows can reach the shared selection, flag and warning-listener fields declared here.
 */
package com.zalnovio.cbds.module.store.adapter

import android.view.ViewGroup

import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.base.SimpleAdapter
import com.zalnovio.cbds.module.store.bean.ShopSecKill
import com.zalnovio.cbds.ui.item.ItemSecKillView

class SecKillAdapter : SimpleAdapter<ShopSecKill>() {

    /**
     * Starts at -1, which lies outside any valid adapter position.
     */
    var selectedPosition = -1
    var isSeckill:Boolean=false
    /**
     * Stays null until assigned, either directly or through setMOnWarnListener.
     */
    var onWarnListener: OnWarnListener? = null

    override fun onCreateBodyViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*, out BaseItemView<*>> {
        // The non-null assertion on parent throws if no parent is supplied.
        return ItemSecKillViewHolder(ItemSecKillView(parent!!.context).also { it.setAdapter(this) })
    }

    class ItemSecKillViewHolder(view: ItemSecKillView) : BaseViewHolder<ShopSecKill, ItemSecKillView>(view)
     interface OnWarnListener {
        fun onWarn(position: Int, data: ShopSecKill)
    }

    fun setMOnWarnListener(onWarnListener: OnWarnListener) {
        this.onWarnListener = onWarnListener
    }
}
