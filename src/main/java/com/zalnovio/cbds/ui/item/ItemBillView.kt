/*
 * Binds one Bill into an income chart row, showing the title, a signed and colored amount, and a
 * payment time formatted by DateUtil. Type 0 is treated as outgoing and every other type as
 * incoming, which sets both the sign and the color. A failed time conversion leaves the time
 * empty.
 */
package com.zalnovio.cbds.ui.item

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.statistics.adapter.BillAdapter
import com.zalnovio.cbds.module.statistics.bean.Bill
import com.zalnovio.cbds.utils.DateUtil
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil
import kotlinx.android.synthetic.main.item_income_chart_content.view.*

@LayoutResId(R.layout.item_income_chart_content)
class ItemBillView : BaseItemView<Bill> {

    lateinit var adapter: BillAdapter

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)


    @SuppressLint("SetTextI18n")
    override fun bindData(bean: Bill, position: Int) {

        tv_title.text = bean.title
        // Type 0 gets a minus prefix and any other type a plus, so an amount of 12.50 shows as
        // -12.50 for type 0 and +12.50 for type 1.
        tv_amount.text = "${if (bean.type == 0) "-" else "+"}${bean.amount}"
        // The color is set in both branches, so a recycled row never keeps the other type's color.
        if (bean.type == 0) {
            tv_amount.setTextColor(Color.parseColor("#000000"))
        } else {
            tv_amount.setTextColor(Color.parseColor("#E20049"))
        }

        // If the conversion fails, the error is logged and tv_time is cleared so a recycled view
        // does not keep its previous text.
        try {
            val payTime = DateUtil.getPayTime(bean.time)
            tv_time.text = payTime
        } catch (e: Exception) {
            tv_time.text = ""
            e.printStackTrace()
            LogUtil.e(" 时间戳转换失败")
        }
    }
}
