/*
 * Binds a ShopGoods entry into a multi-select row. The selection mark follows the item's own
 * isSelect flag. Tapping the row flips that flag, updates the mark at once, and adds or removes
 * the item's id, as a string, in the adapter's ids collection. Selection state therefore lives in
 * two places, the data objects and adapter.ids, and only this click handler keeps the two matched.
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
import com.zalnovio.cbds.module.store.adapter.ShopGoodsAdapter2
import com.zalnovio.cbds.utils.GlideUtils
import kotlinx.android.synthetic.main.item_shop_goods.view.*

@LayoutResId(R.layout.item_shop_goods)
class ItemShopGoods2View : BaseItemView<ShopGoods> {

    // This must be assigned before the row is tapped, because bindData reads it only inside the
    // click handler.
    lateinit var adapter : ShopGoodsAdapter2

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun bindData(data: ShopGoods, position: Int) {

        if (data.isSelect){
            ivSelect.visibility = View.VISIBLE
        }else{
            ivSelect.visibility = View.GONE
        }

        GlideUtils.defaultBanner(context, ivShopRedIcon, data.icon)
        tvShopGoodsName.text = data.title
        tvPayMoney.text = data.payAmount.toString()
        tvRawMoney.text = "￥" + data.tradeAmount.toString()

        // Assigning flags replaces all earlier paint flags, so the original price is drawn struck
        // through and anti-aliased and nothing else.
        tvRawMoney.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        if (data.isSecondKillCoupon){
            tvSecKill.visibility = View.VISIBLE
        }else{
            tvSecKill.visibility = View.GONE
        }
        // Toggle selection and keep the adapter's id list in sync
        rlRoot.setOnClickListener {
            // The branch is chosen from the data object, not from the icon, so the flag and the
            // ids entry flip together on every tap.
            if (data.isSelect){
                data.isSelect = false
                ivSelect.visibility = View.GONE
                adapter.ids.remove(data.id.toString())
            }else{
                data.isSelect = true
                ivSelect.visibility = View.VISIBLE
                adapter.ids.add(data.id.toString())
            }
        }

    }

}
