/*
 * Hosts the clerk management screen: a tab bar over a pager of two ClerkFragment lists, one per
 * status, plus a button that opens AddClerkActivity.
 */
package com.zalnovio.cbds.module.user.view

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.store.adapter.StoreAdapter

import kotlinx.android.synthetic.main.activity_clerk_manager.*

@LayoutResId(R.layout.activity_clerk_manager)
class ClerkManagerActivity : BaseActivity() {

    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("店员管理")
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        // initViewPage runs first so that cvpContent already has its adapter when the tab bar is
        // attached to it.
        initViewPage()
        initTabLayout()
    }

    private fun initEvent() {
        tvAddClerk.setOnClickListener {
            startActivity(Intent(this, AddClerkActivity::class.java))
        }
    }

    private fun initTabLayout() {
        // The 2 matches the two fragments added in initViewPage.
        xtbView.setxTabDisplayNum(2)
        xtbView.setupWithViewPager(cvpContent)
    }

    /**
     * viewpage页面添加
     */
    private fun initViewPage() {
        // fragmentList and titleList are filled in the same order. Index 0 pairs the type-1 list
        // with the enabled title, and index 1 pairs the type-2 list with the disabled title.
        val fragmentList = ArrayList<Fragment>()
        val titleList = ArrayList<String>()

        val clerkFragment1 = ClerkFragment()
        val bundle1 = Bundle()
        bundle1.putInt("INT_ID", 1)
        clerkFragment1.arguments = bundle1
        fragmentList.add(clerkFragment1)
        val clerkFragment2 = ClerkFragment()
        val bundle2 = Bundle()
        bundle2.putInt("INT_ID", 2)
        clerkFragment2.arguments = bundle2
        fragmentList.add(clerkFragment2)

        titleList.add("已启用")
        titleList.add("已停用")

        val adapter = StoreAdapter(supportFragmentManager, fragmentList, titleList)
        cvpContent.adapter = adapter
    }

    private fun initData() {
    }
}
