/*
 * Binds one Present2Bean row in a list owned by DiscountDialogAdapter2: it marks the row selected
 * when its position equals the adapter's position, picks a label by coupon type, fills texts, and
 * sends row clicks to the adapter's itemClickListener. The adapter must be set before bindData
 * runs.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.pay.adapter.DiscountDialogAdapter2
import com.zalnovio.cbds.module.store.bean.Present2Bean

@LayoutResId(R.layout.item_discount3)
class ItemDiscountView4 : BaseItemView<Present2Bean> {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Being lateinit, reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: DiscountDialogAdapter2

    override fun bindData(data: Present2Bean, position: Int) {
        // With adapter.position 2, only the row at position 2 shows ivSelect; every other row sets
        // GONE explicitly.
        if (position == adapter.position) {
            findViewById<ImageView>(R.id.ivSelect).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.ivSelect).visibility = View.GONE
        }

        // Type 1 shows tvMSign; any other type, including 0, shows tvMDiscount instead, so exactly
        // one is visible.
        if (data.type == 1) {//知惠券
            findViewById<TextView>(R.id.tvMSign).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvMDiscount).visibility = View.GONE
        } else {//折扣券
            findViewById<TextView>(R.id.tvMSign).visibility = View.GONE
            findViewById<TextView>(R.id.tvMDiscount).visibility = View.VISIBLE
        }

        // Replaced on each bind, so clicks report this bind's position and data.
        findViewById<LinearLayout>(R.id.llRoot).setOnClickListener {
            adapter.itemClickListener.onItemClick(position, data)
        }

        findViewById<TextView>(R.id.tvMValue).text = data.discount
        // When contentList is null, title, validity and scope texts are left as they were.
        data.contentList?.let {

            findViewById<TextView>(R.id.tvTitle).setText(it.title)
            findViewById<TextView>(R.id.tvValid).setText(it.validDay)
            findViewById<TextView>(R.id.tvScope).setText(it.goodsScan)
        }
    }
}
