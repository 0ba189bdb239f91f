/*
 * Binds one VipCard into a card whose face is either a cover image or a solid color, chosen by
 * coverType. Type 2 shows the image layout, sets its name from title and loads coverData as an
 * image. Every other type shows the color layout, where a non-empty title sets the name and turns
 * coverData into a shaped background through DrawableUtil. Both layouts load the shop avatar into
 * the circular icon, and tapping the card passes the position and card to the adapter's
 * itemClickListener.
 */
package com.zalnovio.cbds.ui.item

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.user.adapter.VipCardAdapter
import com.zalnovio.cbds.module.user.bean.VipCard
import com.zalnovio.cbds.utils.GlideUtils
import com.zalnovio.cbds.utils.comm.DrawableUtil
import kotlinx.android.synthetic.main.item_vip_card.view.*

@LayoutResId(R.layout.item_vip_card)
class ItemVipCardView : BaseItemView<VipCard> {

    lateinit var adapter: VipCardAdapter

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @SuppressLint("SetTextI18n")
    override fun bindData(data: VipCard, position: Int) {
        // The adapter is read only inside this listener, so it must be assigned before the first
        // tap rather than before binding.
        rlRoot.setOnClickListener {  adapter.itemClickListener.onItemClick(position, data) }
        if (data.coverType==2)
        {
            // 图片
            rlImageRoot.visibility = View.VISIBLE
            rlColorRoot.visibility = View.GONE
            // If the title is empty, the name is cleared; the cover image loads either way.
            if (!TextUtils.isEmpty(data.title))
            {
                tvImageName.text = data.title
            }
            else
            {
                tvImageName.text = ""
            }
            GlideUtils.defaultBanner(context,tvImageV, data.coverData)
        }
        else
        {
            // 颜色
            rlImageRoot.visibility = View.GONE
            rlColorRoot.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(data.title))
            {
                tvColorName.text = data.title
                // coverData must be a color string that Color.parseColor accepts, such as
                // "#FF0137", or the call throws IllegalArgumentException before any background is
                // set.
                val drawable = DrawableUtil.setShapeColor(
                    Color.parseColor(data.coverData),
                    floatArrayOf(
                        4f,
                        4f,
                        4f,
                        4f,
                        4f,
                        4f,
                        4f,
                        4f
                    )
                )
                rlColorRoot.background = drawable
            }

        }
        // The avatar is loaded after the coverType branch, so the image and color layouts both get
        // the shop's head image.
        GlideUtils.defaultCircular(context,ivImageIcon, data.shopHeadImage)
    }

}
