/*
 * Binds a ShopPlaza entry into a shop-picker row. The row shows the shop's image and name, the
 * locked-customer count and the distance, and the user of the first promotion record when there is
 * one. It also shows a mark when the row's position equals adapter.selectedPosition. Whether the
 * row can be tapped is decided at bind time from the day's rejection flag and pick count, and taps
 * go to adapter.itemClickListener with the position and data.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.store.adapter.ShopPlazaAdapter
import com.zalnovio.cbds.module.store.bean.ShopPlaza
import com.zalnovio.cbds.utils.GlideUtils
import kotlinx.android.synthetic.main.item_shop_plaza.view.*

@LayoutResId(R.layout.item_shop_plaza)
class ItemShopPlazaView : BaseItemView<ShopPlaza> {

    // This must be set before bindData, which reads selectedPosition on every bind and
    // itemClickListener on a tap.
    lateinit var adapter: ShopPlazaAdapter

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun bindData(data: ShopPlaza, position: Int) {
        if (position == adapter.selectedPosition) {
            ivSe.visibility = View.VISIBLE
        } else {
            ivSe.visibility = View.GONE
        }
        // When shop is null, the image and the name are left as this view last showed them.
        data?.shop?.let {

            GlideUtils.defaultBanner(context, ivIcon, it.headImage)
            tvName.text = it.name
        }
        tvLockSize.text = "已锁客" + data?.lockUserNum + "人"
        tvDistance.text = "商铺距离您" + data?.distanceStr
        // Only the first record is used. An absent or empty list and a first record without a user
        // both fall back to the same placeholder text with the avatar hidden.
        if (data?.promoteDiffRecordList != null && data?.promoteDiffRecordList?.size!! > 0) {
            if (data?.promoteDiffRecordList?.get(0)?.user != null) {
                tvUserInfo.text = data?.promoteDiffRecordList?.get(0)?.user?.nickName +
                        "用户选择了该店发布异业红包"
                GlideUtils.defaultCircular(context,ivUserAvatar as ImageView? ,data.promoteDiffRecordList.get(0).user.headImage)
                ivUserAvatar.visibility = View.VISIBLE
            } else {
                tvUserInfo.text = "48小时内暂无用户在该店铺发布异业红包"
                ivUserAvatar.visibility = View.GONE
            }
        } else {
            tvUserInfo.text = "48小时内暂无用户在该店铺发布异业红包"
            ivUserAvatar.visibility = View.GONE
        }
        // Rejected today or the daily pick limit reached: show the overlay instead of a click handler
        if (data.isTodayIsRejected || data.todaySelectNum >= 3){
            vView.visibility = View.VISIBLE
            tvStatusStr.visibility = View.VISIBLE
            // Clearing the listener explicitly matters because a reused row may still hold the
            // handler from an earlier bind.
            rlRoot.setOnClickListener(null)
            if (data.isTodayIsRejected) {
                tvStatusStr.text = "已拒绝"
            } else {
                tvStatusStr.text = "次数达到上限"
            }
        }else{
            vView.visibility = View.GONE
            tvStatusStr.visibility = View.GONE
            rlRoot.setOnClickListener {
                adapter.itemClickListener.onItemClick(position, data)
            }
        }

    }

}
