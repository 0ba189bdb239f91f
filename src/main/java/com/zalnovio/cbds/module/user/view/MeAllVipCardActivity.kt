/*
 * Builds a two-tab pager of MeAllVipCardFragment pages for the card id passed as STR_ID. The title
 * is set and the pager filled before the tab layout is attached, so the tabs take their labels
 * from the adapter.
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

@LayoutResId(R.layout.activity_me_all_vip_card)
class MeAllVipCardActivity : BaseActivity() {

    var cardId : String? = null
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        // May be null when the extra is missing, which leaves the pager empty.
        cardId = intent.getStringExtra("STR_ID")
        setBaseTitle("我的券")
        initViewPage()
        initTabLayout()
    }

    private fun initData() {

    }

    private fun initEvent() {

    }

    private fun initViewPage() {
        val list = ArrayList<Fragment>()
        val strings = ArrayList<String>()
        // With a null or empty cardId, both lists stay empty and the adapter gets no pages or tab
        // titles.
        if(!cardId.isNullOrEmpty()){
            val fragment1 = MeAllVipCardFragment()
            val bundle1 = Bundle()
            bundle1.putString("STR_ID", cardId)
            // Both fragments get the same card id. Only STR_ID_2, "1" or "2", tells the two pages
            // apart.
            bundle1.putString("STR_ID_2", "1")
            fragment1.arguments = bundle1
            val fragment2 = MeAllVipCardFragment()
            val bundle2 = Bundle()
            bundle2.putString("STR_ID", cardId)
            bundle2.putString("STR_ID_2", "2")
            fragment2.arguments = bundle2
            list.add(fragment1)
            list.add(fragment2)
            // The titles are added in the same order as the fragments, so each tab label lines up
            // with its page by index.
            strings.add("优惠券")
            strings.add("赠品券")
        }
        val mAdapter = StoreAdapter(supportFragmentManager, list, strings)
        findViewById<CustomViewPage>(R.id.cvpContent).adapter = mAdapter
    }

    private fun initTabLayout() {
        // Must run after initViewPage has set the adapter, since the tabs are built from it.
        findViewById<XTabLayout>(R.id.xtbView).setupWithViewPager(findViewById<CustomViewPage>(R.id.cvpContent))
    }
}
