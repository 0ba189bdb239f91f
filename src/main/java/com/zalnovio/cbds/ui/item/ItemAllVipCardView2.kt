/*
 * Binds a MeAllVipCard into one item_present2 row, filling the title, validity text and a fixed
 * scope label. Unlike the discount variant it sets no value or sign views. The status text goes
 * onto a view that stays hidden, and taps go to MeVipCardAdapter2's item click listener with the
 * bound position and data.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.user.adapter.MeVipCardAdapter2
import com.zalnovio.cbds.module.user.bean.MeAllVipCard
import kotlinx.android.synthetic.main.item_present2.view.*

@LayoutResId(R.layout.item_present2)
class ItemAllVipCardView2 : BaseItemView<MeAllVipCard> {

    // Must be set before the row can be tapped, since the click lambda reads it only when clicked.
    lateinit var adapter: MeVipCardAdapter2

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(
            context: Context?,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun bindData(data: MeAllVipCard, position: Int) {

        tvTitle.text = data.name
        // A null or empty validDays falls back to the begin-to-end date range; otherwise the
        // relative day count is shown.
        if (!TextUtils.isEmpty(data.validDays)) {
            tvValid.text = "领券后" + data.validDays + "天内有效"
        } else
            tvValid.text = "有效期" + data.beginTimeStr + "至" + data.endTimeStr
        tvScope.text = "本店通用"
        tvType.visibility =View.GONE
        tvImmediate.visibility = View.VISIBLE
        tvType.text = data.statusStr
        tvType.setBackgroundResource(R.drawable.shape_amount111)

        rlRoot.setOnClickListener { adapter.itemClickListener.onItemClick(position, data) }
    }
}
