/*
 * Binds one Present2Bean voucher into a list row, showing its title, spending threshold, received,
 * used and remaining counts, and status. bindData builds the threshold text from thresholdAmount.
 * It then switches the row on status: status 1 shows tvImmediate and wires close and share taps,
 * and any other status shows the styled tvType label and turns those actions off. Every tap is
 * passed to the PresentAdapter held in adapter, so that field must be set before the row can be
 * tapped.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.store.adapter.PresentAdapter
import com.zalnovio.cbds.module.store.bean.Present2Bean

/**
 * <pre>
 * 礼券
 * </pre>
 */
@LayoutResId(R.layout.item_present)
class ItemPresentView : BaseItemView<Present2Bean> {

    /**
     * lateinit: reading it in a click before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: PresentAdapter

    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    override fun bindData(data: Present2Bean, position: Int) {
        findViewById<TextView>(R.id.tvTitle).text = data.name
        if (TextUtils.isEmpty(data.thresholdAmount)) {
            findViewById<TextView>(R.id.tvThreshold).text = "无门槛"
        } else {
            if (data.thresholdAmount.toDouble() == 0.0) {
                findViewById<TextView>(R.id.tvThreshold).text = "无门槛"
            } else {
                findViewById<TextView>(R.id.tvThreshold).text = "满 ¥" + data.thresholdAmount + " 元可用"
            }
        }
        findViewById<TextView>(R.id.tvReceive).text = "已领取 : " + data.reviced
        findViewById<TextView>(R.id.tvUse).text = "已使用 : " + data.used
        findViewById<TextView>(R.id.tvSurplus).text = "剩余 : " + data.last
        findViewById<TextView>(R.id.tvType).text = data.statusStr
        if (data.status == 1) {
            findViewById<TextView>(R.id.tvType).visibility = View.GONE
            findViewById<TextView>(R.id.tvImmediate).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvType).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvImmediate).visibility = View.GONE
            findViewById<TextView>(R.id.tvType).setBackgroundResource(R.drawable.shape_amount112)
        }

        // Each listener captures this call's position and data, so binding the view again replaces
        // the one set for the previous item.
        findViewById<LinearLayout>(R.id.rlRoot).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                adapter.itemClickListener.onItemClick(position, data)
            }
        })

        // For any status other than 1, the close button is disabled so it takes no taps, and share
        // has its listener removed.
        if (data.status != 1) {
            findViewById<TextView>(R.id.tvClose).isEnabled = false
            findViewById<TextView>(R.id.tvShare).setOnClickListener(null)
        } else {
            findViewById<TextView>(R.id.tvClose).isEnabled = true
            findViewById<TextView>(R.id.tvClose).setOnClickListener(object : OnClickListener {
                override fun onClick(view: View) {
                    adapter.onCloseListener?.onClose(data, position)
                }
            })

            findViewById<TextView>(R.id.tvShare).setOnClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    adapter.onShareListener?.onShare(data, position)
                }
            })
        }
    }

}
