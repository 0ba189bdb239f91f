/*
 * Hosts three tabs over one CustomViewPage: a ShopMenu1Fragment, then two ShopMenu2Fragment
 * instances, one for gifts (TYPE 2) and one for coupons (TYPE 3). Positions from the launching
 * intent are forwarded as fragment arguments. The XTabLayout is bound to the pager after the
 * adapter is set, so the tab labels come from the titles list. The fragments set the selection
 * result on this activity.
 */
package com.zalnovio.cbds.module.red.view

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.androidkun.xtablayout.XTabLayout
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.annotation.StatusBarTextColor
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.store.adapter.StoreAdapter
import com.zalnovio.cbds.ui.wedgit.CustomViewPage

@LayoutResId(R.layout.activity_shop_menu)
@StatusBarTextColor(1)
class ShopMenuActivity : BaseActivity() {
    /**
     * Each of these is -1 when the launching intent lacks the matching extra.
     */
    var position = -1
    var position2 = -1
    var position3 = -1

    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("店铺在售商品")
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        position = intent.getIntExtra("INT_ID", -1)
        position2 = intent.getIntExtra("INT_ID_2", -1)
        position3 = intent.getIntExtra("INT_ID_3", -1)

        // The pager must get its adapter before initTabLayout binds the tabs to it.
        initViewPage()
        initTabLayout()
    }


    private fun initViewPage() {
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        val shop1Fragment = ShopMenu1Fragment()
        val shop1Bundle = Bundle().apply {
            putInt("INT_ID", position)
        }
        shop1Fragment.arguments = shop1Bundle
        val shop2Fragment = ShopMenu2Fragment()
        val shop2Bundle = Bundle().apply {
            putInt("INT_ID_2", position2)
            putInt("TYPE", 2)
        }
        shop2Fragment.arguments = shop2Bundle

        // The coupon tab reuses ShopMenu2Fragment; TYPE 3 sends it down the non-gift branch, which
        // requests coupons through DiscountDialogAdapter2.
        val shop3Fragment = ShopMenu2Fragment()
        val shop3Bundle = Bundle().apply {
            putInt("INT_ID_3", position3)
            putInt("TYPE", 3)
        }
        shop3Fragment.arguments = shop3Bundle

        fragments.add(shop1Fragment)
        fragments.add(shop2Fragment)
        fragments.add(shop3Fragment)
        // Titles pair with fragments by index, so both lists must keep the same order and length.
        titles.add("商品")
        titles.add("赠品券")
        titles.add("优惠券")

        val mAdapter = StoreAdapter(supportFragmentManager, fragments, titles)
        val customViewPage = findViewById<CustomViewPage>(R.id.cvpContent)
        customViewPage.adapter = mAdapter
    }

    private fun initTabLayout() {
        // Three visible tabs, one per fragment added above.
        findViewById<XTabLayout>(R.id.xtbView).setxTabDisplayNum(3)
        findViewById<XTabLayout>(R.id.xtbView).setupWithViewPager(findViewById<CustomViewPage>(R.id.cvpContent))
    }

    private fun initData() {
    }

    private fun initEvent() {
    }
}
