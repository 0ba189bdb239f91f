/*
 * Shows the layout named in its annotation; init adds nothing beyond what BaseActivity does.
 */
package com.zalnovio.cbds.module.user.view

import android.os.Bundle

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity

@LayoutResId(R.layout.activity_shop_auth)
class ShopAuthActivity : BaseActivity() {
    override fun init(savedInstanceState: Bundle?) {

    }
}
