/*
 * Shows a mixed list of ItemTicket entries and picks each row's layout from the item's own
 * dataType: 0 gives a title row, 1 a coupon row, and every other value a gift row. Creation and
 * binding use the same mapping, so a row is always bound by the view class that created it. Only
 * coupon and gift views get a reference to this adapter.
 */
package com.zalnovio.cbds.module.user.adapter

import android.view.ViewGroup

import com.zalnovio.cbds.base.BaseAdapter
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.module.user.bean.ItemTicket
import com.zalnovio.cbds.ui.item.ItemTicCouponView
import com.zalnovio.cbds.ui.item.ItemTicGiftView
import com.zalnovio.cbds.ui.item.ItemTicTitleView

class SeTicAdapter : BaseAdapter<ItemTicket>() {
    var dataList: ArrayList<ItemTicket> = ArrayList()

    override fun getEntityViewType(position: Int): Int {
        // The row type is read straight from the body entry, so position must be a valid index
        // into body.
        val item = body[position]
        return item.dataType
    }

    override fun onCreateBodyViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*, out BaseItemView<*>> {
        when (viewType) {
            0 -> {
                val view = ItemTicTitleView(parent?.context)
                return TicTitleViewHolder(view)
            }
            else -> {
                when (viewType) {
                    1 -> {
                        val view = ItemTicCouponView(parent?.context)
                        view.setAdapter(this)
                        return TicCouponViewHolder(view)
                    }
                    else -> {
                        // Any type other than 0 or 1, such as 2 or -1, lands here.
                        val view = ItemTicGiftView(parent?.context)
                        view.setAdapter(this)
                        return TicGiftViewHolder(view)
                    }
                }
            }
        }

    }

    /**
     * These casts hold only while this mapping matches onCreateBodyViewHolder; changing one
     * without the other throws ClassCastException.
     */
    override fun onBindBodyViewHolder(itemView: BaseItemView<ItemTicket>?, position: Int, viewType: Int) {
        when (viewType) {
            0 -> {
                val view = itemView as ItemTicTitleView
                view.bindData(body[position], position)
            }
            else -> {
                when (viewType) {
                    1 -> {
                        val view = itemView as ItemTicCouponView
                        view.bindData(body[position], position)
                    }
                    else -> {
                        val view = itemView as ItemTicGiftView
                        view.bindData(body[position], position)
                    }
                }
            }
        }
    }

    class TicGiftViewHolder(view: ItemTicGiftView) :
            BaseViewHolder<ItemTicket, ItemTicGiftView>(view)

    class TicCouponViewHolder(view: ItemTicCouponView) :
            BaseViewHolder<ItemTicket, ItemTicCouponView>(view)

    class TicTitleViewHolder(view: ItemTicTitleView) :
            BaseViewHolder<ItemTicket, ItemTicTitleView>(view)


}
