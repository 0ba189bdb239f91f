/*
 * Manages gift coupons with the same layout as the discount screen. A pager holds two
 * PresentFragment pages, in progress (INT_ID 1) and ended (INT_ID 2), and is linked to a tab bar.
 * A button opens the gift coupon creation screen.
 */
package com.zalnovio.cbds.module.store.view.plug

import android.os.Bundle
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.store.adapter.StoreAdapter

import kotlinx.android.synthetic.main.activity_plug_present.*

@LayoutResId(R.layout.activity_plug_present)
class PlugPresentActivity : BaseActivity() {
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
        initEvent()
    }

    fun initEvent() {
        tvPresent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Starts the creation screen without extras and without waiting for a result.
                val intent = Intent(this@PlugPresentActivity, CreatePresentActivity::class.java)
                startActivity(intent)
            }
        })

    }

    fun initView() {
        setBaseTitle("赠品券")
        // initViewPage runs before initTabLayout, so the pager already has its adapter when the
        // tab bar is linked to it.
        initViewPage()
        initTabLayout()
    }

    private fun initTabLayout() {
        xtbView.setxTabDisplayNum(2);
        xtbView.setupWithViewPager(cvpContent)
    }

    private fun initViewPage() {
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()

        val presentFragment = PresentFragment()
        val bundle = Bundle()
        bundle.putInt("INT_ID", 1)
        presentFragment.arguments = bundle

        val presentFragment2 = PresentFragment()
        val bundle2 = Bundle()
        bundle2.putInt("INT_ID", 2)
        presentFragment2.arguments = bundle2

        // Fragment order and title order must match: index 0 is the ongoing list and index 1 the
        // ended one.
        fragments.add(presentFragment)
        fragments.add(presentFragment2)
        titles.add("进行中")
        titles.add("已结束")
        val adapter = StoreAdapter(supportFragmentManager, fragments, titles)
        cvpContent.setAdapter(adapter)
    }

    fun initData() {

    }
}
