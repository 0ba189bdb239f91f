/*
 * Builds and submits a seckill activity for a goods item picked on another screen. Opening setup
 * fills default begin, end and preheat times and input filters. Tapping the goods row opens
 * CouponListActivity with code 4388. The result is parsed into shopGoods and triggers secKillSku,
 * whose reply sets limited, surplus and the SKU selector. The send button validates quantity and
 * limit against that state and calls secKillCreate. A successful create closes the screen.
 */
package com.zalnovio.cbds.module.store.view.plug

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.annotation.StatusBarTextColor
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.red.bean.ShopGoods
import com.zalnovio.cbds.module.store.bean.CouponInfo
import com.zalnovio.cbds.module.store.bean.SecKillRequest
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl
import com.zalnovio.cbds.ui.view.OnSelectedListener
import com.zalnovio.cbds.ui.view.ShopInfo
import com.zalnovio.cbds.ui.view.ShoppingSelectView
import com.zalnovio.cbds.utils.GlideUtils
import com.zalnovio.cbds.utils.comm.KeybordS
import com.zalnovio.cbds.utils.comm.Toast
import com.zalnovio.cbds.utils.inputfilter.CashierInputFilter
import com.zalnovio.cbds.utils.inputfilter.InputFilterMinMax
import com.zalnovio.cdbs.mvpbase.utils.DateUtil
import com.zalnovio.libs.widgets.pickerview.builder.TimePickerBuilder
import com.zalnovio.libs.widgets.pickerview.listener.OnTimeSelectListener

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_sec_kill.*

@LayoutResId(R.layout.activity_sec_kill)
@StatusBarTextColor(1)
class SecKillActivity : BaseActivity() {


    // SKU id from the last in-stock selection in skuView; sent as skuId only when non-empty.
    private var dataId: String = ""
    // Id returned in the "SHOP_MENU_ID" extra (0 when absent) and passed to secKillSku.
    private var id_2: Long = 0

    // These three formatted times are set by initTime before any handler can read them, so init
    // must run before the send button is usable.
    private lateinit var beginTime: String
    private lateinit var endTime: String
    private lateinit var preheatingTime: String
    // Lower bound of the picker range, fixed at the moment initTime ran, so earlier times cannot
    // be chosen.
    lateinit var startDate: Calendar
    private lateinit var endDate: Calendar

    private lateinit var storePresenterImpl: StorePresenterImpl

    // Null until a goods item comes back from CouponListActivity; sending is refused while null.
    private var shopGoods: ShopGoods? = null;
    // Per-item purchase limit from the SKU reply; 0 until that reply arrives, and 0 disables the
    // upper check in the send handler.
    private var limited: Long = 0;
    // Stock available for the chosen SKU or item; stays 0 until set, which makes every quantity
    // fail the stock check.
    private var surplus: Long = 0

