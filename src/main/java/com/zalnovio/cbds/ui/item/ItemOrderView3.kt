/*
 * Fills one order-list row from a Record with an image, the remark and a date line, and unlike
 * ItemOrderView2 it sets no name or amount. bindData uses headImage for the picture and falls back
 * to goodsUrl when headImage is null or empty.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.statistics.adapter.OrderCenterAdapter
import com.zalnovio.cbds.module.statistics.bean.Record
import com.zalnovio.cbds.utils.GlideUtils

import kotlinx.android.synthetic.main.item_order_3.view.*

@LayoutResId(R.layout.item_order_3)
class ItemOrderView3 : BaseItemView<Record> {

    lateinit var adapter: OrderCenterAdapter

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    public override fun bindData(data: Record, position: Int) {
        if (TextUtils.isEmpty(data.headImage)) {
            GlideUtils.defaultBanner(context, ivIcon, data.goodsUrl)
        } else {
            GlideUtils.defaultBanner(context, ivIcon, data.headImage)
        }
        tvMsg.text = data.remark
        // The date line follows orderStatus: "3" with a non-empty earningTime shows the settlement
        // label and earningTime, "13" shows the expiry label with orderDate, and every other case
        // shows the payment label with orderDate.
        when (data.orderStatus) {
            "3" -> {
                if (TextUtils.isEmpty(data.earningTime)) {
                    tvDate.text = "付款时间: " + data.orderDate
                } else {
                    tvDate.text = "结算时间: " + data.earningTime
                }
            }
            "13" -> {
                tvDate.text = "失效时间: " + data.orderDate
            }
            "12" -> {
                tvDate.text = "付款时间: " + data.orderDate
            }
            else -> {
                tvDate.text = "付款时间: " + data.orderDate
            }
        }
    }
}
