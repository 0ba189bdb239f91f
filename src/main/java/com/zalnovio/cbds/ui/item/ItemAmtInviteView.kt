/*
 * Shows one invite record in an item_amt_invite row. It copies the user type text, the invited
 * user's mobile, num, divideAmount and createTime from AmtInfoList straight into text views, with
 * no formatting and no click handling.
 */
package com.zalnovio.cbds.ui.item

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.statistics.adapter.AmtInviteAdapter
import com.zalnovio.cbds.module.statistics.bean.AmtInfoList
import kotlinx.android.synthetic.main.item_amt_invite.view.*

@LayoutResId(R.layout.item_amt_invite)
class ItemAmtInviteView : BaseItemView<AmtInfoList> {

    lateinit var adapter: AmtInviteAdapter

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(
            context: Context?,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    @SuppressLint("SetTextI18n")
    override fun bindData(data: AmtInfoList, position: Int) {
        tvStatus.text = data.userTypeStr
        // The mobile is read through data.user, so the nested user object has to be present when
        // the row binds.
        tvID.text = data.user.mobile
        tvOrder.text = data.num
        tvCommission.text = data.divideAmount
        tvDate.text = data.createTime
    }
}
