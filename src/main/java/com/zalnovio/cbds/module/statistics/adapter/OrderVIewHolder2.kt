/*
 * Holder tying a Record to ItemOrderView2, used for view type code 4.
 */
package com.zalnovio.cbds.module.statistics.adapter

import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.module.statistics.bean.Record
import com.zalnovio.cbds.ui.item.ItemOrderView2

class OrderVIewHolder2(itemView: ItemOrderView2) : BaseViewHolder<Record, ItemOrderView2>(itemView)
