/*
 * Shows the membership benefits screen and, when the launching intent carries a shop name under
 * STR_ID, prints it in tvShopName after a bullet.
 */
package com.zalnovio.cbds.module.user.view

import android.os.Bundle
import android.widget.TextView
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity

@LayoutResId(R.layout.activity_equity_explain)
class EquityExplainActivity : BaseActivity() {

    var shopName: String? = null

    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("会员权益")
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        shopName = intent.getStringExtra("STR_ID")
        // With no extra, tvShopName keeps the text from its layout.
        if (shopName != null) {
            findViewById<TextView>(R.id.tvShopName).text = "●$shopName"
        }
    }

    private fun initData() {

    }

    private fun initEvent() {

    }
}
