/*
 * Binds an ItemTicket as a title row that shows only its name in tvTitle. No other ticket field is
 * read, and unlike the coupon and gift rows this view installs no click listener and keeps no
 * selection state.
 */
package com.zalnovio.cbds.ui.item

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.user.adapter.SeTicAdapter
import com.zalnovio.cbds.module.user.bean.ItemTicket
import kotlinx.android.synthetic.main.item_tic_title_view.view.*

@LayoutResId(R.layout.item_tic_title_view)
class ItemTicTitleView : BaseItemView<ItemTicket> {

    lateinit var adapter: SeTicAdapter

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @SuppressLint("SetTextI18n")
    public override fun bindData(data: ItemTicket, position: Int) {

        tvTitle.text = data.name
    }

}
