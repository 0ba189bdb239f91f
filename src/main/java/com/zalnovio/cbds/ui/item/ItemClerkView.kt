/*
 * Binds a Clerk into an item_clerk row, showing the name and mobile. Taps on the row root go to
 * ClerkAdapter's item click listener with this row's position and data.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.util.AttributeSet

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.user.adapter.ClerkAdapter
import com.zalnovio.cbds.module.user.bean.Clerk
import kotlinx.android.synthetic.main.item_clerk.view.*

@LayoutResId(R.layout.item_clerk)
class ItemClerkView : BaseItemView<Clerk> {

    // Has to be assigned before a tap arrives, since the click lambda reads it at click time.
    lateinit var adapter: ClerkAdapter

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(
            context: Context?,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun bindData(data: Clerk, position: Int) {

        tvName.text = data.name
        tvMobile.text = data.mobile

        clerkRoot.setOnClickListener {
            adapter.itemClickListener.onItemClick(position, data)
        }
    }
}
