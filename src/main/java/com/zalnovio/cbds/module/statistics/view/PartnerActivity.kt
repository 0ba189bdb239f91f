/*
 * Shows a partner centre screen that loads profile, income and estimated-income figures and a
 * per-category count of today's and yesterday's payments and commission. init builds the view,
 * creates the presenter, fires the circle detail request and the first category request, then
 * wires the click handlers. Replies come back through onSuccess, which routes them by request tag
 * to setData or setData2. The selected category lives in type and is reused by every updateData
 * call. income stays null until the detail reply arrives, and the dashboard link depends on it.
 */
package com.zalnovio.cbds.module.statistics.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.user.bean.CircleDetails
import com.zalnovio.cbds.module.user.bean.CircleEarnings
import com.zalnovio.cbds.module.user.presenter.UserPresenterImpl
import com.zalnovio.cbds.utils.GlideUtils
import com.zalnovio.cbds.utils.comm.Toast
import com.zalnovio.cdbs.domain.router.Navigation
import kotlinx.android.synthetic.main.activity_partner.*

@LayoutResId(R.layout.activity_partner)
class PartnerActivity : BaseActivity() {

    // Created in initData; updateData relies on it, so any call to updateData before initData
    // would fail on the uninitialised lateinit.
    lateinit var present: UserPresenterImpl
    // Category sent with each count request; starts as COUPON so the first load matches the tab
    // shown as selected by default.
    var type: String = COUPON
    // Read once from the launch intent in initView, so it keeps its launch value for the life of
    // this activity and decides where the withdraw button leads.
    var isBindAliPay = false
    // Filled by setIncome from the detail reply; while it is null the dashboard click does
    // nothing.
    var income: CircleDetails.IncomeBean? = null

