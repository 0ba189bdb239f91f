/*
 * Shows a circle owner's dashboard. On start it requests the owner's details and the team
 * statistics for the coupon category. The detail reply fills the header, income and
 * estimated-income panels, and the statistics reply fills the payment, commission, order and
 * invite fields. Both replies arrive through onSuccess, which tells them apart by request tag.
 * Tapping one of the four category tabs recolours the tabs, stores the category in type and
 * requests statistics again, while other rows open further screens or show a notice.
 */
package com.zalnovio.cbds.module.statistics.view

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.base.IBaseNetResp
import com.zalnovio.cbds.module.user.bean.CircleDetails
import com.zalnovio.cbds.module.user.bean.CircleEarnings
import com.zalnovio.cbds.module.user.presenter.UserPresenterImpl
import com.zalnovio.cbds.module.user.view.VendorCenterActivity
import com.zalnovio.cbds.utils.GlideUtils
import com.zalnovio.cbds.utils.comm.Toast
import com.zalnovio.cdbs.domain.router.Navigation
import kotlinx.android.synthetic.main.activity_circle_center.*

@LayoutResId(R.layout.activity_circle_center)
class CircleCenterActivity : BaseActivity() {

    // Created in initData, which also makes the first statistics request through it.
    lateinit var present: UserPresenterImpl
    // Picks where the withdraw action leads; while it is null the click does nothing.
    var isBindAliPay: Boolean? = null
    // Category sent with each statistics request; it starts as coupon, so the first request from
    // initData covers coupons.
    var type = COUPON

    companion object {
        /**
         * Category strings passed as they stand to countCategory.
         */
        var COUPON = "coupon"
        var TB = "tb"
        var JD = "jd"
        var PDD = "pdd"
        var CHARGE = "charge"
    }

