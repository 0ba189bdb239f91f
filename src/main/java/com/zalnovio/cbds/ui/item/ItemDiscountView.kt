/*
 * Binds a Present2Bean coupon row with its value, a type-dependent marker, title, threshold and
 * scope texts, received/used/remaining counts, and a status badge. The owning DiscountAdapter
 * supplies the list mode, the row click listener, and optional close and share callbacks, which
 * are wired only while status is 1.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.store.adapter.DiscountAdapter
import com.zalnovio.cbds.module.store.bean.Present2Bean
import kotlinx.android.synthetic.main.item_discount.view.*

@LayoutResId(R.layout.item_discount)
class ItemDiscountView : BaseItemView<Present2Bean> {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    // Read during bindData for adapter.type, so it must be set before the first bind.
    lateinit var adapter: DiscountAdapter

    override fun bindData(data: Present2Bean, position : Int) {
        tvMValue.text = data.discount

        // Exactly one marker shows: type 1 shows tvMSign, and any other value, such as 2, shows
        // tvMDiscount.
        if (data.type == 1) {
            tvMSign.visibility = View.VISIBLE
            tvMDiscount.visibility = View.GONE
        } else {
            tvMSign.visibility = View.GONE
            tvMDiscount.visibility = View.VISIBLE
        }

        if (adapter.type == 2) {
            // INVISIBLE rather than GONE keeps the bottom block's space, so in mode 2 the row
            // keeps the height it has in other modes.
            llBottomRoot.visibility = View.INVISIBLE
        } else {
            llBottomRoot.visibility = View.VISIBLE
        }

        // A null contentList leaves these three texts unchanged rather than clearing them.
        data.contentList?.let{
            tvTitle.text = it.title
            tvThreshold.text = it.threshold
            tvGoodsScan.text = it.goodsScan

        }

        tvReceive.text = "已领取 : " + data.reviced
        tvUse.text = "已使用 : " + data.used
        tvSurplus.text = "剩余 : " + data.last

        // status: 1 = pending use, 2 = redeemed, otherwise expired
        when (data.status) {
            1 -> {
                // For status 1 the badge is hidden but its text and background are still set, and
                // tvImmediate shows in its place.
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
        rlRoot.setOnClickListener(object : View.OnClickListener{
           override fun onClick(p0: View?) {
               adapter.itemClickListener.onItemClick(position, data)
           }
        })

        // For any status but 1, close is disabled and share loses its listener; a close listener
        // from an earlier bind stays attached to the disabled view.
        if (data.status != 1) {
            tvClose.isEnabled = false
            tvShare.setOnClickListener(null)
        } else {
            tvClose.isEnabled = true

            // With ?. these taps do nothing when the adapter has no listener registered.
            tvClose.setOnClickListener { adapter.onCloseListener?.onClose(data, position) }
            tvShare.setOnClickListener { adapter.onShareListener?.onShare(data, position) }
        }
    }
}
