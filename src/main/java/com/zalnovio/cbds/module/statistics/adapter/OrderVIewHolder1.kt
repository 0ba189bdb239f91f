/*
 * Holder tying a Record to ItemOrderView1, used for view type codes 0 to 3.
 */
package com.zalnovio.cbds.module.statistics.adapter

import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.module.statistics.bean.Record
import com.zalnovio.cbds.ui.item.ItemOrderView1

class OrderVIewHolder1(itemView: ItemOrderView1) : BaseViewHolder<Record, ItemOrderView1>(itemView)
