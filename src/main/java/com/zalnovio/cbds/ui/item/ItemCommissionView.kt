/*
 * Binds a Commission into an item_commission row with a circular icon, description and creation
 * time. Status 1 hides the choice buttons and shows a result image: agree for businessStatus 3,
 * refuse otherwise. Any other status hides the image and shows the buttons, whose taps go to the
 * adapter's optional refuse and agree listeners.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.user.adapter.CommissionAdapter
import com.zalnovio.cbds.module.user.bean.Commission
import com.zalnovio.cbds.utils.GlideUtils
import kotlinx.android.synthetic.main.item_commission.view.*

@LayoutResId(R.layout.item_commission)
class ItemCommissionView : BaseItemView<Commission> {

    lateinit var adapter: CommissionAdapter

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(
            context: Context?,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun bindData(data: Commission, position: Int) {

        if (data.status == 1) {
            // Visibility is changed only when it differs, and both branches set both views, so a
            // recycled row always ends in its current status's state.
            if (ivStatus.visibility != View.VISIBLE) ivStatus.visibility = View.VISIBLE
            if (llSelectRoot.visibility != View.GONE) llSelectRoot.visibility = View.GONE

            if (data.businessStatus == 3)
                GlideUtils.defaultComm(context, ivStatus, R.mipmap.ic_commission_agree)
            else
                GlideUtils.defaultComm(context, ivStatus, R.mipmap.ic_commission_refuse)
        } else {
            if (ivStatus.visibility != View.GONE) ivStatus.visibility = View.GONE
            if (llSelectRoot.visibility != View.VISIBLE) llSelectRoot.visibility = View.VISIBLE
        }

        GlideUtils.defaultCircular(context, ivIcon, data.icon)
        tvDesc.text = data.content
        tvTime.text = data.gmtCreated

        // Both listeners are optional; when none is set, a tap does nothing.
        tvRefuse.setOnClickListener {
            adapter.onRefuseListener?.onRefuse(data, position)
        }

        tvAgree.setOnClickListener {
            adapter.onAgreeListener?.onAgree(data, position)
        }
    }
}
