/*
 * Adapter that builds an ItemUsersView for each SUser row and gives the view this adapter through
 * setAdapter.
 */
package com.zalnovio.cbds.module.red.adapter

import android.view.ViewGroup
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.base.BaseViewHolder
import com.zalnovio.cbds.base.SimpleAdapter
import com.zalnovio.cbds.module.red.bean.SUser
import com.zalnovio.cbds.ui.item.ItemUsersView

class UsersAdapter : SimpleAdapter<SUser>() {

    /**
     * Defaults to 0 and is not read inside this class.
     */
    var status: Int = 0

    override fun onCreateBodyViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseViewHolder<*, out BaseItemView<*>> {
        // Unlike the discount adapters, a null parent passes a null context instead of throwing
        // here.
        val view = ItemUsersView(parent?.context)
        view.setAdapter(this)
        return ItemUsersViewHolder(view)
    }

    class ItemUsersViewHolder(view: ItemUsersView) :
        BaseViewHolder<SUser, ItemUsersView>(view)
}
