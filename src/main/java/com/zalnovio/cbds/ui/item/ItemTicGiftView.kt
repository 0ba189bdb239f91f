/*
 * Binds one ItemTicket into a gift row with a check mark, name, validity and threshold text.
 * Unlike the coupon row it has no type-dependent labels and no discount value. Tapping the root
 * flips isSelect, the check mark and the ticket's membership in the adapter's dataList together,
 * so adapter must be set before the first tap.
 */
package com.zalnovio.cbds.ui.item

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.user.adapter.SeTicAdapter
import com.zalnovio.cbds.module.user.bean.ItemTicket
import kotlinx.android.synthetic.main.item_tic_gift_view.view.*

@LayoutResId(R.layout.item_tic_gift_view)
class ItemTicGiftView : BaseItemView<ItemTicket> {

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
        rlRoot.setOnClickListener {
            if (data.isSelect)
            {
                data.isSelect = false
                ivSelect.visibility = View.GONE
                adapter.dataList.remove(data)
            }
            else
            {
                data.isSelect = true
                ivSelect.visibility = View.VISIBLE
                adapter.dataList.add(data)
            }
        }

        // Setting this on every bind keeps the check mark tied to the bound ticket's isSelect
        // rather than the view's previous state.
        ivSelect.visibility = if (data.isSelect) View.VISIBLE else View.GONE
        tvTitle.text = data.name
        tvValid.text = data.validDays
        // A threshold of 0 or below shows the fixed no-threshold label, and a threshold of 30 is
        // shown as "30".
        if (data.thresholdAmount<=0)
        {
            tvScope.text = "无门槛"
        }
        else
        {
            tvScope.text = "${data.thresholdAmount}"
        }
    }

}
