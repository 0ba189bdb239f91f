/*
 * Shows five tabbed UsersFragment lists, each one filtered by a category key. The launching intent
 * supplies a status and a shop id. Both are copied into every fragment's arguments along with the
 * category id. The tab layout is bound to the pager once the pager's adapter is set.
 */
package com.zalnovio.cbds.module.red.view

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.androidkun.xtablayout.XTabLayout
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.annotation.StatusBarTextColor
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.red.bean.UsersMenu
import com.zalnovio.cbds.module.store.adapter.StoreAdapter
import com.zalnovio.cbds.ui.wedgit.CustomViewPage

@LayoutResId(R.layout.activity_users)
@StatusBarTextColor(1)
class UsersActivity : BaseActivity() {
    /**
     * Status comes from INT_ID and is 0 if absent; passed unchanged to every tab.
     */
    var status = 0
    /**
     * Shop id comes from LONG_ID and is -1 if absent; passed unchanged to every tab.
     */
    var shopId = -1L

    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("选择定向用户")
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        status = intent.getIntExtra("INT_ID", 0)
        shopId = intent.getLongExtra("LONG_ID", -1L)
        initViewPage()
        initTabLayout()
    }


    private fun initViewPage() {
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        val usersMenu = ArrayList<UsersMenu>()

        // Each entry pairs the id sent to the fragment as STR_ID with its tab title; reordering
        // these lines reorders the tabs.
        usersMenu.add(UsersMenu("all", "全部", status))
        usersMenu.add(UsersMenu("buy", "购买过", status))
        usersMenu.add(UsersMenu("browse", "浏览过", status))
        usersMenu.add(UsersMenu("intent", "抢过红包", status))
        usersMenu.add(UsersMenu("refer", "我的邀请", status))

        // One fragment per menu entry, built in the same loop as its title so titles and fragments
        // stay aligned by index.
        for (i in 0 until usersMenu.size) {
            val titleT = usersMenu[i]
            titles.add(titleT.content)

            val fragment = UsersFragment()
            val bundle = Bundle().apply {
                putString("STR_ID", titleT.id)
                putInt("INT_ID", titleT.status)
                putLong("LONG_ID", shopId)
            }
            fragment.arguments = bundle

            fragments.add(fragment)
        }

        // The adapter receives the five fragments and five titles in matching order.
        val mAdapter = StoreAdapter(supportFragmentManager, fragments, titles)
        val customViewPage = findViewById<CustomViewPage>(R.id.cvpContent)
        customViewPage.adapter = mAdapter
    }

    private fun initTabLayout() {
        findViewById<XTabLayout>(R.id.xtbView).setxTabDisplayNum(7)
        // setupWithViewPager takes its tabs and labels from the pager adapter built in
        // initViewPage, which must therefore run first.
        findViewById<XTabLayout>(R.id.xtbView).setupWithViewPager(findViewById<CustomViewPage>(R.id.cvpContent))
    }

    private fun initData() {
    }

    private fun initEvent() {
    }
}
