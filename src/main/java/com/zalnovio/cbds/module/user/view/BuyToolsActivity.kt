/*
 * Shows two marketing-tool price plans, lets the user pick one, places an order and then pays by
 * balance, WeChat or Alipay. init creates the presenters, requests prices and attaches listeners,
 * and server replies are handled in onSuccess, which dispatches on the request tag. The price
 * reply fills pricesBean and pricesBean1 through setData, and the order reply opens the dialog
 * built in initPayDialog. The pay replies either launch the WeChat or Alipay SDK or close the
 * screen. The cbPay, aliPay and wxPay flags are shared between the dialog's row listeners and its
 * pay button.
 */
package com.zalnovio.cbds.module.user.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.ToastUtils
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.pay.bean.PayRequest
import com.zalnovio.cbds.module.pay.presenter.PayPresenterImpl
import com.zalnovio.cbds.module.user.bean.ToolBuyRequest
import com.zalnovio.cbds.module.user.bean.ToolBuyResponse
import com.zalnovio.cbds.module.user.bean.ToolPrice
import com.zalnovio.cbds.module.user.presenter.UserPresenterImpl
import com.zalnovio.cbds.utils.comm.BillUtil
import com.zalnovio.cbds.utils.comm.Toast
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayBean
import com.zalnovio.libs.third.pay.alipay.AliPay
import com.zalnovio.libs.third.pay.alipay.AliPayListener
import com.zalnovio.libs.third.pay.alipay.PayResult2
import com.zalnovio.libs.third.pay.wxpay.WxPay
import com.google.gson.Gson

import org.json.JSONObject

@LayoutResId(R.layout.activity_buy_tools)
class BuyToolsActivity : BaseActivity() {

    /**
     * Values for isSelect, matching positions in the price list: year at index 0 and lifetime at
     * index 1. The buy listener relies on this through its literal 0 and 1 branches.
     */
    companion object {
        const val YEAR = 0
        const val FOREVER = 1
    }


    /**
     * Replaced on every order reply, so the pay-success branches dismiss whichever dialog was
     * built last.
     */
    var payDialog: AlertDialog? = null
    /**
     * Decides which payment method the dialog's pay button uses. After initPayDialog runs, it and
     * every row listener leave exactly one of the three flags true.
     */
    private var cbPay = false
    private var aliPay = false
    private var wxPay = false
    /**
     * Passed as the trade type to every presenter pay call.
     */
    private val tradeType = "marketTools"
    /**
     * Currently chosen plan, YEAR or FOREVER. It starts at YEAR without setSelectView having run,
     * so the first button text comes from setData.
     */
    private var isSelect = 0
    /**
     * Year plan, taken from prices[0]; pricesBean1 holds the lifetime plan from prices[1]. Both
     * stay null until a price reply has at least two entries.
     */
    private var pricesBean: ToolPrice.PricesBean? = null
    private var pricesBean1: ToolPrice.PricesBean? = null

    /**
     * Assigned in initData. initEvent must run after that, because its listeners call both
     * presenters.
     */
    lateinit var userPresenterImpl: UserPresenterImpl
    lateinit var payPresenter: PayPresenterImpl
    /**
     * Order matters: initData creates the presenters before updateData asks for prices and before
     * initEvent attaches listeners that use them.
     */
    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("购买营销系统")

