/*
 * Runs a two-step purchase for recommending a city partner: it loads the selectable partner types
 * and regions, lets the user pick one of each in a bottom picker, submits the pick, then shows a
 * payment dialog for the order that comes back. Server replies arrive through onSuccess, which
 * branches on the request tag to move the flow on: the info reply fills the picker lists, the
 * broker pay reply opens the dialog, and each payment reply either starts the Alipay or WeChat
 * client or closes the screen. scope and scope2 hold the current picks, scopes and type hold what
 * the open picker shows, and cbPay, aliPay and wxPay hold the chosen payment method.
 */
package com.zalnovio.cbds.module.statistics.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.pay.bean.CouponBuy
import com.zalnovio.cbds.module.pay.bean.PayRequest
import com.zalnovio.cbds.module.pay.presenter.PayPresenterImpl
import com.zalnovio.cbds.module.red.bean.Scope
import com.zalnovio.cbds.module.statistics.bean.PayPartner
import com.zalnovio.cbds.module.statistics.bean.PayPartnerReq
import com.zalnovio.cbds.module.statistics.presenter.StatisticsPresenterImpl
import com.zalnovio.cbds.ui.dialog.CommonPopWindow
import com.zalnovio.cbds.ui.view.PickerScrollView
import com.zalnovio.cbds.utils.comm.BillUtil
import com.zalnovio.cbds.utils.comm.Toast
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayBean
import com.zalnovio.libs.third.pay.alipay.AliPay
import com.zalnovio.libs.third.pay.alipay.AliPayListener
import com.zalnovio.libs.third.pay.alipay.PayResult2
import com.zalnovio.libs.third.pay.wxpay.WxPay
import com.google.gson.Gson

import kotlin.math.roundToInt

import kotlinx.android.synthetic.main.activity_pay_partner.*

import org.json.JSONObject

/**
 * Des：支付城市合伙人
 */
