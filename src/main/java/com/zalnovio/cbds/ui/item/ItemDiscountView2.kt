/*
 * Binds a Present2Bean coupon row for DiscountAdapter2. It shows the value with a marker chosen by
 * type, the title, validity and scope texts, and a status badge. Unlike ItemDiscountView, it has
 * no count texts and no close or share actions. The only interaction is a row tap, which is
 * forwarded to the adapter's item click listener.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.store.adapter.DiscountAdapter2
import com.zalnovio.cbds.module.store.bean.Present2Bean
import kotlinx.android.synthetic.main.item_discount2.view.*

@LayoutResId(R.layout.item_discount2)
class ItemDiscountView2 : BaseItemView<Present2Bean> {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    // Read only inside the row click handler, so it must be assigned before the first tap.
    lateinit var adapter: DiscountAdapter2

    override fun bindData(data: Present2Bean, position : Int) {
        tvMValue.text = data.discount

        if (data.type == 1) {
            tvMSign.visibility = View.VISIBLE
            tvMDiscount.visibility = View.GONE
        } else {
            tvMSign.visibility = View.GONE
            tvMDiscount.visibility = View.VISIBLE
        }

        // A null contentList leaves the title, validity and scope texts unchanged. The scope text
        // comes from goodsScan.
        data.contentList?.let{
            tvTitle.text = it.title
            tvValid.text = it.validDay
            tvScope.text = it.goodsScan
        }



        // status: 1 = pending use, 2 = redeemed, otherwise expired
        when (data.status) {
            1 -> {
                // Status 1 hides the badge and shows tvImmediate instead. Statuses 2 and every
                // other value show the badge with different text.
                tvType.visibility = View.GONE
                tvImmediate.visibility = View.VISIBLE
                tvType.text = "待使用"
                tvType.setBackgroundResource(R.drawable.shape_amount111)
            }
            2 -> {
                tvType.visibility = View.VISIBLE
                tvImmediate.visibility = View.GONE
                tvType.text = "已核销"
                tvType.setBackgroundResource(R.drawable.shape_amount112)
            }
            else -> {
                tvType.visibility = View.VISIBLE
                tvImmediate.visibility = View.GONE
                tvType.text = "已失效"
                tvType.setBackgroundResource(R.drawable.shape_amount112)
            }
        }
        // The handler uses the position and data captured by this bind, so a tap reports the bean
        // most recently bound to this view.
        rlRoot.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                adapter.itemClickListener.onItemClick(position, data)
            }
        })


    }
}
