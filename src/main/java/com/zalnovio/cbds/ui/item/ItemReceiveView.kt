/*
 * Fills one list row from a ReceiveBean with its status text, expiry date, and the nickname and
 * mobile of the attached user. bindData writes all four text fields on every call, so a reused row
 * keeps nothing from the item it showed before.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.store.adapter.ReceiveAdapter
import com.zalnovio.cbds.module.store.bean.ReceiveBean

/**
 * <pre>
 * 根据领取的礼券
 * </pre>
 */
@LayoutResId(R.layout.item_item_receive)
class ItemReceiveView : BaseItemView<ReceiveBean> {

    /**
     * lateinit: any read before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ReceiveAdapter

    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}


    override fun bindData(data: ReceiveBean, position: Int) {
        // statusStr and expireDate are shown as given, with no formatting or check.
        findViewById<TextView>(R.id.tvStatus).text = data.statusStr
        findViewById<TextView>(R.id.tvDate).text = data.expireDate
        // When user is null, name and mobile are cleared, so they do not keep the text the view
        // already held.
        if (data.user != null) {
            findViewById<TextView>(R.id.tvName).text = data.user?.nickName
            findViewById<TextView>(R.id.tvMobile).text = data.user?.mobile
        } else {
            findViewById<TextView>(R.id.tvName).text = ""
            findViewById<TextView>(R.id.tvMobile).text = ""
        }
    }
}
