/*
 * Adapter for Commission rows that also holds agree and refuse callbacks. Each body row is an
 * ItemCommissionView given a reference to this adapter, and binding is inherited from
 * SimpleAdapter.
 */
package com.zalnovio.cbds.module.user.adapter

import android.view.ViewGroup

import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.base.SimpleAdapter
import com.zalnovio.cbds.module.user.bean.Commission
import com.zalnovio.cbds.ui.item.ItemCommissionView

class CommissionAdapter : SimpleAdapter<Commission>() {
    /**
     * Both stay null until set. The setters accept only non-null listeners, and each callback
     * receives the Commission and its row position.
     */
    var onAgreeListener: OnAgreeListener? = null
    var onRefuseListener: OnRefuseListener? = null

    override fun onCreateBodyViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*, out BaseItemView<*>> {
        val view = ItemCommissionView(parent?.context)
        view.setAdapter(this)
        return CommissionViewHolder(view)
    }

    class CommissionViewHolder(view: ItemCommissionView) :
            BaseViewHolder<Commission, ItemCommissionView>(view)

    /**
     * 同意按钮
     */
    fun setMOnAgreeListener(onAgreeListener: OnAgreeListener) {
        this.onAgreeListener = onAgreeListener
    }

    interface OnAgreeListener {
        fun onAgree(data: Commission, position: Int)
    }

    /**
     * 拒绝按钮
     */
    fun setMOnRefuseListener(onRefuseListener: OnRefuseListener) {
        this.onRefuseListener = onRefuseListener
    }

    interface OnRefuseListener {
        fun onRefuse(data: Commission, position: Int)
    }
}
