/*
 * Supplies one ItemSalesmanWrapView row per SalesmanWrap. It also keeps state that its rows can
 * reach through their adapter link: the owning SalesmanActivity, a tab click listener, a status
 * value and a set of SalesmanItem. updateItemView replaces a single entry and redraws only that
 * row.
 */
package com.zalnovio.cbds.module.statistics.adapter

import android.view.ViewGroup

import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.base.SimpleAdapter
import com.zalnovio.cbds.module.statistics.bean.SalesmanItem
import com.zalnovio.cbds.module.statistics.bean.SalesmanWrap
import com.zalnovio.cbds.module.statistics.view.SalesmanActivity
import com.zalnovio.cbds.ui.item.ItemSalesmanWrapView

import java.util.HashSet

class SalesmanAdapter : SimpleAdapter<SalesmanWrap>() {

    class SalesmanWrapViewHolder(view: ItemSalesmanWrapView) : BaseViewHolder<SalesmanWrap, ItemSalesmanWrapView>(view)

    var mActivity: SalesmanActivity? = null

    fun setActivity(activity: SalesmanActivity?) {
        mActivity = activity
    }
    fun getActivity() = mActivity

    /**
     * This is null until it is assigned, either directly or through setMOnTabClickListener.
     */
    var onTabClickListener: OnTabClickListener? = null

    override fun onCreateBodyViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseViewHolder<out Any, out BaseItemView<out Any>> {
        val view = ItemSalesmanWrapView(parent?.context)
        view.adapter = this
        return SalesmanWrapViewHolder(view)
    }

    interface OnTabClickListener {
        fun onTabClick(sales: HashSet<SalesmanItem>, wrapPosition: Int, itemPosition: Int)
    }

    /**
     * Starts at SalesmanActivity.IDLE; callers may change it at any time.
     */
    var stauts = SalesmanActivity.IDLE

    /**
     * Created with the adapter and never replaced because it is a val; it can only be cleared or
     * changed in place.
     */
    val sales = hashSetOf<SalesmanItem>()

    fun setMOnTabClickListener(onTabClickListener: OnTabClickListener) {
        this.onTabClickListener = onTabClickListener
    }

    /**
     * data is stored before notifyItemChanged so the rebound row reads the new entry; position
     * must be a valid index into body.
     */
    fun updateItemView(position: Int, data: SalesmanWrap) {
        body[position] = data
        notifyItemChanged(position)
    }
}
