/*
 * Binds a MeAllVipCard into one item_discount2 row, filling the discount value, title, validity
 * text and a fixed scope label. Taps on the row go to the adapter's item click listener. Type 1
 * shows the sign view instead of the discount view. The status label is filled but left hidden
 * while the immediate view is shown.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.user.adapter.MeVipCardAdapter
import com.zalnovio.cbds.module.user.bean.MeAllVipCard
import kotlinx.android.synthetic.main.item_discount2.view.*

@LayoutResId(R.layout.item_discount2)
class ItemAllVipCardView1 : BaseItemView<MeAllVipCard> {

    // Must be assigned before the row is tapped, because the click lambda reads it only at click
    // time.
    lateinit var adapter: MeVipCardAdapter

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(
            context: Context?,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun bindData(data: MeAllVipCard, position: Int) {

        tvMValue.text = data.discount

        // Type 1 shows tvMSign and hides tvMDiscount; any other type does the reverse, and setting
        // both views every time keeps recycled rows consistent.
        if (data.type == 1) {
            tvMSign.visibility = View.VISIBLE
            tvMDiscount.visibility = View.GONE
        } else {
            tvMSign.visibility = View.GONE
            tvMDiscount.visibility = View.VISIBLE
        }
        tvTitle.text = data.name
        // A non-empty validDays wins, so "7" gives 领券后7天内有效; a null or empty value falls back to
        // the begin and end strings joined into a range.
        if (!TextUtils.isEmpty(data.validDays)) {
            tvValid.text = "领券后" + data.validDays + "天内有效"
        } else
            tvValid.text = "有效期" + data.beginTimeStr + "至" + data.endTimeStr
        tvScope.text = "本店通用"
        tvType.visibility = View.GONE
        tvImmediate.visibility = View.VISIBLE
        tvType.text = data.statusStr
        tvType.setBackgroundResource(R.drawable.shape_amount111)

        // The lambda captures this bind's position and data, so rebinding a recycled view replaces
        // the listener with the new row's values.
        rlRoot.setOnClickListener { adapter.itemClickListener.onItemClick(position, data) }
    }
}
