/*
 * Hosts two coupon-list pages, in progress and ended, as swipeable tabs, and opens the coupon
 * creation screen from the tvPresent button. Both pages are DiscountFragment instances told apart
 * only by the INT_ID argument, 1 or 2.
 */
package com.zalnovio.cbds.module.store.view.plug

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.store.adapter.StoreAdapter
import com.zalnovio.cbds.module.store.view.DiscountFragment

import kotlinx.android.synthetic.main.activity_discount.*

@LayoutResId(R.layout.activity_discount)
class DiscountActivity : BaseActivity() {
    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("优惠券管理")
        initView()
        initData()
        initEvent()

    }

    private fun initView() {
        // The pager needs its adapter before the tab bar is linked to it, so this order should
        // stay.
        initViewPage()
        initTabLayout()
    }

    private fun initTabLayout() {
        // Two visible tabs, matching the two pages added in initViewPage.
        xtbView.setxTabDisplayNum(2);
        xtbView.setupWithViewPager(cvpContent)
    }

    private fun initViewPage() {
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()

        val discountFragment = DiscountFragment()
        val bundle = Bundle()
        bundle.putInt("INT_ID", 1)
        discountFragment.arguments = bundle

        val discountFragment2 = DiscountFragment()
        val bundle2 = Bundle()
        bundle2.putInt("INT_ID", 2)
        discountFragment2.arguments = bundle2

        // Fragments and titles are paired by index, so the first fragment (INT_ID 1) gets the
        // first title.
        fragments.add(discountFragment)
        fragments.add(discountFragment2)
        titles.add("进行中")
        titles.add("已结束")
        val adapter = StoreAdapter(supportFragmentManager, fragments, titles)
        cvpContent.setAdapter(adapter)
    }

    private fun initEvent() {
        tvPresent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                startActivity(Intent(this@DiscountActivity, CreateDiscountActivity::class.java))
            }
        })
    }

    private fun initData() {

    }

}
