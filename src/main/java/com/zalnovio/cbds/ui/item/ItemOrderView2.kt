/*
 * Fills one order-list row from a Record with the nickname, an avatar loaded through GlideUtils,
 * the remark, a date line and the estimateCosPrice amount. bindData picks the date label and the
 * field it reads from orderStatus, which it compares as a string.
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

import kotlinx.android.synthetic.main.item_order_2.view.*

@LayoutResId(R.layout.item_order_2)
class ItemOrderView2 : BaseItemView<Record> {

    lateinit var adapter: OrderCenterAdapter

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    public override fun bindData(data: Record, position: Int) {
        tvName.text = data.nickName
        GlideUtils.defaultBanner(context, ivIcon, data.headImage)
        tvMsg.text = data.remark
        // Only the exact strings "3", "13" and "12" are matched, so any other status, such as "5",
        // shows the payment label with orderDate.
        when (data.orderStatus) {
            "3" -> {
                // TextUtils.isEmpty treats null and "" alike, so status "3" shows the settlement
                // label with earningTime only when earningTime has text; otherwise it shows the
                // payment label with orderDate.
                if (TextUtils.isEmpty(data.earningTime)) {
                    tvDate.text = "付款时间: " + data.orderDate
                    // Concatenating "" gives the value's plain toString form, so a value of 12.5
                    // shows as "12.5" with no currency sign and no rounding.
                    tvPayMoney.text = data.estimateCosPrice.toString() + ""
                } else {
                    tvDate.text = "结算时间: " + data.earningTime
                    tvPayMoney.text = data.estimateCosPrice.toString() + ""
                }
            }
            "13" -> {
                tvDate.text = "失效时间: " + data.orderDate
                tvPayMoney.text = data.estimateCosPrice.toString() + ""
            }
            "12" -> {
                tvDate.text = "付款时间: " + data.orderDate
                tvPayMoney.text = data.estimateCosPrice.toString() + ""
            }
            else -> {
                tvDate.text = "付款时间: " + data.orderDate
                tvPayMoney.text = data.estimateCosPrice.toString() + ""
            }
        }
    }
}