    // Order matters: initView sets the lateinit times, and initData creates the presenter before
    // any click or result can reach it.
    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("添加秒杀活动")
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        initTime()
        initMoney()

    }

    private fun initMoney() {
        // Restricts the pay amount field through CashierInputFilter.
        val filters = arrayOf(CashierInputFilter())
        etRedMoney.filters = filters;
    }

    private fun initData() {
        storePresenterImpl = StorePresenterImpl(this, this::class.java.name)

    }

    private fun initEvent() {
        etStartTime.setOnClickListener {

            // Hides the soft keyboard for both text inputs before opening the picker; the same
            // pattern repeats for the other two time fields.
            if (KeybordS.isSoftInputShow(this)) {
                KeybordS.closeKeybord(etRedMoney, this)
                KeybordS.closeKeybord(etNum, this)
            }
            selectPushTime(1)

        }
        etEndTime.setOnClickListener {
            if (KeybordS.isSoftInputShow(this)) {
                KeybordS.closeKeybord(etRedMoney, this)
                KeybordS.closeKeybord(etNum, this)
            }

            selectPushTime(2)
        }
        rlPreheatingTime.setOnClickListener {
            if (KeybordS.isSoftInputShow(this)) {
                KeybordS.closeKeybord(etRedMoney, this)
                KeybordS.closeKeybord(etNum, this)
            }

            selectPushTime(3)
        }
        // Quantity input is bounded by InputFilterMinMax with "1" and "999999".
        etNum.filters = arrayOf(InputFilterMinMax("1", "999999"));
        // The limit switch only shows or hides the custom limit row; the value is read at send
        // time.
        sLimit.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                rlLimitCount.visibility = View.VISIBLE
            } else {
                rlLimitCount.visibility = View.GONE

            }
        }

        rlSeGoods.setOnClickListener {

            startGoods()
        }


        tvSend.setOnClickListener {
            // Checks run in order: goods chosen, quantity entered, then quantity within stock.
            if (shopGoods == null) {
                Toast.show("请先选择商品")
                return@setOnClickListener

            }
            if (TextUtils.isEmpty(etNum.text.toString())) {
                Toast.show("请输入秒杀数量")
                return@setOnClickListener

            }
            // Example: surplus 5 and quantity 8 shows the stock warning and stops; quantity 5
            // passes.
            if (surplus < etNum.text.toString().toLong()) {
                Toast.show("库存不足")
                return@setOnClickListener

            }

            val request = SecKillRequest()

            request.beginTime = beginTime
            request.endTime = endTime
            request.setPreheatTime(preheatingTime);
            request.setPayAmout(etRedMoney.text.toString())
            request.setQuota(etNum.text.toString())
            // Limit rules: switch off or field empty sends limited; limited 0 accepts any typed
            // value; otherwise the typed value must be below limited, so with limited 5 a value of
            // 5 is rejected and 4 is sent.
            if (sLimit.isChecked) {
                if (TextUtils.isEmpty(etLimitCount.text.toString())) {
                    request.setLimit(limited.toString())
                } else if (limited == 0L) {
                    request.setLimit(etLimitCount.text.toString())
                } else if (etLimitCount.text.toString().toLong() >= limited) {
                    Toast.show("限购数量不得大于卡券限购数量")
                    return@setOnClickListener
                } else {
                    request.setLimit(etLimitCount.text.toString())
                }

            } else {
                request.setLimit(limited.toString())
            }
            // Coupon id and shop id come from the chosen goods item.
            shopGoods?.let {

                request.setCouponId(it.id)
                request.setShopId(it.shop.id)

            }

            if (!TextUtils.isEmpty(dataId)) {
                request.skuId = dataId
            }
            // Logs the request as JSON before sending.
            val str = "秒杀数据 : " + JSON.toJSONString(request)
            println(str)
            storePresenterImpl.secKillCreate(request)
        }


    }


    // Begin and preheat default to the current time; end defaults to endDate.
    private fun initTime() {
        startDate = Calendar.getInstance()
        startDate.set(
            startDate[Calendar.YEAR],
            startDate[Calendar.MONTH],
            startDate[Calendar.DATE],
            startDate[Calendar.HOUR_OF_DAY],
            startDate[Calendar.MINUTE]
        )

        endDate = Calendar.getInstance()
        // Calendar months are zero-based, so 1 here means February.
        endDate.set(2050, 1, 1, 1, 1);

        beginTime = DateUtil.dateStr(startDate.time)
        endTime = DateUtil.dateStr(endDate.time)
        preheatingTime = DateUtil.dateStr(startDate.time);

    }

    /**
     * 弹出选择器
     */
    private fun selectPushTime(type: Int) {
        // type 1 updates the begin time, 2 the end time, and any other value the preheat time.
        // Each writes both the stored string and its TextView. Seconds are hidden by the type
        // flags, and the range is limited to startDate through endDate.
        val pvTime = TimePickerBuilder(this,
            OnTimeSelectListener { date, v ->
                if (type == 1) {
                    beginTime = DateUtil.dateStr(date)
                    findViewById<TextView>(R.id.etStartTime)
                        .text = DateUtil.dateStr(date).toString()
                } else if(type==2) {
                    endTime = DateUtil.dateStr(date)
                    findViewById<TextView>(R.id.etEndTime)
                        .text = DateUtil.dateStr(date).toString()
                }else{
                    preheatingTime = DateUtil.dateStr(date)
                    findViewById<TextView>(R.id.tvPreheatingTime)
                        .text = DateUtil.dateStr(date).toString()
                }

            }).setType(booleanArrayOf(true, true, true, true, true, false))
            .setTitleText("开始时间")
            .setCancelText("取消")
            .setSubCalSize(14)
            .setContentTextSize(16)
            .setCancelColor(resources.getColor(R.color.colorAccent))
            .setSubmitColor(resources.getColor(R.color.colorAccent))
            .setLabel("年", "月", "日", "时", "分", "")
            .isCenterLabel(false)
            .isDialog(false)
            .setDate(Calendar.getInstance())
            .setRangDate(startDate, endDate)  //起始终止年月日设定
            .build()
        pvTime.show()
    }

    // Handles the goods picker result; data-less results are ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {

            // Compares resultCode, not requestCode, against the 4388 used in startGoods.
            if (resultCode == 4388) {
                val type = data.getIntExtra("TYPE", 1)
                id_2 = data.getLongExtra("SHOP_MENU_ID", 0)
                if (type == 1) {
                    val shop = data.getStringExtra("DATA")
                    if (!TextUtils.isEmpty(shop)) {
                        llShopRoot.visibility = View.VISIBLE
                        // The "DATA" extra is a JSON string parsed with fastjson into ShopGoods.
                        shopGoods = JSON.parseObject(shop, ShopGoods::class.java)
                        shopGoods?.let {
                            initShopGoodsData(it)
                        }


                    }
                    // Requests SKU details even when "DATA" was empty, as long as TYPE is 1.
                    storePresenterImpl.secKillSku(id_2)


                }

            }

        }
    }

    /**
     * 初始化商品详情
     */
    private fun initShopGoodsData(shopGoods: ShopGoods) {
        // Fills the goods card; the original price is drawn with strikethrough next to the pay
        // amount.
        val iv = findViewById<ImageView>(R.id.ivShopRedIcon)
        GlideUtils.defaultBanner(this, iv, shopGoods.icon)
        findViewById<TextView>(R.id.tvShopGoodsName).text = shopGoods.title
        findViewById<TextView>(R.id.tvPayMoney).text = shopGoods.getPayAmount().toString()
        findViewById<TextView>(R.id.tvRawMoney).text = "￥" + shopGoods.getTradeAmount().toString()
        findViewById<TextView>(R.id.tvRawMoney).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // Tapping the card reopens the goods picker.
        findViewById<RelativeLayout>(R.id.rlShopRoot)
            .setOnClickListener {
                startGoods()
            }

    }

    // Passes the current item's position as "INT_ID" so the list can mark it; nothing is passed on
    // first selection.
    private fun startGoods() {

        val intent = Intent(this, CouponListActivity::class.java)
        shopGoods?.let {
            intent.putExtra("INT_ID", it.position)

        }
        startActivityForResult(intent, 4388)
    }

    // Dispatches by request tag; only the SKU lookup and create calls are handled.
    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/shop/seckill/product/sku{id}" -> {
                // Cached SKU replies are ignored, so only fresh data sets limited and surplus.
                if (!isCache) {
                    val couponInfo = entity as CouponInfo

                    findViewById<ShoppingSelectView>(R.id.skuView)
                        .setOnSelectedListener(object : OnSelectedListener {

                            override fun onSelected(shopInfoStr: String?) {
                                // Reads the current selection from skuView rather than the passed
                                // string.
                                val shopInfo: ShopInfo = skuView.shopInfo
                                // Only an in-stock selection updates dataId, surplus, commission
                                // and price.
                                if (shopInfo.isStatus) {
                                    dataId = shopInfo.dataId.toString()
                                    surplus = shopInfo.surplus
                                    findViewById<TextView>(R.id.tvSurplus).text =
                                        "库存" + shopInfo.surplus + "件"
                                    findViewById<TextView>(R.id.tvCommission).text =
                                        "佣金 : " + shopInfo.divideAmount
                                    val payAmount = shopInfo.payAmount
                                    // Price fallback: a SKU price of 0.0 falls back to specsPrice
                                    // when isSpecs is 1, else to couponInfo.payAmount.
                                    if (payAmount != 0.0f) {
                                        findViewById<TextView>(R.id.tvPayMoney).text =
                                            payAmount.toString() + ""
                                    } else {
                                        if (couponInfo.isSpecs == 1) {

                                            findViewById<TextView>(R.id.tvPayMoney).text =
                                                couponInfo.specsPrice.toString() + ""
                                        } else {
                                            findViewById<TextView>(R.id.tvPayMoney).text =
                                                couponInfo.payAmount.toString() + ""
                                        }

                                    }
                                } else {
                                    // Shows zero stock; dataId and surplus keep their previous
                                    // values.
                                    findViewById<TextView>(R.id.tvSurplus).text = "库存" + 0 + "件"
                                    Toast.show("暂无库存")
                                }
                            }
                        })
                    limited = couponInfo.limited
                    findViewById<TextView>(R.id.tvChecked).text =
                        "商品原限购 : " + couponInfo.limited

                    // isSpecs 1 shows the SKU selector, and stock comes from the selection.
                    // Otherwise the selector is cleared and hidden, and stock comes from the goods
                    // item.
                    if (couponInfo.isSpecs == 1) {
                        findViewById<ShoppingSelectView>(R.id.skuView).setData(couponInfo)
                        findViewById<ShoppingSelectView>(R.id.skuView).visibility = View.VISIBLE

                    } else {
                        findViewById<ShoppingSelectView>(R.id.skuView).clearData()
                        findViewById<ShoppingSelectView>(R.id.skuView).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.llSKURoot).visibility = View.VISIBLE

                        shopGoods?.let {
                            try {
                                // A null or unparsable surplus throws here and is swallowed,
                                // leaving surplus and the labels unchanged.
                                surplus = it.getSurplus()?.toLong()!!
                                findViewById<TextView>(R.id.tvSurplus).text =
                                    "库存" + it.getSurplus() + "件"
                                findViewById<TextView>(R.id.tvCommission).text =
                                    "佣金 : " + it.getDivideAmount()

                            } catch (e: Exception) {
                            }

                        }

                    }
                }


            }
            "caibin/shop/seckill/create" -> {
                // Create succeeded; leaves the screen via back navigation.
                Toast.show("添加成功")
                onBackPressed()
            }
        }
    }


}
