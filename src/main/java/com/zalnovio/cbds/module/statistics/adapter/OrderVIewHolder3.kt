/*
 * Holder tying a Record to ItemOrderView3, used for group rows (code -1).
 */
package com.zalnovio.cbds.module.statistics.adapter

import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.module.statistics.bean.Record
import com.zalnovio.cbds.ui.item.ItemOrderView3

class OrderVIewHolder3(itemView: ItemOrderView3) : BaseViewHolder<Record, ItemOrderView3>(itemView)
