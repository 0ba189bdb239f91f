/*
 * Supplies list rows for WithdrawRecord entries; each row is an ItemWithdrawRecordView held by the
 * nested holder and given a reference to this adapter.
 */
package com.zalnovio.cbds.module.statistics.adapter

import android.view.ViewGroup

import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.base.SimpleAdapter
import com.zalnovio.cbds.module.statistics.bean.WithdrawRecord
import com.zalnovio.cbds.ui.item.ItemWithdrawRecordView

class WithdrawRecordAdapter : SimpleAdapter<WithdrawRecord>() {

    class WithdrawRecordViewHolder(view: ItemWithdrawRecordView) :
        BaseViewHolder<WithdrawRecord, ItemWithdrawRecordView>(view)

    override fun onCreateBodyViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseViewHolder<out Any, out BaseItemView<out Any>> {
        /**
         * parent is nullable, so the view may receive a null context here.
         */
        val view = ItemWithdrawRecordView(parent?.context)
        view.adapter = this
        return WithdrawRecordViewHolder(view)
    }
}
