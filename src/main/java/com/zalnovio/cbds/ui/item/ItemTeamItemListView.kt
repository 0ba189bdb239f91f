/*
 * Binds a ShopListResp entry into a team list row whose layout serves two modes chosen by
 * adapter.type. In the SHOP mode the row shows the shop's title and mobile. Otherwise it shows the
 * user's mobile as the name and the status text in the mobile slot. Count and creation time fill
 * the same fields in both modes.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.util.AttributeSet

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.statistics.adapter.TeamItemListAdapter
import com.zalnovio.cbds.module.statistics.bean.ShopListResp
import com.zalnovio.cbds.module.statistics.view.TeamItemListFragment
import kotlinx.android.synthetic.main.item_team_item_list.view.*

@LayoutResId(R.layout.item_team_item_list)
class ItemTeamItemListView : BaseItemView<ShopListResp> {

    // This is read at the start of every bind to choose the mode, so it must be set first.
    lateinit var adapter: TeamItemListAdapter

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun bindData(data: ShopListResp, position: Int) {

        if (adapter.type == TeamItemListFragment.SHOP) {
            // If shop is null, tvName and tvMobile keep whatever text they held before.
            data.shop?.let {
                tvName.text = it.title
                tvMobile.text = it.mobile
            }
            tvNum.text = data?.num
            tvDate.text = data?.createTime
        } else {
            data.user?.let {
                tvName.text = it.mobile
            }
            // Appending "" turns each value into a String, so a null value appears as the text
            // "null".
            tvMobile.text = data?.statusStr+""
            tvNum.text = data?.num+""
            tvDate.text = data?.createTime+""
        }


    }

}
