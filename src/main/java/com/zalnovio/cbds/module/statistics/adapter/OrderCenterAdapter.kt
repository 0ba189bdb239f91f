/*
 * Shows Record rows in three layouts: group headers, records whose viewType is 0 to 3, and all
 * other records. getEntityViewType picks a code for each position, onCreateBodyViewHolder builds
 * the view for that code, and onBindBodyViewHolder casts the view back before filling it, so all
 * three mappings must agree.
 */
package com.zalnovio.cbds.module.statistics.adapter

import android.view.ViewGroup

import com.zalnovio.cbds.base.BaseAdapter
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.module.statistics.bean.Record
import com.zalnovio.cbds.ui.item.ItemOrderView1
import com.zalnovio.cbds.ui.item.ItemOrderView2
import com.zalnovio.cbds.ui.item.ItemOrderView3

class OrderCenterAdapter : BaseAdapter<Record>() {
    /**
     * Groups get -1 whatever their viewType; values 0 to 3 pass through unchanged, and any other
     * value, such as 7 or -2, becomes 4.
     */
    override fun getEntityViewType(position: Int): Int {
        return when {
            body[position].isGroup -> -1
            else -> when (body[position].viewType) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                else -> 4
            }
        }
    }

    override fun onBindBodyViewHolder(
        itemView: BaseItemView<Record>?,
        position: Int,
        viewType: Int
    ) {
        // Each cast assumes the view was built for the same code, and a mismatch throws
        // ClassCastException; a code outside -1 to 4 binds nothing.
        when (viewType) {
            -1 -> {
                val view = itemView as ItemOrderView3
                view.bindData(body[position], position)
            }
            0, 1, 2, 3 -> {
                val view = itemView as ItemOrderView1
                view.bindData(body[position], position)
            }
            4 -> {
                val view = itemView as ItemOrderView2
                view.bindData(body[position], position)
            }
        }
    }


    override fun onCreateBodyViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<out Any, out BaseItemView<out Any>> {
        when (viewType) {
            0, 1, 2, 3 -> {
                val view = ItemOrderView1(parent.context)
                view.adapter = this
                return OrderVIewHolder1(view)
            }
            4 -> {
                val view = ItemOrderView2(parent.context)
                view.adapter = this
                return OrderVIewHolder2(view)
            }
            else -> {
                val view = ItemOrderView3(parent.context)
                view.adapter = this
                return OrderVIewHolder3(view)
            }
        }
    }
}
