/*
 * Binds a ShopGoods entry into a single-select row whose selection is owned by the adapter. A row
 * shows its mark only when its position equals adapter.selectedPosition. A tap is forwarded with
 * the position and data to adapter.itemClickListener rather than handled here. The mark changes
 * only when the row is bound again after selectedPosition changes.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.red.bean.ShopGoods
import com.zalnovio.cbds.module.store.adapter.ShopGoodsAdapter
import com.zalnovio.cbds.utils.GlideUtils
import kotlinx.android.synthetic.main.item_shop_goods.view.*

@LayoutResId(R.layout.item_shop_goods)
class ItemShopGoodsView : BaseItemView<ShopGoods> {

    // This is read on every bind, so it has to be set before bindData runs, or the lateinit access
    // throws.
    lateinit var adapter: ShopGoodsAdapter

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun bindData(data: ShopGoods, position: Int) {

        // INVISIBLE rather than GONE keeps the mark's space reserved, so selected and unselected
        // rows lay out alike.
        ivSelect.visibility =
            if (position == adapter.selectedPosition) View.VISIBLE else View.INVISIBLE
        GlideUtils.defaultBanner(context, ivShopRedIcon, data.icon)
        tvShopGoodsName.text = data.title
        tvPayMoney.text = data.payAmount.toString()
        tvRawMoney.text = "￥" + data.tradeAmount.toString()
        tvRawMoney.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // Seckill coupons cannot be picked
        if (data.isSecondKillCoupon) {
            tvSecKill.visibility = View.VISIBLE
            // The click listener is still attached below, but a disabled view does not deliver the
            // click.
            rlRoot.isEnabled = false
        } else {
            tvSecKill.visibility = View.GONE
            rlRoot.isEnabled = true
        }
        rlRoot.setOnClickListener {
            adapter.itemClickListener.onItemClick(position, data)
        }

    }

}
