/*
 * Shows a team member list for one type, split into five tabs. The type comes from the "INT_ID"
 * extra and sets the title. Each tab gets its own TeamItemListFragment, whose arguments carry its
 * tab label as "STR_ID" and the type as "INT_ID". The fragments and labels are passed together to
 * StoreAdapter on cvpContent, and xtbView is then linked to that pager.
 */
package com.zalnovio.cbds.module.statistics.view

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.store.adapter.StoreAdapter

import kotlinx.android.synthetic.main.activity_team_item_list.*

import java.util.ArrayList

@LayoutResId(R.layout.activity_team_item_list)
class TeamItemListActivity : BaseActivity() {

    /**
     * Defaults to SHOP when the extra is missing. It must be read before the fragments are built,
     * because each fragment copies it into its arguments.
     */
    var type = TeamItemListFragment.SHOP

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        type = intent.getIntExtra("INT_ID",TeamItemListFragment.SHOP)
        // Any value other than SHOP or VIP, E_VIP included, gets the third title.
        if(type == TeamItemListFragment.SHOP){
            this.setBaseTitle("店铺列表")
        } else if(type == TeamItemListFragment.VIP){
            this.setBaseTitle("圈主列表")
        } else {
            this.setBaseTitle("体验圈主列表")
        }
        initViewPage()
        initTabLayout()
    }

    private fun initViewPage() {
        val fList = ArrayList<Fragment>()
        val sList = ArrayList<String>()
        sList.add("全部")
        sList.add("今日")
        sList.add("昨日")
        sList.add("本月")
        sList.add("上月")
        // The order of sList sets the tab order. Each fragment is told which tab it belongs to
        // only through its "STR_ID" label.
        for (s in sList) {
            val fragment = TeamItemListFragment()
            val bundle = Bundle()
            bundle.putString("STR_ID",s)
            bundle.putInt("INT_ID",type)
            fragment.arguments = bundle
            fList.add(fragment)
        }
        val adapter = StoreAdapter(supportFragmentManager, fList, sList)
        cvpContent.adapter = adapter
    }

    private fun initTabLayout() {
        // Runs after initViewPage, so cvpContent already has its adapter when the tabs are linked
        // to it.
        xtbView.setupWithViewPager(cvpContent)
    }

    private fun initData() {

    }

    private fun initEvent() {

    }
}
