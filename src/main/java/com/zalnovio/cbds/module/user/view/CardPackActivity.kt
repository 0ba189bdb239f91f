/*
 * Hosts the user's card pack: a titled screen with a view pager holding three fragments under tab
 * labels, and a tab layout bound to that pager. initViewPage sets the pager adapter before
 * initTabLayout links the tabs, so the pager already has its adapter when the tabs are linked.
 */
package com.zalnovio.cbds.module.user.view

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.androidkun.xtablayout.XTabLayout
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.store.adapter.StoreAdapter
import com.zalnovio.cbds.ui.wedgit.CustomViewPage

@LayoutResId(R.layout.activity_card_pack)
class CardPackActivity : BaseActivity() {

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        setBaseTitle("我的卡包")
        initViewPage()
        initTabLayout()
    }

    private fun initViewPage() {
        // Fragments and titles are paired by index, so both lists must keep the same length and
        // order.
        val fragments = mutableListOf<Fragment>()
        val titleList = arrayListOf<String>()
        val fragmentCommodity = CouponCardFragment()
        val fragmentGift = GiftCardFragment()
        val fragmentCoupon = Discount2Fragment()
        fragments.add(fragmentCommodity)
        fragments.add(fragmentGift)
        fragments.add(fragmentCoupon)
        titleList.add("商品")
        titleList.add("赠品券")
        titleList.add("优惠券")
        val adapter = StoreAdapter(supportFragmentManager, fragments, titleList)
        findViewById<CustomViewPage>(R.id.cvpContent).adapter = adapter
    }

    private fun initTabLayout() {
        val tabLayout = findViewById<XTabLayout>(R.id.xtbView)
        val viewPager = findViewById<CustomViewPage>(R.id.cvpContent)
        // The !! throws if the layout has no xtbView.
        tabLayout!!.setupWithViewPager(viewPager)
    }

    private fun initData() {

    }

    private fun initEvent() {

    }
}