        initView()
        initData()
        initEvent()

    }

    private fun initView() {
        setRefreshView(findViewById(R.id.srlView))
    }

    private fun initData() {
        userPresenterImpl = UserPresenterImpl(this, javaClass.name)
        payPresenter = PayPresenterImpl(this, javaClass.name)
        updateData()
    }

    private fun updateData() {
        userPresenterImpl.toolPrice()
    }

    private fun initEvent() {
        // Pull-to-refresh repeats the price request, whose reply is handled under the price tag in
        // onSuccess.
        findViewById<SwipeRefreshLayout>(R.id.srlView).setOnRefreshListener { updateData() }
        findViewById<LinearLayout>(R.id.llYear).setOnClickListener(View.OnClickListener {
            isSelect = YEAR
            setSelectView()
        })
        findViewById<LinearLayout>(R.id.llForever).setOnClickListener(View.OnClickListener {
            isSelect = FOREVER
            setSelectView()
        })
        findViewById<TextView>(R.id.tvCallPhone).setOnClickListener(View.OnClickListener {
            // Dials the support number through callPhone.
            callPhone("05550100000")
        })
        findViewById<TextView>(R.id.tvBuyTools).setOnClickListener(View.OnClickListener {
            // Ignores taps until a price reply with two plans has arrived, so no order is sent
            // before the plans are known.
            if (pricesBean == null || pricesBean1 == null) return@OnClickListener
            val request = ToolBuyRequest()
            // Copies code, id and desc of the selected plan into the request. The reply arrives
            // under the buy tag and opens the payment dialog.
            when (isSelect) {
                0 -> {
                    pricesBean?.let {
                        request.code = it.code
                        request.marketingToolId = it.id
                        request.remark = it.desc
                    }
                }
                1 -> {
                    pricesBean1?.let {
                        request.code = it.code
                        request.marketingToolId = it.id
                        request.remark = it.desc
                    }
                }
            }
            //会走回调
            userPresenterImpl.toolBuy(request)
        })
    }

    /**
     * Highlights the selected card and greys the other, then may rewrite the buy button text.
     * Neither branch changes the button's enabled state or background, which setData sets from the
     * year plan alone.
     */
    private fun setSelectView() {
        when (isSelect) {
            YEAR -> {
                findViewById<LinearLayout>(R.id.llYear).setBackgroundResource(R.drawable.shape_amount61)
                findViewById<TextView>(R.id.tvPayYearU).setTextColor(resources.getColor(R.color.X33312E))
                findViewById<TextView>(R.id.tvPayYear).setTextColor(resources.getColor(R.color.X33312E))

                findViewById<LinearLayout>(R.id.llForever).setBackgroundResource(R.drawable.shape_amount62)
                findViewById<TextView>(R.id.tvPayForeverU).setTextColor(resources.getColor(R.color.X99948A))
                findViewById<TextView>(R.id.tvPayForever).setTextColor(resources.getColor(R.color.X99948A))
                pricesBean.let {
                    if (it == null) return@let
                    // When the year plan is at its highest price, the text is left as it was, e.g.
                    // the 已购买 set by setData.
                    if (!it.isHasBuyMaxPrice) { //不是年卡的最高价
                        if (it.isHasBuy) {//购买过  立即续费
                            findViewById<TextView>(R.id.tvBuyTools).text = "立即续费"
                        } else {//没有购买过 立即购买
                            findViewById<TextView>(R.id.tvBuyTools).text = it.desc + " 立即购买"
                        }
                    }
                }
            }
            FOREVER -> {
                findViewById<LinearLayout>(R.id.llYear).setBackgroundResource(R.drawable.shape_amount62)
                findViewById<TextView>(R.id.tvPayYearU).setTextColor(resources.getColor(R.color.X99948A))
                findViewById<TextView>(R.id.tvPayYear).setTextColor(resources.getColor(R.color.X99948A))


                findViewById<LinearLayout>(R.id.llForever).setBackgroundResource(R.drawable.shape_amount61)
                findViewById<TextView>(R.id.tvPayForeverU).setTextColor(resources.getColor(R.color.X33312E))
                findViewById<TextView>(R.id.tvPayForever).setTextColor(resources.getColor(R.color.X33312E))
                pricesBean1.let {
                    if (it == null) return@let
                    // If the lifetime plan is not bought, the button keeps whatever text the year
                    // branch or setData last set.
                    if (it.isHasBuy) {//购买过
                        findViewById<TextView>(R.id.tvBuyTools).text = "已购买"
                    }
                }
            }
        }
    }

    /**
     * Each branch casts entity to the type expected for its tag. The pay tags keep the literal
     * {tradeType} placeholder as part of the tag string.
     */
    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/shop/marketing-tool/price" -> {//购买营销系统价格
                val data = entity as ToolPrice
                setData(data)
            }
            "caibin/shop/marketing-tool/buy" -> {//开始支付
                val data = entity as ToolBuyResponse
                initPayDialog(data)
            }
            "caibin/balancepay/{tradeType}" -> {
                Toast.show("支付成功")
                payDialog?.dismiss()
                onBackPressed()
                finish()
            }
            "caibin/wxpay/{tradeType}" -> {
                // The entity is a JSON string whose fields are copied one to one into the WeChat
                // builder before payment is launched.
                val payBean = Gson().fromJson(entity as String, WechatPayBean::class.java)
                val wxPay = WxPay.Builder(this)
                payBean.tradeNo
                wxPay.appId(payBean.appid)
                wxPay.partnerId(payBean.partnerid)
                wxPay.prepayId(payBean.prepayid)
                wxPay.nonceStr(payBean.noncestr)
                wxPay.timeStamp(payBean.timestamp)
                wxPay.packageValue(payBean.getPackageX())
                wxPay.sign(payBean.sign)
                wxPay.build().pay()
            }
            "caibin/alipay/{tradeType}" -> {
                val aliPay = AliPay.Builder(this)
                // The entity string is passed unchanged as the order info for the Alipay SDK.
                aliPay.orderInfo(entity as String)
                aliPay.listener(object : AliPayListener {
                    override fun aliPaySuccess(
                            status: String,
                            result: String,
                            memo: String
                    ) {
                        // Splits the SDK result JSON into response, sign and sign type and sends
                        // them to aliPay2. A missing key throws JSONException, which is only
                        // printed, so the user then sees no message.
                        try {
                            val payResultBean = PayResult2()
                            val jsonObject = JSONObject(result)
                            val alipay_trade_app_pay_response =
                                    jsonObject["alipay_trade_app_pay_response"].toString()
                            val sign = jsonObject["sign"].toString()
                            val sign_type = jsonObject["sign_type"].toString()
                            payResultBean.setAlipay_trade_app_pay_response(
                                    alipay_trade_app_pay_response
                            )
                            payResultBean.sign = sign
                            payResultBean.sign_type = sign_type
                            payPresenter.aliPay2(payResultBean)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun aliPayFail(status: String, json: String, description: String) {
                        ToastUtils.showShort("支付失败")
                    }

                    // In-progress updates are ignored.
                    override fun aliPaying(status: String, json: String, description: String) {

                    }

                })
                aliPay.loading(true)
                aliPay.build().pay()
            }
            "caibin/alipay/notify" -> {
                Toast.show("支付成功")
                payDialog?.dismiss()
                onBackPressed()
            }
        }
    }

    /**
     * Needs at least two plans. With null or a single entry it returns and leaves both beans and
     * all views as they were.
     */
    private fun setData(data: ToolPrice) {
        if (data.prices == null || data.prices.size <= 1) return
        pricesBean = data.prices[0]
        pricesBean1 = data.prices[1]
        pricesBean.let {
            it ?: return@let
            findViewById<TextView>(R.id.tvPayYear).text = it.payAmount//年付
            findViewById<TextView>(R.id.tvYearTitle).text = it.name
            findViewById<TextView>(R.id.tvYearDesc).text = it.desc
            // Max-price is checked first, so it wins over the bought flag: the button is disabled
            // and shows 已购买. Both other branches enable the button and show desc plus 立即购买.
            when { //订阅状态判断
                it.isHasBuyMaxPrice -> { //到达年卡最高价格
                    findViewById<TextView>(R.id.tvBuyTools).setBackgroundResource(R.drawable.shape_amount112)
                    findViewById<TextView>(R.id.tvBuyTools).isEnabled = false
                    findViewById<TextView>(R.id.tvBuyTools).text = "已购买"
                }
                it.isHasBuy -> { //购买过
                    findViewById<TextView>(R.id.tvBuyTools).setBackgroundResource(R.drawable.shape_amount111)
                    findViewById<TextView>(R.id.tvBuyTools).isEnabled = true
                    findViewById<TextView>(R.id.tvBuyTools).text = it.desc + " 立即购买"
                }
                else -> { //没有购买过 立即购买
                    findViewById<TextView>(R.id.tvBuyTools).setBackgroundResource(R.drawable.shape_amount111)
                    findViewById<TextView>(R.id.tvBuyTools).isEnabled = true
                    findViewById<TextView>(R.id.tvBuyTools).text = it.desc + " 立即购买"
                }
            }
        }
        // The lifetime card only shows amount, name and description; its bought state affects the
        // button only in setSelectView.
        pricesBean1.let {
            it ?: return@let
            findViewById<TextView>(R.id.tvPayForever).text = it.payAmount//终身

            findViewById<TextView>(R.id.tvForeverTitle).text = it.name
            findViewById<TextView>(R.id.tvForeverDesc).text = it.desc
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initPayDialog(couponBuy: ToolBuyResponse) {
        val dialogView= LayoutInflater.from(this).inflate(R.layout.code_dialog_pay2, null, false)

        payDialog = AlertDialog.Builder(this).setView(dialogView).create()
        val ivClose: ImageView = dialogView.findViewById(R.id.iv_close)
        val tvMoney: TextView = dialogView.findViewById(R.id.tvMoney)
        val tvOldMoney: TextView = dialogView.findViewById(R.id.tvOldMoney)
        val tvPayOther: TextView = dialogView.findViewById(R.id.tvPayOther)
        val tvCBPayMoney: TextView = dialogView.findViewById(R.id.tvCBPayMoney)

        val ivAlipayBottom: ImageView = dialogView.findViewById(R.id.ivAlipayBottom)
        val ivWechatBottom: ImageView = dialogView.findViewById(R.id.ivWechatBottom)
        val tvRedPublish: TextView = dialogView.findViewById(R.id.tvRedPublish)
        val ivCBBottom: ImageView = dialogView.findViewById(R.id.ivCBBottom)
        val rlCBRoot: RelativeLayout = dialogView.findViewById(R.id.rlCBRoot)
        val rlAlipayRoot: RelativeLayout = dialogView.findViewById(R.id.rlAlipayRoot)
        val llMoney: LinearLayout = dialogView.findViewById(R.id.llMoney)
        val rlWechatRoot: RelativeLayout = dialogView.findViewById(R.id.rlWechatRoot)
        val tvCBPay1: TextView = dialogView.findViewById(R.id.tvCBPay1)
        // With mixed payment, the shown amount is pay amount minus balance, e.g. payAmount 99 and
        // balance 20 give 79 before BillUtil.Tof2 formats it. toFloat throws on text that is not a
        // number.
        if (couponBuy.isUseMixed) {//是否使用混合支付，true-使用；false-不使用；
            tvMoney.text = BillUtil.Tof2(
                    couponBuy.payAmount.toFloat() - couponBuy.balance.toFloat(),
                    ""
            )
        } else {
            tvMoney.text = couponBuy.payAmount
        }
        tvPayOther.text = "可用零钱¥:" + couponBuy.balance
        // Assigning flags replaces the paint's existing flags with strike-through plus
        // anti-aliasing.
        tvOldMoney.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG// 横线
        tvOldMoney.text = "原价¥:" + couponBuy.tradeAmount
        val paymentBean: ToolBuyResponse.PaymentBean = couponBuy.payment
        // compare the amounts as numbers when both parse, otherwise as text
        val balanceValue = couponBuy.balance.toDoubleOrNull()
        val payAmountValue = couponBuy.payAmount.toDoubleOrNull()
        // Strictly greater: equal amounts, e.g. 50 and 50, count as not enough, so the balance row
        // is disabled and WeChat is pre-selected.
        val balanceEnough = if (balanceValue != null && payAmountValue != null) balanceValue > payAmountValue
                else couponBuy.balance.compareTo(couponBuy.payAmount) > 0
        if (balanceEnough) {
            tvCBPay1.visibility = View.GONE
            tvCBPayMoney.visibility = View.GONE
            ivCBBottom.visibility = View.VISIBLE
            cbPay = true
            aliPay = false
            wxPay = false
            ivCBBottom.setImageResource(R.mipmap.ic_pay_check_en)
            ivAlipayBottom.setImageResource(R.mipmap.ic_pay_check_un)
            ivWechatBottom.setImageResource(R.mipmap.ic_pay_check_un)
        } else {
            tvCBPayMoney.text="" + couponBuy.balance.toString()
            tvCBPay1.visibility = View.VISIBLE
            tvCBPayMoney.visibility = View.VISIBLE
            ivCBBottom.visibility = View.GONE
            cbPay = false
            aliPay = false
            wxPay = true
            ivCBBottom.setImageResource(R.mipmap.ic_pay_check_un)
            ivWechatBottom.setImageResource(R.mipmap.ic_pay_check_en)
            ivAlipayBottom.setImageResource(R.mipmap.ic_pay_check_un)
            rlCBRoot.isEnabled = false
        }

        // Each method row is shown or hidden by its enable flag from the order reply,
        // independently of the pre-selection above.
        val balanceBean: ToolBuyResponse.PaymentBean.BalanceBean = paymentBean.balance
        if (balanceBean.isEnable) {
            rlCBRoot.visibility = View.VISIBLE
        } else {
            rlCBRoot.visibility = View.GONE
        }

        val alipay: ToolBuyResponse.PaymentBean.AlipayBean = paymentBean.alipay
        if (alipay.isEnable) {
            rlAlipayRoot.visibility = View.VISIBLE
        } else {
            rlAlipayRoot.visibility = View.GONE
        }

        val weixin: ToolBuyResponse.PaymentBean.WeixinBean = paymentBean.weixin
        if (weixin.isEnable) {
            rlWechatRoot.visibility = View.VISIBLE
        } else {
            rlWechatRoot.visibility = View.GONE
        }
        rlCBRoot.setOnClickListener {
            cbPay = true
            aliPay = false
            wxPay = false
            ivCBBottom.setImageResource(R.mipmap.ic_pay_check_en)
            ivAlipayBottom.setImageResource(R.mipmap.ic_pay_check_un)
            ivWechatBottom.setImageResource(R.mipmap.ic_pay_check_un)
        }
        rlAlipayRoot.setOnClickListener {
            cbPay = false
            aliPay = true
            wxPay = false
            ivCBBottom.setImageResource(R.mipmap.ic_pay_check_un)
            ivAlipayBottom.setImageResource(R.mipmap.ic_pay_check_en)
            ivWechatBottom.setImageResource(R.mipmap.ic_pay_check_un)
        }
        rlWechatRoot.setOnClickListener {
            cbPay = false
            aliPay = false
            wxPay = true
            ivCBBottom.setImageResource(R.mipmap.ic_pay_check_un)
            ivAlipayBottom.setImageResource(R.mipmap.ic_pay_check_un)
            ivWechatBottom.setImageResource(R.mipmap.ic_pay_check_en)
        }
        // Builds the pay request from the order reply, adding balancePayAmount only for mixed
        // payment. The one flag that is set picks the presenter call, and onSuccess has matching
        // branches for the balance, WeChat and Alipay tags.
        tvRedPublish.setOnClickListener {
            val request = PayRequest()
            request.body = couponBuy.body
            request.extendParams = couponBuy.extendParams
            request.payAmount = couponBuy.payAmount
            request.tradeAmount = couponBuy.tradeAmount

            //混合支付额外字段
            if (couponBuy.isUseMixed) {
                request.balancePayAmount = couponBuy.balance
            }

            if (cbPay) {
                payPresenter.cbPay(tradeType, request)
            }
            if (aliPay) {
                payPresenter.aliPay(tradeType, request)
            }
            if (wxPay) {
                payPresenter.wechatPay(tradeType, request)
            }
        }

        // Closing only dismisses the dialog. Tapping buy again sends a new order request and
        // builds a new dialog.
        ivClose.setOnClickListener { view: View? ->
            payDialog?.dismiss()
        }
        payDialog?.show()

    }
}
