/*
 * Shows one Present2Bean as a selectable row in a Present3Adapter list, with its name, spend
 * threshold, and received, used and remaining counts. The selection tick comes from
 * adapter.selectedPosition, so it only changes when the row is bound again.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.store.adapter.Present3Adapter
import com.zalnovio.cbds.module.store.bean.Present2Bean

import kotlinx.android.synthetic.main.item_present3.view.*

@LayoutResId(R.layout.item_present3)
class ItemPresent3View : BaseItemView<Present2Bean> {

    lateinit var adapter: Present3Adapter

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun bindData(data: Present2Bean, position: Int) {
        // INVISIBLE rather than GONE keeps the tick's space in the layout.
        ivSelect.visibility = if (position == adapter.selectedPosition) VISIBLE else INVISIBLE
        tvTitle.text = data.name
        if (TextUtils.isEmpty(data.thresholdAmount)) {
            tvThreshold.text = "无门槛"
        } else if (data.thresholdAmount.toDouble() == 0.0) {
            tvThreshold.text = "无门槛"
        } else {
            tvThreshold.text = "满 ¥" + data.thresholdAmount + " 元可用"
        }
        tvReceive.text = "已领取 : " + data.reviced
        tvUse.text = "已使用 : " + data.used
        tvSurplus.text = "剩余 : " + data.last

        rlRoot.setOnClickListener { adapter.itemClickListener.onItemClick(position, data) }

    }
}
