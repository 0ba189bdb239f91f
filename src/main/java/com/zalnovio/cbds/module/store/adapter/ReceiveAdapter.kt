/*
 * Builds a list of ReceiveBean rows drawn by ItemReceiveView, and passes this adapter into each
 * item view.
 */
package com.zalnovio.cbds.module.store.adapter

import android.view.ViewGroup

import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.base.SimpleAdapter
import com.zalnovio.cbds.module.store.bean.ReceiveBean
import com.zalnovio.cbds.ui.item.ItemReceiveView

class ReceiveAdapter : SimpleAdapter<ReceiveBean>() {
    override fun onCreateBodyViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*, out BaseItemView<*>> {
        // parent must be non-null, since its context creates the item view.
        return ReceiveViewHolder(
            ItemReceiveView(parent!!.context).apply { setAdapter(this@ReceiveAdapter) }
        )
    }

    class ReceiveViewHolder(view: ItemReceiveView) :
        BaseViewHolder<ReceiveBean, ItemReceiveView>(view)
}
