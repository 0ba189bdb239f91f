/*
 * Adapter for Clerk rows. Each body row is an ItemClerkView wrapped in ClerkViewHolder and given a
 * reference to this adapter, and binding is inherited from SimpleAdapter.
 */
package com.zalnovio.cbds.module.user.adapter

import android.view.ViewGroup

import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.base.SimpleAdapter
import com.zalnovio.cbds.module.user.bean.Clerk
import com.zalnovio.cbds.ui.item.ItemClerkView

class ClerkAdapter : SimpleAdapter<Clerk>() {
    override fun onCreateBodyViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*, out BaseItemView<*>> {
        // parent may be null, and then the context is null too.
        val view = ItemClerkView(parent?.context)
        view.setAdapter(this)
        return ClerkViewHolder(view)
    }

    class ClerkViewHolder(view: ItemClerkView) :
            BaseViewHolder<Clerk, ItemClerkView>(view)
}
