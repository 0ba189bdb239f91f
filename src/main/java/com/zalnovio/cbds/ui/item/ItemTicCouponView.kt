/*
 * Binds one ItemTicket into a coupon row. A check mark follows isSelect, and a sign or discount
 * label is chosen by type. The discount, name, validity and threshold fill the text views. Tapping
 * the row toggles the ticket's selection and adds it to or removes it from the adapter's dataList,
 * so adapter must be assigned before the first tap.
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
import kotlinx.android.synthetic.main.item_tic_coupon_view.view.*

@LayoutResId(R.layout.item_tic_coupon_view)
class ItemTicCouponView : BaseItemView<ItemTicket> {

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
        // The listener flips isSelect, the check mark and dataList membership together, so all
        // three move in step as long as nothing else changes them.
        llRoot.setOnClickListener {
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
        // This is set on every bind from isSelect, so the check mark follows the bound ticket
        // rather than whatever the view showed before.
        ivSelect.visibility = if (data.isSelect) View.VISIBLE else View.GONE
        // Type 1 shows tvMSign and hides tvMDiscount, and every other type, for example 2, does
        // the reverse.
        if (data.type==1)
        {
            tvMSign.visibility = View.VISIBLE
            tvMDiscount.visibility = View.GONE
        }
        else
        {
            tvMSign.visibility = View.GONE
            tvMDiscount.visibility = View.VISIBLE
        }
        tvMValue.text = data.discount
        tvTitle.text = data.name
        tvValid.text = data.validDays
        // A threshold of zero or below gets the fixed no-threshold label, and a threshold of 50 is
        // shown as "50".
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
