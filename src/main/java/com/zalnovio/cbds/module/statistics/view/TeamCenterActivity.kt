/*
 * Shows team statistics in three sections (shops, VIPs, trial VIPs) and opens a filtered list for
 * each. initData starts a presenter request, and the result comes back through onSuccess, which
 * hands each section's bean to its setter. A null section returns early, so its views keep their
 * layout values. Each setter copies string counts straight into text views: total and fan counts,
 * then added and expired counts for today, yesterday, the current month and the previous month.
 * The shop section shows only added counts. Tapping a section opens TeamItemListActivity with that
 * section's type under the "INT_ID" extra.
 */
package com.zalnovio.cbds.module.statistics.view

import android.content.Intent
import android.os.Bundle

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.statistics.bean.TeamCenter
import com.zalnovio.cbds.module.statistics.presenter.StatisticsPresenterImpl

import kotlinx.android.synthetic.main.activity_team_center.*

@LayoutResId(R.layout.activity_team_center)
class TeamCenterActivity : BaseActivity() {

    // Runs the steps in a fixed order. initEvent needs no data, so the click handlers work before
    // the request returns.
    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("团队中心")
        initView()
        initData()
        initEvent()
    }

    private fun initData() {
        // The presenter gets this activity as its callback target and the class name as a tag.
        // Nothing is kept, and the result arrives only through onSuccess.
        StatisticsPresenterImpl(this,this::class.java.name).teamCentreStatistics()
    }

    private fun initEvent() {
        // TeamItemListActivity reads the same "INT_ID" key to pick its title and the type for its
        // fragments. This handler and the two below differ only in the constant they pass.
        llShopRoot.setOnClickListener {
            val intent = Intent(this,TeamItemListActivity::class.java)
            intent.putExtra("INT_ID",TeamItemListFragment.SHOP)
            startActivity(intent)
        }
        llVipRoot.setOnClickListener {
            val intent = Intent(this,TeamItemListActivity::class.java)
            intent.putExtra("INT_ID",TeamItemListFragment.VIP)
            startActivity(intent)
        }
        llTrialVipRoot.setOnClickListener {
            val intent = Intent(this,TeamItemListActivity::class.java)
            intent.putExtra("INT_ID",TeamItemListFragment.E_VIP)
            startActivity(intent)
        }
    }

    private fun initView() {

    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        // Only a response with this exact tag is handled. Any other tag does nothing after the
        // base call.
        when(tag){
            "caibin/mine/broker/teamCentre/statistics" -> {
                // The cast requires the entity for this tag to be a TeamCenter. Any other object,
                // or null, throws here.
                val teamCenter = entity as TeamCenter
                setShopData(teamCenter.subordinateShop)
                setVipData(teamCenter.subordinateVip)
                setTrialVip(teamCenter.trialVip)
            }
        }
    }

    // Fills the trial-VIP rows. Each period bean supplies an add and an expire string.
    private fun setTrialVip(trialVip: TeamCenter.TrialVipBean?) {
        if(null == trialVip)return
        tvDirectTrialVipCount.text = trialVip.total
        tvTrialVipFansCount.text = trialVip.totalFans
        tvTrialVipDayAdd.text = trialVip.today.add
        tvTrialVipDayExpire.text = trialVip.today.expire
        tvTrialVipYesterdayAdd.text = trialVip.yesterday.add
        tvTrialVipYesterdayExpire.text = trialVip.yesterday.expire
        tvTrialVipTMonthAdd.text = trialVip.currentMouth.add
        tvTrialVipTMonthExpire.text = trialVip.currentMouth.expire
        tvTrialVipLMonthAdd.text = trialVip.beforeMount.add
        tvTrialVipLMonthExpire.text = trialVip.beforeMount.expire
    }

    private fun setVipData(subordinateVip: TeamCenter.SubordinateVipBean?) {
        if(null == subordinateVip)return
        tvDirectVipCount.text = subordinateVip.total
        tvVipFansCount.text = subordinateVip.totalFans
        tvVipDayAdd.text = subordinateVip.today.add
        tvVipDayExpire.text = subordinateVip.today.expire
        tvVipYesterdayAdd.text = subordinateVip.yesterday.add
        tvVipYesterdayExpire.text = subordinateVip.yesterday.expire
        tvVipTMonthAdd.text = subordinateVip.currentMouth.add
        tvVipTMonthExpire.text = subordinateVip.currentMouth.expire
        tvVipLMonthAdd.text = subordinateVip.beforeMount.add
        tvVipLMonthExpire.text = subordinateVip.beforeMount.expire
    }

    private fun setShopData(subordinateShop: TeamCenter.SubordinateShopBean?) {
        if(null == subordinateShop)return
        // In the shop section, total goes to the order count view and totalFans to the shop count
        // view.
        tvDirectOrderCount.text = subordinateShop.total
        tvDirectShopCount.text = subordinateShop.totalFans
        tvShopDayAdd.text = subordinateShop.today.add
        tvShopYesterdayAdd.text = subordinateShop.yesterday.add
        tvShopTMonthAdd.text = subordinateShop.currentMouth.add
        tvShopLMonthAdd.text = subordinateShop.beforeMount.add
    }
}
