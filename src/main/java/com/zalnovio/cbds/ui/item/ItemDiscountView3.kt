/*
 * Binds a selectable Present2Bean row for DiscountDialogAdapter. The adapter's position field
 * marks the selected row, and unusable coupons are covered by vView and lose their tap handler.
 * The value, marker and content texts follow the same pattern as the other discount rows.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.pay.adapter.DiscountDialogAdapter
import com.zalnovio.cbds.module.store.bean.Present2Bean
import kotlinx.android.synthetic.main.item_discount3.view.*

@LayoutResId(R.layout.item_discount3)
class ItemDiscountView3 : BaseItemView<Present2Bean> {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    lateinit var adapter: DiscountDialogAdapter

    override fun bindData(data: Present2Bean, position : Int) {

        // Only the row whose index equals adapter.position shows the check. For example, with
        // adapter.position 2, only the row bound at position 2 shows ivSelect.
        ivSelect.visibility = if (position == adapter.position) View.VISIBLE else View.GONE

        // Unusable coupons get the vView overlay and their tap listener is cleared, so only usable
        // rows can report a selection through itemClickListener.
        if (!data.usable) {
            vView.visibility = View.VISIBLE
            llRoot.setOnClickListener(null)
        } else {
            vView.visibility = View.GONE
            llRoot.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    adapter.itemClickListener.onItemClick(position, data)
                }
            })
        }

        tvMValue.text = data.discount

        if (data.type == 1) {
            tvMSign.visibility = View.VISIBLE
            tvMDiscount.visibility = View.GONE
        } else {
            tvMSign.visibility = View.GONE
            tvMDiscount.visibility = View.VISIBLE
        }

        // A null contentList leaves the title, validity and scope texts unchanged.
        data.contentList?.let{
            tvTitle.text = it.title
            tvValid.text = it.validDay
            tvScope.text = it.goodsScan
        }

    }
}
