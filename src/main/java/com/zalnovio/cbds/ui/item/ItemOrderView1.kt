/*
 * Fills one row of an order list from a Record: product name, status text, a date line chosen by
 * order status, a product image, and a fee panel laid out by the record's view type. bindData is
 * the only entry point, and it looks each child view up by id on every call. Taps go to the item
 * click listener held by the OrderCenterAdapter in the adapter field, so that field must be
 * assigned before a row is tapped. Status "3" switches both the date line and the commission
 * figure to their settled values.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.statistics.adapter.OrderCenterAdapter
import com.zalnovio.cbds.module.statistics.bean.Record
import com.zalnovio.cbds.utils.GlideUtils

/**
 * Every id used in bindData must exist in this layout; otherwise findViewById returns null and the
 * call made on its result throws.
 */
@LayoutResId(R.layout.item_order_1)
class ItemOrderView1 : BaseItemView<Record> {


    /**
     * Read only inside the click listener, so if it is never assigned, binding still works but a
     * tap fails with UninitializedPropertyAccessException.
     */
    lateinit var adapter: OrderCenterAdapter

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The click listener captures the position and record from this call, so a tap reports the row
     * as it was last bound.
     */
    public override fun bindData(data: Record, position: Int) {
        findViewById<TextView>(R.id.tvMsg).setText(data.skuName)
        findViewById<TextView>(R.id.tvStatus).setText(data.orderStatusStr)
        // Status codes are compared as strings. For "3", a null or empty earningTime falls back to
        // the payment-time label with orderDate; otherwise the row shows the settlement-time label
        // with earningTime. Status "13" uses the expiry label but still prints orderDate. Every
        // other status, "12" included, gets the payment-time label.
        when (data.orderStatus) {
            "12"->
                findViewById<TextView>(R.id.tvDate).setText("付款时间: " + data.orderDate) //付款
            "3"->
                if (TextUtils.isEmpty(data.earningTime)) {
                    findViewById<TextView>(R.id.tvDate).setText("付款时间: " + data.orderDate) // 付款
                } else {
                    findViewById<TextView>(R.id.tvDate).setText("结算时间: " + data.earningTime) // 结算
                }
            "13"->
                findViewById<TextView>(R.id.tvDate).setText("失效时间: " + data.orderDate) // 失效
            else ->
                findViewById<TextView>(R.id.tvDate).setText("付款时间: " + data.orderDate) // 其他
        }


        // Loads goodsUrl into ivIcon through the project's Glide helper.
        GlideUtils.defaultBanner(context, findViewById<ImageView>(R.id.ivIcon), data.goodsUrl)

        // setOnClickListener replaces any earlier listener on each bind, so a reused row reports
        // only its current record.
        findViewById<LinearLayout>(R.id.llRoot).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // The adapter's listener is looked up when the tap happens, not when the row is
                // bound, so a listener set after binding still receives clicks.
                if (adapter.itemClickListener != null) {
                    adapter.itemClickListener.onItemClick(position, data)
                }
            }
        })
        // A view type of 0 shows the coupon panels (llCoupon, llOrder3) and hides the order
        // panels. Types 1 to 3 show llOrder and llOrder2 with platform-specific labels. Any other
        // value changes neither panels nor fee text.
        when (data.viewType) {
            0 //卡券
            -> {
                findViewById<TextView>(R.id.tvType).setText("卡券")
                findViewById<LinearLayout>(R.id.llCoupon).setVisibility(View.VISIBLE)
                findViewById<LinearLayout>(R.id.llOrder).setVisibility(View.GONE)
                findViewById<TextView>(R.id.tvIsOrder).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.llOrder2).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.llOrder3).setVisibility(View.VISIBLE)
                findViewById<TextView>(R.id.tvName).setText(data.shopName)
                // All four branches use the same rule. Settled orders (status "3") show
                // settlePreFee under the settled-estimate label; every other status shows
                // pubSharePreFee under the payment-estimate label. For example, status "12" with a
                // pubSharePreFee of 1.5 shows "1.5".
                if (data.orderStatus == "3") {
                    findViewById<TextView>(R.id.tvIncome).setText(data.settlePreFee.toString())
                    findViewById<TextView>(R.id.tvIncomeName).setText("结算预估佣金")
                } else {
                    findViewById<TextView>(R.id.tvIncome).setText(data.pubSharePreFee.toString())
                    findViewById<TextView>(R.id.tvIncomeName).setText("付款预估佣金")
                }
                findViewById<TextView>(R.id.tvPayMoney).setText(data.estimateCosPrice.toString())
                // The coupon panel fills tvOrderFlag with a fixed dash.
                findViewById<TextView>(R.id.tvOrderFlag).setText("--")
            }
            1               //淘宝
            -> {
                // This branch alone makes llChannel visible and sets its label. Its value is
                // always the dash placeholder.
                findViewById<TextView>(R.id.tvType).setText("淘宝")
                findViewById<LinearLayout>(R.id.llCoupon).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.llOrder).setVisibility(View.VISIBLE)
                findViewById<LinearLayout>(R.id.llChannel).setVisibility(View.VISIBLE)
                findViewById<TextView>(R.id.tvIsOrder).setVisibility(View.VISIBLE)
                findViewById<LinearLayout>(R.id.llOrder2).setVisibility(View.VISIBLE)
                findViewById<LinearLayout>(R.id.llOrder3).setVisibility(View.GONE)
                findViewById<TextView>(R.id.tvChannel).setText("淘宝渠道费")
                findViewById<TextView>(R.id.tvService).setText("淘宝服务费")
                if (data.orderStatus == "3") {
                    findViewById<TextView>(R.id.tvIncome).setText(data.settlePreFee.toString())
                    findViewById<TextView>(R.id.tvIncomeName).setText("结算预估佣金")
                } else {
                    findViewById<TextView>(R.id.tvIncome).setText(data.pubSharePreFee.toString())
                    findViewById<TextView>(R.id.tvIncomeName).setText("付款预估佣金")
                }
                findViewById<TextView>(R.id.tvChannelValue).setText("--     ")
                findViewById<TextView>(R.id.tvServiceValue).setText(data.tecServiceFee.toString())
                findViewById<TextView>(R.id.tvPayValue).setText(data.estimateCosPrice.toString() + "     ")
                findViewById<TextView>(R.id.tvCommissionValue).setText(data.userGetSize)
            }
            2              //京东
            -> {
                // This branch hides llChannel and sets only the service label. The fee, pay and
                // commission fields are filled as in the branch above.
                findViewById<TextView>(R.id.tvType).setText("京东")
                findViewById<LinearLayout>(R.id.llCoupon).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.llOrder).setVisibility(View.VISIBLE)
                findViewById<TextView>(R.id.tvIsOrder).setVisibility(View.VISIBLE)
                findViewById<LinearLayout>(R.id.llChannel).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.llOrder2).setVisibility(View.VISIBLE)
                findViewById<LinearLayout>(R.id.llOrder3).setVisibility(View.GONE)
                findViewById<TextView>(R.id.tvService).setText("京东服务费")
                if (data.orderStatus == "3") {
                    findViewById<TextView>(R.id.tvIncome).setText(data.settlePreFee.toString())
                    findViewById<TextView>(R.id.tvIncomeName).setText("结算预估佣金")
                } else {
                    findViewById<TextView>(R.id.tvIncome).setText(data.pubSharePreFee.toString())
                    findViewById<TextView>(R.id.tvIncomeName).setText("付款预估佣金")
                }
                findViewById<TextView>(R.id.tvServiceValue).setText(data.tecServiceFee.toString())
                findViewById<TextView>(R.id.tvPayValue).setText(data.estimateCosPrice.toString() + "     ")
                findViewById<TextView>(R.id.tvCommissionValue).setText(data.userGetSize)
            }
            3              //拼多多
            -> {
                // Identical to the branch above except for the type and service labels.
                findViewById<TextView>(R.id.tvType).setText("拼多多")
                findViewById<LinearLayout>(R.id.llCoupon).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.llOrder).setVisibility(View.VISIBLE)
                findViewById<TextView>(R.id.tvIsOrder).setVisibility(View.VISIBLE)
                findViewById<LinearLayout>(R.id.llChannel).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.llOrder2).setVisibility(View.VISIBLE)
                findViewById<LinearLayout>(R.id.llOrder3).setVisibility(View.GONE)
                findViewById<TextView>(R.id.tvService).setText("拼多多服务费")
                if (data.orderStatus == "3") {
                    findViewById<TextView>(R.id.tvIncome).setText(data.settlePreFee.toString())
                    findViewById<TextView>(R.id.tvIncomeName).setText("结算预估佣金")
                } else {
                    findViewById<TextView>(R.id.tvIncome).setText(data.pubSharePreFee.toString())
                    findViewById<TextView>(R.id.tvIncomeName).setText("付款预估佣金")
                }
                findViewById<TextView>(R.id.tvServiceValue).setText(data.tecServiceFee.toString())
                findViewById<TextView>(R.id.tvPayValue).setText(data.estimateCosPrice.toString() + "     ")
                findViewById<TextView>(R.id.tvCommissionValue).setText(data.userGetSize)
            }
            else -> {
            }
        }


    }
}
