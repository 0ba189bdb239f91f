/*
 * Binds one SUser into a user row showing name, mobile, role, a circular avatar and a label list.
 * The adapter's status picks the mode. At status 0 the selection icon shows a checked or unchecked
 * image, and tapping the row forwards the position and user to adapter.itemClickListener. At any
 * other status the icon is hidden and no listener is attached here.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.red.adapter.UsersAdapter
import com.zalnovio.cbds.module.red.bean.SUser
import com.zalnovio.cbds.utils.GlideUtils
import kotlinx.android.synthetic.main.item_users.view.*

@LayoutResId(R.layout.item_users)
class ItemUsersView : BaseItemView<SUser> {

    // Read at the very start of bindData, so it must be assigned before the first bind, or
    // accessing the lateinit property throws.
    lateinit var adapter: UsersAdapter

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun bindData(data: SUser, position: Int) {
        if (adapter.status == 0) {
            // Visibility is written only when it differs from the wanted value, which avoids a
            // redundant set on each bind.
            if (ivSe.visibility != View.VISIBLE) {
                ivSe.visibility = View.VISIBLE
            }
            // 选中状态
            if (data.isChecked) {
                ivSe.setImageResource(R.mipmap.ic_present_se)
            } else {
                ivSe.setImageResource(R.mipmap.ic_present_un)
            }
        } else {
            if (ivSe.visibility != View.GONE) {
                ivSe.visibility = View.GONE
            }
        }
        tvName.text = data.nickName
        tvMobile.text = data.mobile
        tvRole.text = data.userType
        GlideUtils.defaultCircular(context, ivIcon, data.headImage)
        lView.addData(data.labs)
        // The same status check as above gates the click, so rows become tappable only in the mode
        // where the selection icon is shown.
        if (adapter.status == 0) {
            rlRoot.setOnClickListener {
                adapter.itemClickListener.onItemClick(position, data)
            }
        }
    }

}
