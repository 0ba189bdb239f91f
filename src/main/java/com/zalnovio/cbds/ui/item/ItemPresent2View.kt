/*
 * Shows one Present2Bean as a card with title, validity and threshold text taken from its
 * contentList, plus a state badge. A tap anywhere on rlRoot forwards the position and the bean to
 * the Present2Adapter's itemClickListener.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.store.adapter.Present2Adapter
import com.zalnovio.cbds.module.store.bean.Present2Bean

import kotlinx.android.synthetic.main.item_present2.view.*

@LayoutResId(R.layout.item_present2)
class ItemPresent2View : BaseItemView<Present2Bean> {

    lateinit var adapter: Present2Adapter

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun bindData(data: Present2Bean, position: Int) {
        rlRoot.setOnClickListener { adapter.itemClickListener.onItemClick(position, data) }
        // contentList is nullable, and when it is null the three text views keep whatever text
        // they already held.
        data.contentList?.let { content ->
            tvTitle.text = content.title
            tvValid.text = content.validDay
            tvScope.text = content.threshold
        }
        // Status 1 hides the tvType badge and shows tvImmediate instead. Status 2 shows the badge
        // as 已核销, and any other value, such as 0 or -1, shows 已失效 on the same background as 2.
        when (data.status) {
            1 -> {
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
    }
}
