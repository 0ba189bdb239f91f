/*
 * Builds a three-tab pager of card fragments from the navigation layer, one per status key: paid,
 * used and invalid. An XTabLayout is then bound to that pager. The titles array and the fragment
 * array share indices, so getPageTitle(position) returns the title for the fragment at the same
 * position, and both must change together.
 */
package com.zalnovio.cbds.module.user.view

import android.view.View
import com.androidkun.xtablayout.XTabLayout
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseFragment
import com.zalnovio.cbds.ui.wedgit.CustomViewPage
import com.zalnovio.cdbs.domain.router.Navigation
import com.zalnovio.libs.common.adapter.BasePagerAdapter

/**
 * 卡券主界面
 */
@LayoutResId(R.layout.fragment_coupon_card)
class CouponCardFragment : BaseFragment() {

    override fun isLazyLoad(): Boolean {
        return true
    }

    override fun baseInit() {
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        val titles = arrayOf("待使用", "已核销", "已退款")
        val pagerAdapter = object :
            BasePagerAdapter(
                childFragmentManager, arrayOf(
                    Navigation.getCardFragment("paid"), Navigation.getCardFragment("used"),
                    Navigation.getCardFragment("invalid")
                )
            ) {

            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position];
            }
        }
        if (requireView().findViewById<View>(R.id.cvpContent) != null) {
            requireView().findViewById<CustomViewPage>(R.id.cvpContent).adapter = pagerAdapter
            // The offscreen limit equals the tab count of 3, so every page stays alive once
            // created instead of being rebuilt on swipe.
            requireView().findViewById<CustomViewPage>(R.id.cvpContent)
                .setOffscreenPageLimit(titles.size)
        }
        // Binding happens after the adapter is set, so the tabs can be built from its page titles.
        if (requireView().findViewById<View>(R.id.xtbView) != null) {
            requireView().findViewById<XTabLayout>(R.id.xtbView)
                .setupWithViewPager(requireView().findViewById(R.id.cvpContent))
        }
    }

    private fun initData() {

    }

    private fun initEvent() {

    }
}
