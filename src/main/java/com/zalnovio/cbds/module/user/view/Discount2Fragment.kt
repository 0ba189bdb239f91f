/*
 * Shows three CardDiscountFragment tabs that differ only in the status key passed under STR_ID:
 * paid, used and invalid. initViewPage runs before initTabLayout because the tab layout is bound
 * to the pager and takes its tabs from the adapter already installed there. The fragment list and
 * the tab list are filled in the same order, so index 0 pairs paid with its title, and so on.
 * StoreAdapter receives both lists.
 */
package com.zalnovio.cbds.module.user.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.androidkun.xtablayout.XTabLayout
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseNetFragment
import com.zalnovio.cbds.module.store.adapter.StoreAdapter
import com.zalnovio.cbds.ui.wedgit.CustomViewPage
import java.util.ArrayList

@LayoutResId(R.layout.fragment_discount2)
class Discount2Fragment : BaseNetFragment() {

    override fun isLazyLoad(): Boolean {
        return true
    }

    override fun baseNetInit() {
        initView()
    }

    private fun initView() {
        initViewPage()
        initTabLayout()
    }

    private fun initTabLayout() {

        if (requireView().findViewById<View>(R.id.xtbView) != null) {
            requireView().findViewById<XTabLayout>(R.id.xtbView).setxTabDisplayNum(7)
            requireView().findViewById<XTabLayout>(R.id.xtbView)
                .setupWithViewPager(requireView().findViewById<CustomViewPage>(R.id.cvpContent))
        }
    }

    private fun initViewPage() {
        val fragmentList = ArrayList<Fragment>()
        val tabList = ArrayList<String>()

        // Each page gets its own Bundle, so the three fragments carry different STR_ID values.
        val fragment = CardDiscountFragment()
        val bundle = Bundle()
        bundle.putString("STR_ID", "paid")
        fragment.arguments = bundle

        val fragment2 = CardDiscountFragment()
        val bundle2 = Bundle()
        bundle2.putString("STR_ID", "used")
        fragment2.arguments = bundle2

        val fragment3 = CardDiscountFragment()
        val bundle3 = Bundle()
        bundle3.putString("STR_ID", "invalid")
        fragment3.arguments = bundle3

        fragmentList.add(fragment)
        fragmentList.add(fragment2)
        fragmentList.add(fragment3)

        tabList.add("待使用")
        tabList.add("已使用")
        tabList.add("已失效")

        // childFragmentManager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        val mAdapter = StoreAdapter(childFragmentManager, fragmentList, tabList)
        if (requireView().findViewById<View>(R.id.cvpContent) != null) {
            requireView().findViewById<CustomViewPage>(R.id.cvpContent).adapter = mAdapter
        }
    }
}