    // Order matters: initView reads the intent flag, initData must create present before
    // updateData uses it, and initEvent only attaches listeners.
    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("城市合伙人中心")
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        // Missing extra counts as not bound, which sends the withdraw button to the Alipay binding
        // screen.
        isBindAliPay = intent.getBooleanExtra("BOOLEAN_ID", false)
        val tvTitle: TextView = findViewById(R.id.tvTitle)
        tvTitle.visibility = View.VISIBLE
        val meTvMerchant: TextView = findViewById(R.id.meTvMerchant)
        meTvMerchant.text = "邀请好友"
        val tvDesc: TextView = findViewById(R.id.tvDesc)
        tvDesc.text = "彩缤城市合伙人，让你享受分润的快乐"
    }

    // Starts two requests whose replies are told apart by tag in onSuccess, so each screen section
    // is filled on its own.
    private fun initData() {
        present = UserPresenterImpl(this, javaClass.name)
        present.circleDetail()
        // Loads counts for the initial type (COUPON) without waiting for the detail request.
        updateData()
    }

    private fun initEvent() {
        val meTvMerchant: TextView = findViewById(R.id.meTvMerchant)
        meTvMerchant.setOnClickListener {
            Navigation.navigateToCircleUpgrade()
        }
        val tvWithdrawAction: TextView = findViewById(R.id.tvWithdrawAction)
        tvWithdrawAction.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A bound account goes straight to withdrawal; otherwise the binding screen opens
                // with true passed to it.
                if (isBindAliPay) {
                    Navigation.navigateToWithdraw(null)
                } else {
                    Navigation.navigateToBindAlipay(true)
                }
            }
        })
        // The six category tabs below share one pattern: set type, colour the tapped tab with
        // colorAccent and the other five with color_999999, then reload the counts.
        val tvCoupon: TextView = findViewById(R.id.tvCoupon)
        tvCoupon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // For example, tapping this tab sets type to "coupon", highlights tvCoupon only,
                // and updateData requests brokerCountCategory("coupon").
                type = COUPON
                val tvCoupon: TextView = findViewById(R.id.tvCoupon)
                tvCoupon.setTextColor(resources.getColor(R.color.colorAccent))
                val tvTB: TextView = findViewById(R.id.tvTB)
                tvTB.setTextColor(resources.getColor(R.color.color_999999))
                val tvJD: TextView = findViewById(R.id.tvJD)
                tvJD.setTextColor(resources.getColor(R.color.color_999999))
                val tvPDD: TextView = findViewById(R.id.tvPDD)
                tvPDD.setTextColor(resources.getColor(R.color.color_999999))
                val tvRed: TextView = findViewById(R.id.tvRed)
                tvRed.setTextColor(resources.getColor(R.color.color_999999))
                val tvServer: TextView = findViewById(R.id.tvServer)
                tvServer.setTextColor(resources.getColor(R.color.color_999999))
                // Reload happens after type is set, so the request carries the new category.
                updateData()
            }

        })
        val tvTB: TextView = findViewById(R.id.tvTB)
        tvTB.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                type = TB
                val tvCoupon: TextView = findViewById(R.id.tvCoupon)
                tvCoupon.setTextColor(resources.getColor(R.color.color_999999))
                val tvTB: TextView = findViewById(R.id.tvTB)
                tvTB.setTextColor(resources.getColor(R.color.colorAccent))
                val tvJD: TextView = findViewById(R.id.tvJD)
                tvJD.setTextColor(resources.getColor(R.color.color_999999))
                val tvPDD: TextView = findViewById(R.id.tvPDD)
                tvPDD.setTextColor(resources.getColor(R.color.color_999999))
                val tvRed: TextView = findViewById(R.id.tvRed)
                tvRed.setTextColor(resources.getColor(R.color.color_999999))
                val tvServer: TextView = findViewById(R.id.tvServer)
                tvServer.setTextColor(resources.getColor(R.color.color_999999))
                updateData()
            }

        })
        val tvJD: TextView = findViewById(R.id.tvJD)
        tvJD.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Tapping tvJD sends "jd" as the category and leaves only tvJD accented.
                type = JD
                val tvCoupon: TextView = findViewById(R.id.tvCoupon)
                tvCoupon.setTextColor(resources.getColor(R.color.color_999999))
                val tvTB: TextView = findViewById(R.id.tvTB)
                tvTB.setTextColor(resources.getColor(R.color.color_999999))
                val tvJD: TextView = findViewById(R.id.tvJD)
                tvJD.setTextColor(resources.getColor(R.color.colorAccent))
                val tvPDD: TextView = findViewById(R.id.tvPDD)
                tvPDD.setTextColor(resources.getColor(R.color.color_999999))
                val tvRed: TextView = findViewById(R.id.tvRed)
                tvRed.setTextColor(resources.getColor(R.color.color_999999))
                val tvServer: TextView = findViewById(R.id.tvServer)
                tvServer.setTextColor(resources.getColor(R.color.color_999999))
                updateData()
            }

        })
        val tvPDD: TextView = findViewById(R.id.tvPDD)
        tvPDD.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                type = PDD
                val tvCoupon: TextView = findViewById(R.id.tvCoupon)
                tvCoupon.setTextColor(resources.getColor(R.color.color_999999))
                val tvTB: TextView = findViewById(R.id.tvTB)
                tvTB.setTextColor(resources.getColor(R.color.color_999999))
                val tvJD: TextView = findViewById(R.id.tvJD)
                tvJD.setTextColor(resources.getColor(R.color.color_999999))
                val tvPDD: TextView = findViewById(R.id.tvPDD)
                tvPDD.setTextColor(resources.getColor(R.color.colorAccent))
                val tvRed: TextView = findViewById(R.id.tvRed)
                tvRed.setTextColor(resources.getColor(R.color.color_999999))
                val tvServer: TextView = findViewById(R.id.tvServer)
                tvServer.setTextColor(resources.getColor(R.color.color_999999))
                updateData()
            }

        })
        val tvRed: TextView = findViewById(R.id.tvRed)
        tvRed.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The tab with id tvRed maps to the CHARGE category, not to a category of its own
                // name.
                type = CHARGE
                val tvCoupon: TextView = findViewById(R.id.tvCoupon)
                tvCoupon.setTextColor(resources.getColor(R.color.color_999999))
                val tvTB: TextView = findViewById(R.id.tvTB)
                tvTB.setTextColor(resources.getColor(R.color.color_999999))
                val tvJD: TextView = findViewById(R.id.tvJD)
                tvJD.setTextColor(resources.getColor(R.color.color_999999))
                val tvPDD: TextView = findViewById(R.id.tvPDD)
                tvPDD.setTextColor(resources.getColor(R.color.color_999999))
                val tvRed: TextView = findViewById(R.id.tvRed)
                tvRed.setTextColor(resources.getColor(R.color.colorAccent))
                val tvServer: TextView = findViewById(R.id.tvServer)
                tvServer.setTextColor(resources.getColor(R.color.color_999999))
                updateData()
            }

        })
        val tvServer: TextView = findViewById(R.id.tvServer)
        tvServer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The tab with id tvServer maps to the VIP category.
                type = VIP
                val tvCoupon: TextView = findViewById(R.id.tvCoupon)
                tvCoupon.setTextColor(resources.getColor(R.color.color_999999))
                val tvTB: TextView = findViewById(R.id.tvTB)
                tvTB.setTextColor(resources.getColor(R.color.color_999999))
                val tvJD: TextView = findViewById(R.id.tvJD)
                tvJD.setTextColor(resources.getColor(R.color.color_999999))
                val tvPDD: TextView = findViewById(R.id.tvPDD)
                tvPDD.setTextColor(resources.getColor(R.color.color_999999))
                val tvRed: TextView = findViewById(R.id.tvRed)
                tvRed.setTextColor(resources.getColor(R.color.color_999999))
                val tvServer: TextView = findViewById(R.id.tvServer)
                tvServer.setTextColor(resources.getColor(R.color.colorAccent))
                updateData()
            }

        })
        // The remaining rows open screens in this module directly by class, or go through
        // Navigation, and pass no extras except the dashboard row.
        val llAInvite: LinearLayout = findViewById(R.id.llAInvite)
        llAInvite.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val tIntent = Intent(this@PartnerActivity, AmtInviteActivity::class.java)
                startActivity(tIntent)
            }
        })

        // llTOder1 and llOrder both open OrderCenterActivity.
        val llTOder1: LinearLayout = findViewById(R.id.llTOder1)
        llTOder1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val tIntent = Intent(this@PartnerActivity, OrderCenterActivity::class.java)
                startActivity(tIntent)
            }
        })

        val llDashboard: LinearLayout = findViewById(R.id.llDashboard)
        llDashboard.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Guards against a tap before the detail reply arrives, since income is only set
                // in setIncome.
                if (income != null && income != null) {
                    val tIntent =
                        Intent(this@PartnerActivity, EarningsDashboardActivity::class.java)
                    // Passes the accumulated total under "STR_ID", the same value shown in
                    // tvAccumulative.
                    tIntent.putExtra("STR_ID", income!!.total)
                    startActivity(tIntent)
                }
            }
        })

        val llTCenter: LinearLayout = findViewById(R.id.llTCenter)
        llTCenter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startActivity(Intent(this@PartnerActivity, TeamCenterActivity::class.java))
            }
        })

        val llRed: LinearLayout = findViewById(R.id.llRed)
        llRed.setOnClickListener {
            Navigation.navigateToRedList()
        }

        val llOrder: LinearLayout = findViewById(R.id.llOrder)
        llOrder.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val tIntent = Intent(this@PartnerActivity, OrderCenterActivity::class.java)
                startActivity(tIntent)
            }
        })

        val llSalesman: LinearLayout = findViewById(R.id.llSalesman)
        llSalesman.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startActivity(Intent(this@PartnerActivity, SalesmanActivity::class.java))
            }
        })

        val llBroker: LinearLayout = findViewById(R.id.llBroker)
        llBroker.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startActivity(Intent(this@PartnerActivity, PartnerCodeActivity::class.java))
            }
        })

        // This row only shows a toast and opens nothing.
        val llBCollege: LinearLayout = findViewById(R.id.llBCollege)
        llBCollege.setOnClickListener {
            Toast.show("正在开发中，敬请期待")
        }

        val llBill: LinearLayout = findViewById(R.id.llBill)
        llBill.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val tIntent = Intent(this@PartnerActivity, BillActivity::class.java)
                startActivity(tIntent)
            }
        })
    }

    // Called for the first load and on every tab tap; the dialog is shown before each request.
    private fun updateData() {
        showDialog()
        // The reply arrives in onSuccess under the "{category}" route tag and is handed to
        // setData2.
        present.brokerCountCategory(type)
    }

    // Category keys sent to brokerCountCategory; each tab listener assigns one of them to type.
    companion object {
        var COUPON = "coupon"
        var TB = "tb"
        var JD = "jd"
        var PDD = "pdd"
        var CHARGE = "charge"
        var VIP = "vip"
    }


    // The base class handles the reply first; then the tag, the request route, selects the handler
    // and casts entity to the matching bean. Tags other than these two are ignored here.
    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/mine/circle/detail" -> setData(entity as CircleDetails)
            "caibin/mine/broker/count/{category}" -> setData2(entity as CircleEarnings)
        }
    }


    // Fills the today and yesterday rows for whichever category was last requested; each value
    // follows a fixed label.
    private fun setData2(circleEarnings: CircleEarnings) {
        // amount is shown as the payment count and n as the estimated commission in the next line.
        tvTPayment.text = "付款笔数：" + circleEarnings.today.amount
        tvTComm.text = "预估佣金(元)：" + circleEarnings.today.n
        tvYPayment.text = "付款笔数：" + circleEarnings.yesterday.amount
        tvYComm.text = "预估佣金(元)：" + circleEarnings.yesterday.n
    }


    // Splits one detail reply into the profile, income and estimated-income sections of the
    // screen.
    private fun setData(circleDetails: CircleDetails) {
        setUser(circleDetails)
        setIncome(circleDetails)
        setEstimatedIncome(circleDetails)
    }

    // The four estimated-income figures are shown as received, without formatting.
    private fun setEstimatedIncome(circleDetails: CircleDetails) {
        tvYDay.text = circleDetails.estimatedIncome.yesterday
        tvTDay.text = circleDetails.estimatedIncome.today
        tvTMon.text = circleDetails.estimatedIncome.thisMonth
        tvLMon.text = circleDetails.estimatedIncome.lastMonth
    }

    private fun setIncome(circleDetails: CircleDetails) {
        // Kept in a field so the dashboard click can later read total.
        income = circleDetails.income
        // total, unsettlement and balance fill the accumulated, pending-settlement and
        // withdrawable fields.
        tvAccumulative.text = circleDetails.income.total
        tvWaitClose.text = circleDetails.income.unsettlement
        tvWithdraw.text = circleDetails.income.balance
    }

    // Fills the header with avatar, nickname and membership expiry.
    private fun setUser(circleDetails: CircleDetails) {

        // The avatar is loaded from headImage into ivIcon through the circular helper.
        GlideUtils.defaultCircular(this@PartnerActivity, ivIcon, circleDetails.user.headImage)
        tvName.text = circleDetails.user.nickName
        // tvValidity is made visible only once detail data has arrived.
        tvValidity.visibility = View.VISIBLE
        // The expiry value goes through getTime from the base class before being appended to the
        // label.
        tvValidity.text = "有效期至" + getTime(circleDetails.vip.expiresAt)
    }
}