@LayoutResId(R.layout.activity_pay_partner)
class PayPartnerActivity : BaseActivity(),CommonPopWindow.ViewClickListener {
    /**
     * Passed as the trade type to each of the three payment calls made from the dialog's pay
     * button.
     */
    private val tradeType="brokerInvite"
    /**
     * Picked partner type. The picker sets it when an item tagged distance "1" is chosen, or the
     * close button defaults it to the first type. Its id becomes inviteType.
     */
    var scope:Scope?=null
    /**
     * Picked region. It is set only when the user selects a region item in the picker and has no
     * default. Its id becomes regionCode.
     */
    var scope2:Scope?=null
    var id:String?=null
    /**
     * The list the picker shows. Each selector row tap points it at brokerIeveVos or regions just
     * before opening the popup, and getChildView reads it.
     */
    var scopes:ArrayList<Scope>?=null
    /**
     * Both lists are built from the info reply and stay null until it arrives.
     */
    var brokerIeveVos:ArrayList<Scope>?=null
    var regions:ArrayList<Scope>?=null
    var showAsBottom: CommonPopWindow? = null
    /**
     * Read by the picker's close button to decide which label to fill.
     */
    var type=1//1营业类型 2,区域
    var payDialog: AlertDialog?=null
    /**
     * The dialog defaults and the row taps keep at most one of these true. The pay button sends a
     * request only for the flag that is set.
     */
    private var cbPay = false
    private var aliPay = false
    private var wxPay = false
    /**
     * Both presenters are created in initData, before any handler that uses them can fire.
     */
    lateinit var payPresenter :PayPresenterImpl
    lateinit var presenter :StatisticsPresenterImpl
    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("推荐城市合伙人")
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        id=intent.getStringExtra("STR_ID")
    }
    private fun initData() {
        showDialog()
        presenter=StatisticsPresenterImpl(this,javaClass.name)
        payPresenter= PayPresenterImpl(this, javaClass.name)
        // Its reply comes back to onSuccess under the recome info tag and fills the picker lists.
        presenter.recomeInfo()
        // Placeholder only: both row taps replace scopes before showing the picker.
        scopes= ArrayList<Scope>()
    }

    private fun initEvent() {
        rlTypeRoot.setOnClickListener {
            scopes=brokerIeveVos
            type=1
            // brokerIeveVos is still null before the info reply, so an early tap opens nothing.
            if (scopes!=null){
                setAddressSelectorPopup(it)
            }
        }
        rlRegionRoot.setOnClickListener {
            var jsonString = JSON.toJSONString(regions)
            println(jsonString)
            scopes=regions
            type=2
            if (scopes!=null){
                setAddressSelectorPopup(it)
            }
        }
        tvSend.setOnClickListener {
            // Both picks are checked before the request is built, so the !! reads below cannot
            // fail.
            if (scope==null){
                Toast.show("请选择城市合伙人类型")
                return@setOnClickListener
            }
            if (scope2==null){
                Toast.show("请选择区域")
                return@setOnClickListener
            }
            var req=PayPartnerReq()
            req.inviteType=scope!!.id
            req.inviteUserId=id
            req.regionCode=scope2!!.id
            // The reply, tagged caibin/mine/broker/pay, carries a CouponBuy and opens the payment
            // dialog.
            presenter.brokerPay(req)
        }
    }

    /**
     * Each branch casts entity to the type its request returns. A tag with no branch gets no
     * handling here.
     */
    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when(tag){
            "caibin/alipay/{tradeType}"->{
                // Inside this branch, aliPay names the builder and shadows the aliPay flag field.
                val aliPay = AliPay.Builder(this)
                aliPay.orderInfo(entity as String)
                aliPay.listener(object : AliPayListener {
                    override fun aliPaySuccess(status: String, result: String, memo: String) {
                        // result is JSON text from the Alipay client. The three fields are copied
                        // out as strings and passed to aliPay2. If a key is missing,
                        // JSONObject.get throws, the catch only prints the trace, and aliPay2 is
                        // not called.
                        try {
                            val payResult2 = PayResult2()
                            val jsonObject = JSONObject(result)
                            val alipay_trade_app_pay_response =
                                    jsonObject.get("alipay_trade_app_pay_response").toString()
                            val sign = jsonObject.get("sign").toString()
                            val signtype = jsonObject.get("sign_type").toString()
                            payResult2.alipay_trade_app_pay_response=alipay_trade_app_pay_response
                            payResult2.sign=sign
                            payResult2.sign_type=signtype
                            payPresenter.aliPay2(payResult2)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun aliPayFail(status: String, json: String, description: String) {
                        ToastUtils.showShort("支付失败")
                    }

                    override fun aliPaying(status: String, json: String, description: String) {

                    }
                })
                aliPay.loading(true)
                aliPay.build().pay()
            }
            "caibin/alipay/notify"->{
               // Closes the payment dialog and leaves the screen once the Alipay result has been
               // reported.
               Toast.show("支付成功")
                payDialog?.dismiss()
                onBackPressed()
            }
            "caibin/wxpay/{tradeType}"->{
                var json=entity as String
                // entity is the WeChat order as JSON. Its fields are copied one by one into the
                // WxPay builder, and no payment result is handled in this branch.
                val wechat = Gson().fromJson(json, WechatPayBean::class.java)
                val appIdPay = WxPay.Builder(this)
                val tradeNo = wechat.tradeNo
                appIdPay.appId(wechat.appid)
                appIdPay.partnerId(wechat.partnerid)
                appIdPay.prepayId(wechat.prepayid)
                appIdPay.nonceStr(wechat.noncestr)
                appIdPay.timeStamp(wechat.timestamp)
                appIdPay.packageValue(wechat.packageX)
                appIdPay.sign(wechat.sign)
                appIdPay.build().pay()
            }
            "caibin/balancepay/{tradeType}"->{
                // A balance payment completes on this reply alone, so the dialog is dismissed and
                // the screen closed here.
                Toast.show("支付成功")
                payDialog?.dismiss()
                onBackPressed()
                finish()
            }
            "caibin/mine/broker/pay"->{
                var couponBuy=entity as CouponBuy
                initPayDialog(couponBuy)
            }
            "caibin/mine/broker/recome/info"->{
                // Rebuilds both picker lists from scratch on every reply. Each Scope is tagged
                // through distance, "1" for a type and "2" for a region, so onSelect can route a
                // pick to scope or scope2.
                var info=entity as PayPartner
                brokerIeveVos=ArrayList()
                regions=ArrayList()
                info.brokerIeveVos?.forEach {
                    var scope=Scope()
                    scope.id=it.inviteType
                    // The label shows the name with the price. For example, name A and amount 99
                    // give A（99）. state keeps the amount.
                    scope.categoryName=it.name+"（"+it.amount+"）"
                    scope.state=it.amount
                    scope.distance="1"
                    brokerIeveVos?.add(scope)
                }
                info.regions.forEach {
                    var scope=Scope()
                    scope.id=it.code
                    scope.categoryName=it.name
                    // For regions, state keeps the short name instead of a price.
                    scope.state=it.shortName
                    scope.distance="2"
                    regions?.add(scope)
                }
            }
        }
    }
    /**
     * Builds and shows the payment dialog for one order. It shows the amount due, the balance and
     * the struck-through original price, chooses a default method, hides methods that the order's
     * payment settings disable, and wires the method rows and the pay button.
     */
    @SuppressLint("SetTextI18n")
    private fun initPayDialog(couponBuy:CouponBuy) {
        var view = LayoutInflater.from(this).inflate(R.layout.code_dialog_pay2, null, false)
        payDialog = AlertDialog.Builder(this).setView(view).create()
        var iv_close=view.findViewById<ImageView>(R.id.iv_close)
        var tvPayOther=view.findViewById<TextView>(R.id.tvPayOther)//可用零钱
        var tvMoney=view.findViewById<TextView>(R.id.tvMoney)//支付金额
        var tvOldMoney=view.findViewById<TextView>(R.id.tvOldMoney)//原价
        var tvCBPayMoney=view.findViewById<TextView>(R.id.tvCBPayMoney)//商通钱支付金额
        var tvCBPay=view.findViewById<TextView>(R.id.tvCBPay1)
        var ivAlipay=view.findViewById<ImageView>(R.id.ivAlipayBottom)
        var ivWeChat=view.findViewById<ImageView>(R.id.ivWechatBottom)
        var tvPublish=view.findViewById<TextView>(R.id.tvRedPublish)
        var ivCb=view.findViewById<ImageView>(R.id.ivCBBottom)
        var rlCbRoot=view.findViewById<RelativeLayout>(R.id.rlCBRoot)
        var rlAliPayRoot=view.findViewById<RelativeLayout>(R.id.rlAlipayRoot)
        var llCBMoney=view.findViewById<LinearLayout>(R.id.llMoney)
        var rlWechatRoot=view.findViewById<RelativeLayout>(R.id.rlWechatRoot)
        // With mixed payment, the balance is subtracted before display: payAmount 100 and balance
        // 30 show 70, formatted by BillUtil.Tof2. Otherwise the full payAmount is shown.
        if (couponBuy.isUseMixed){
            tvMoney.setText(BillUtil.Tof2(couponBuy.payAmount- couponBuy.balance,""))
        }else{
            tvMoney.setText(""+ couponBuy.payAmount)
        }
        tvPayOther.setText("可用零钱¥:"+(couponBuy.balance))
        // setFlags replaces the paint flags, so anti-aliasing is set again alongside the
        // strike-through.
        tvOldMoney.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
        tvOldMoney.setText("原价¥:"+couponBuy.tradeAmount)
        var payment=couponBuy.payment
        // A balance that covers the amount preselects balance-only payment. A smaller balance
        // falls to the else branch: WeChat is preselected and the balance row stops taking taps.
        if (couponBuy.balance>=couponBuy.payAmount){
            tvCBPay.visibility=View.GONE
            tvCBPayMoney.visibility=View.GONE
            ivCb.visibility=View.VISIBLE
            cbPay=true
            aliPay=false
            wxPay=false
            ivCb.setImageResource(R.mipmap.ic_pay_check_en)
            ivAlipay.setImageResource(R.mipmap.ic_pay_check_un)
            ivWeChat.setImageResource(R.mipmap.ic_pay_check_un)
        }else{
            // For example, a balance of 30 against payAmount 100 lands here, and the balance
            // amount is shown in the balance row.
            tvCBPayMoney.setText(""+ couponBuy.balance)
            tvCBPay.visibility=View.VISIBLE
            tvCBPayMoney.visibility=View.VISIBLE
            ivCb.visibility=View.GONE
            cbPay=false//默认微信支付
            aliPay=false
            wxPay=true
            ivCb.setImageResource(R.mipmap.ic_pay_check_un)
            ivWeChat.setImageResource(R.mipmap.ic_pay_check_en)
            ivAlipay.setImageResource(R.mipmap.ic_pay_check_un)
            rlCbRoot.isEnabled=false
        }
        // Runs after the default choice above, so these flags hide rows and clear the choice of a
        // method that is not enabled.
        if (payment.balance.isEnable){
            rlCbRoot.visibility=View.VISIBLE
        }else{
            rlCbRoot.visibility=View.GONE
            cbPay=false
        }
        if (payment.alipay.isEnable){
            rlAliPayRoot.visibility=View.VISIBLE
        }else{
            rlAliPayRoot.visibility=View.GONE
            aliPay=false
        }
        if (payment.weixin.isEnable){
            rlWechatRoot.visibility=View.VISIBLE
        }else{
            rlWechatRoot.visibility=View.GONE
            wxPay=false
        }
        // Each row tap sets its own flag, clears the other two and swaps the check images to
        // match.
        rlCbRoot.setOnClickListener {
            cbPay=true
            aliPay=false
            wxPay=false
            ivCb.setImageResource(R.mipmap.ic_pay_check_en)
            ivAlipay.setImageResource(R.mipmap.ic_pay_check_un)
            ivWeChat.setImageResource(R.mipmap.ic_pay_check_un)
        }
        rlAliPayRoot.setOnClickListener {
            cbPay=false
            aliPay=true
            wxPay=false
            ivCb.setImageResource(R.mipmap.ic_pay_check_un)
            ivAlipay.setImageResource(R.mipmap.ic_pay_check_en)
            ivWeChat.setImageResource(R.mipmap.ic_pay_check_un)
        }
        rlWechatRoot.setOnClickListener {
            cbPay=false
            aliPay=false
            wxPay=true
            ivCb.setImageResource(R.mipmap.ic_pay_check_un)
            ivAlipay.setImageResource(R.mipmap.ic_pay_check_un)
            ivWeChat.setImageResource(R.mipmap.ic_pay_check_en)
        }
        // Builds one PayRequest from the order and sends it through the chosen method.
        // balancePayAmount is filled only for mixed payment. If every flag is false, as when the
        // preselected WeChat row is disabled, the tap sends nothing. The dialog stays open until a
        // success reply dismisses it.
        tvPublish.setOnClickListener{
            var items=PayRequest()
            items.body=couponBuy.body
            items.extendParams=couponBuy.extendParams
            items.payAmount=couponBuy.payAmount.toString()
            items.tradeAmount=couponBuy.tradeAmount
            if (couponBuy.isUseMixed){
                items.balancePayAmount=couponBuy.balance.toString()
            }
            if (cbPay){
                payPresenter.cbPay(tradeType,items)
            }
            if (aliPay){
                payPresenter.aliPay(tradeType,items)
            }
            if (wxPay){
                payPresenter.wechatPay(tradeType,items)
            }
        }
        iv_close.setOnClickListener{
            payDialog?.dismiss()
        }
        payDialog?.show()
    }

    /**
     * Creates a new bottom popup on each tap, anchored to the tapped row, with its height set to
     * 30 percent of the screen: a 2000 px screen gives 600 px. This activity is passed as the view
     * listener, so getChildView fills in the content.
     */
    private fun setAddressSelectorPopup(v: View) {
        val dm: DisplayMetrics = resources.displayMetrics
        val screenHeigh: Int = dm.heightPixels
        showAsBottom=CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_selector_bottom)
                .setBackgroundDrawable(BitmapDrawable())
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, (screenHeigh*0.3f).roundToInt())
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(ColorDrawable(999999))
                .build(this)
                .showAsBottom(v)
    }

    /**
     * Only the picker layout is handled. The picker is filled with whichever list scopes points at
     * and starts on the first item.
     */
    override fun getChildView(popupWindow: PopupWindow?, view: View?, mLayoutResId: Int) {
        if (mLayoutResId== R.layout.pop_picker_selector_bottom){
            if (view!=null){
                var tvClose=view.findViewById<TextView>(R.id.img_guanbi)
                var pickerScrollView=view.findViewById<PickerScrollView>(R.id.address)
                pickerScrollView.setData(scopes)
                pickerScrollView.setSelected(0)
                pickerScrollView.setOnSelectListener(object : PickerScrollView.onSelectListener {
                    // The distance tag set in onSuccess decides whether the pick is a type or a
                    // region.
                    override fun onSelect(pickers: Scope) {
                        if (pickers.distance=="1"){
                            scope=pickers
                        }else{
                            scope2=pickers
                        }
                    }
                })
                // The close button also confirms the pick: it dismisses the popup and writes the
                // pick into the matching label. A type with nothing selected falls back to the
                // first entry. A region has no fallback, so the send check asks for one.
                tvClose.setOnClickListener {
                    popupWindow!!.dismiss()
                    if (type==1){
                        if (scope!=null){
                            tvType.setText(scope?.categoryName?:"")
                        }else if (scopes!=null&&scopes?.size!!>0){
                            scope=scopes?.get(0)
                            tvType.setText(scope?.categoryName?:"")
                        }
                    }else{
                        if (scope2!=null){
                            tvRegion.setText(scope2?.categoryName?:"")
                        }
                    }
                }
            }
        }
    }
}
