/*
 * Serves as the menu of marketing tools, where each of six views starts a different screen. Every
 * listener builds a plain explicit Intent with no extras and calls startActivity, so nothing is
 * returned here. The activity keeps no state of its own; init only sets the title and registers
 * the listeners.
 */
package com.zalnovio.cbds.module.store.view.plug

import android.os.Bundle
import android.content.Intent
import android.view.View

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.red.view.OrientActivity
import com.zalnovio.cbds.module.user.view.BuyToolsActivity

import kotlinx.android.synthetic.main.activity_plugs_home.*

@LayoutResId(R.layout.activity_plugs_home)
class PlugsHomeActivity : BaseActivity() {

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        setBaseTitle("营销裂变系统")
    }

    private fun initEvent() {
        llPlugPresent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent = Intent(this@PlugsHomeActivity, PlugPresentActivity::class.java)
                startActivity(intent)
            }

        })

        // The specified red packet entry opens a screen from the red module rather than from this
        // plug package.
        llSpecifiedRed.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent = Intent(this@PlugsHomeActivity, OrientActivity::class.java)
                startActivity(intent)
            }

        })
        llShareRed.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent = Intent(this@PlugsHomeActivity, ShareRedActivity::class.java)
                startActivity(intent)
            }
        })

        llDiscount.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                val intent = Intent(this@PlugsHomeActivity, DiscountActivity::class.java)
                startActivity(intent)
            }
        })
        // tvSend opens BuyToolsActivity from the user module.
        tvSend.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent = Intent(this@PlugsHomeActivity, BuyToolsActivity::class.java)
                startActivity(intent)
            }

        })

        // The seckill entry. SecKillActivity lives in this package alongside the other plug
        // screens.
        llSecKill.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent = Intent(this@PlugsHomeActivity, SecKillActivity::class.java)
                startActivity(intent)
            }

        })
    }

    private fun initData() {

    }
}