    // initData makes both requests, so the detail and coupon statistics replies can come back in
    // either order.
    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("圈主中心")
        initView()
        initData()
        initEvent()
    }

    private fun initEvent() {
        tvWithdrawAction.setOnClickListener {//提现
            // True opens withdrawal, and false opens Alipay binding first, passing true.
            when (isBindAliPay) {
                true -> {
                    Navigation.navigateToWithdraw(null)
                }
                false -> {
                    Navigation.navigateToBindAlipay(true)
                }
                null -> {}
            }
        }

        // All four tab handlers follow one pattern: highlight the tapped tab, grey the other
        // three, set type, request statistics, then rename the order label. Adding a tab means
        // changing every handler.
        tvCoupon.setOnClickListener {//优惠券
            tvCoupon.setTextColor(resources.getColor(R.color.colorAccent))
            tvTB.setTextColor(resources.getColor(R.color.color_999999))
            tvJD.setTextColor(resources.getColor(R.color.color_999999))
            tvPDD.setTextColor(resources.getColor(R.color.color_999999))
            type = COUPON
            updateData()
            tvTOrderName.setText("团队订单")
        }
        tvTB.setOnClickListener {//淘宝
            tvCoupon.setTextColor(resources.getColor(R.color.color_999999))
            tvTB.setTextColor(resources.getColor(R.color.colorAccent))
            tvJD.setTextColor(resources.getColor(R.color.color_999999))
            tvPDD.setTextColor(resources.getColor(R.color.color_999999))
            type = TB
            updateData()
            tvTOrderName.setText("淘宝订单")
        }
        tvJD.setOnClickListener {//京东
            tvCoupon.setTextColor(resources.getColor(R.color.color_999999))
            tvTB.setTextColor(resources.getColor(R.color.color_999999))
            tvJD.setTextColor(resources.getColor(R.color.colorAccent))
            tvPDD.setTextColor(resources.getColor(R.color.color_999999))
            type = JD
            updateData()
            tvTOrderName.setText("京东订单")
        }
        tvPDD.setOnClickListener {//拼多多
            tvCoupon.setTextColor(resources.getColor(R.color.color_999999))
            tvTB.setTextColor(resources.getColor(R.color.color_999999))
            tvJD.setTextColor(resources.getColor(R.color.color_999999))
            tvPDD.setTextColor(resources.getColor(R.color.colorAccent))
            type = PDD
            updateData()
            tvTOrderName.setText("拼多多订单")
        }
        tvWithdraw.setOnClickListener { }//点击提现
        llRed.setOnClickListener { Navigation.navigateToRedList() }//红包数据统计
        llBill.setOnClickListener {//点击账单明细
            val intent = Intent(this, BillActivity::class.java)
            startActivity(intent)
        }
        llInvite.setOnClickListener { Navigation.navigateToCircleUpgrade() }// 点击升级圈主
        llGuide.setOnClickListener { Toast.show("内侧中，敬请期待") }//点击引流攻略
        llPartner.setOnClickListener { Toast.show("内侧中，敬请期待") }//点击找业务合伙人
        llShop.setOnClickListener { startActivity(Intent(this, VendorCenterActivity::class.java)) }
    }


    private fun initData() {
        // The activity passes itself as the response callback, with its class name as the second
        // argument.
        present = UserPresenterImpl(this as IBaseNetResp, this.javaClass.name)
        present.circleDetail()
        updateData()
    }

    private fun initView() {
        // A missing extra counts as not bound, so after this line the flag is no longer null.
        isBindAliPay = intent.getBooleanExtra("BOOLEAN_ID", false)
        tvDesc.text = "升级彩缤圈主，真正轻松创业"//副标题
        tvRed.visibility= View.GONE
        meTvMerchant.visibility= View.GONE
        tvServer.visibility= View.GONE
    }

    /**
     *请求数据
     */
    private fun updateData() {
        // A loading dialog is shown before each statistics request.
        showDialog()
        present.countCategory(type)
    }


    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        // Tags match the request paths. Each branch casts entity to the type expected for that
        // tag, and a different type throws ClassCastException.
        when (tag) {
            "caibin/mine/circle/count/{category}" -> {//获取不同类型团队统计数据
                setData2(entity as CircleEarnings)
            }
            "caibin/mine/circle/detail" -> {//圈主详情
                setData(entity as CircleDetails)
            }
        }
    }

    // Today and yesterday each show a payment count from amount and an estimated commission from
    // n, for whichever category was last requested.
    private fun setData2(circleEarnings: CircleEarnings) {
        tvTPayment.text = "付款笔数：${circleEarnings.today.amount}"
        tvTComm.text = "预估佣金(元)：${circleEarnings.today.n}"
        tvYPayment.text = "付款笔数：${circleEarnings.yesterday.amount}"
        tvYComm.text = "预估佣金(元)：${circleEarnings.yesterday.n}"
        tvTOrder.text = circleEarnings.teamOrderNum
        tvTInviter.text = "累计邀请：${circleEarnings.inviteNum}"
    }

    // One detail response fills three panels, each through its own helper.
    private fun setData(circleDetails: CircleDetails) {
        setUser(circleDetails)
        setIncome(circleDetails)
        setEstimatedIncome(circleDetails)
    }

    private fun setEstimatedIncome(circleDetails: CircleDetails) {
        tvYDay.text = circleDetails.estimatedIncome.yesterday
        tvTDay.text = circleDetails.estimatedIncome.today
        tvTMon.text = circleDetails.estimatedIncome.thisMonth
        tvLMon.text = circleDetails.estimatedIncome.lastMonth
    }

    private fun setIncome(circleDetails: CircleDetails) {
        tvAccumulative.text = circleDetails.income.total
        tvWaitClose.text = circleDetails.income.unsettlement
        // The withdrawable figure comes from balance, unlike the accumulated total and unsettled
        // amounts above it.
        tvWithdraw.text = circleDetails.income.balance
    }

    private fun setUser(circleDetails: CircleDetails) {
        GlideUtils.defaultCircular(this, ivIcon, circleDetails.user.headImage)
        tvName.text = circleDetails.user.nickName//昵称
        // The merchant panel is always hidden here and the validity line is always shown, whatever
        // the details contain.
        llFlMerchantRoot.visibility = View.GONE//商家权益

        tvValidity.visibility = View.VISIBLE//有效期至
        // The expiry value is formatted through getTime before the label is added.
        tvValidity.text = "有效期至" + getTime(circleDetails.vip.expiresAt)//有效期时间
    }

}
