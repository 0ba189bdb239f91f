/*
 * Shows one salesman row with its mobile number and role name. Taps on the row root go to the
 * item-click listener of the SalesmanListAdapter held in adapter, together with the row's position
 * and item.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.statistics.adapter.SalesmanListAdapter
import com.zalnovio.cbds.module.statistics.bean.SalesmanListItem

@LayoutResId(R.layout.item_salesman_list)
class ItemSalesmanListView : BaseItemView<SalesmanListItem> {

    lateinit var adapter: SalesmanListAdapter

    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    override fun bindData(data: SalesmanListItem, position: Int) {
        findViewById<TextView>(R.id.tvMobile).text = data.mobile
        findViewById<TextView>(R.id.tvRole).text = data.roleName

        // The listener is replaced on every bind, so a tap reports the position and item from the
        // latest bindData call. adapter must be assigned before the first tap.
        findViewById<RelativeLayout>(R.id.rlItemRoot).setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                adapter.itemClickListener.onItemClick(position, data)
            }
        })
    }
}
