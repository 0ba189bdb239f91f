/*
 * Shows three GiftFragment tabs that differ only in the status key passed under STR_ID: paid, used
 * and invalid. initViewPage runs before initTabLayout because the tab layout is bound to the pager
 * and reads its tabs from the adapter already installed there. The fragment list and the tab list
 * are filled in the same order, so each title lines up by index with its fragment. StoreAdapter
 * receives both lists.
 */
package com.zalnovio.cbds.module.user.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.androidkun.xtablayout.XTabLayout
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseFragment
import com.zalnovio.cbds.module.store.adapter.StoreAdapter
import com.zalnovio.cbds.ui.wedgit.CustomViewPage
import java.util.ArrayList

/**
 * 礼品卡列表
 */
@LayoutResId(R.layout.fragment_gift_card)
class GiftCardFragment : BaseFragment() {

    override fun isLazyLoad(): Boolean {
        return true
    }

    override fun baseInit() {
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
        val fragment = GiftFragment()
        val bundle = Bundle()
        bundle.putString("STR_ID", "paid")
        fragment.arguments = bundle

        val fragment1 = GiftFragment()
        val bundle1 = Bundle()
        bundle1.putString("STR_ID", "used")
        fragment1.arguments = bundle1

        val fragment2 = GiftFragment()
        val bundle2 = Bundle()
        bundle2.putString("STR_ID", "invalid")
        fragment2.arguments = bundle2

        fragmentList.add(fragment)
        fragmentList.add(fragment1)
        fragmentList.add(fragment2)

        tabList.add("待使用")
        tabList.add("已核销")
        tabList.add("已失效")

        // childFragmentManager keeps the pages scoped to this fragment's lifecycle.
        val mAdapter = StoreAdapter(childFragmentManager, fragmentList, tabList)
        if (requireView().findViewById<View>(R.id.cvpContent) != null) {
            requireView().findViewById<CustomViewPage>(R.id.cvpContent).adapter = mAdapter
        }
    }

}
