/*
 * Shows a paged, filterable list of order records and reloads it whenever a filter changes. The
 * state lives in isGroup, type1, type2 and type3, plus the search text in etInout; the tab click
 * methods change that state and restyle their tab row, and then updateData or moreData turn it
 * into the arguments for presenter.getOrders. Results come back through onSuccess. There each
 * record is stamped with the current isGroup and type1 before it is handed to the adapter. The
 * item click handler later routes by that stamped viewType. The call order in init is fixed,
 * because the adapter and presenter are lateinit and the code that follows uses them.
 */
package com.zalnovio.cbds.module.statistics.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.app.CBApp
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.base.BaseAdapter
import com.zalnovio.cbds.base.BasePresenter
import com.zalnovio.cbds.base.InconstantView
import com.zalnovio.cbds.module.statistics.adapter.OrderCenterAdapter
import com.zalnovio.cbds.module.statistics.bean.Record
import com.zalnovio.cbds.module.statistics.presenter.StatisticsPresenterImpl
import com.zalnovio.cbds.module.store.view.GoodsInfoActivity
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter
import com.zalnovio.cbds.ui.wedgit.CommFootView

import kotlinx.android.synthetic.main.activity_order_center.*

import java.util.concurrent.CopyOnWriteArrayList

@LayoutResId(R.layout.activity_order_center)
class OrderCenterActivity : BaseActivity() {

    companion object {
        // 会员优惠券1、淘宝2、京东3、拼多多
        const val COUPON = 0
        const val TB = 1
        const val JD = 2
        const val PDD = 3
        const val SERVICE = 4

        /**
         * Nothing in this class assigns GROUP to any field.
         */
        const val GROUP = -1

        /**
         * type2 holds one of the status strings below; getStatus maps it back to one of these
         * constants, and ALL sends an empty status.
         */
        const val ALL = ""
        const val WAIT = "wait"
        const val PAID = "paid"
        const val END = "end"
        const val SETTLE = "settle"
        const val LOSE = "lose"
    }

    /**
     * This is the first child of ivContent's content, looked up in initView and not inflated here.
     */
    lateinit var rvContent: RecyclerView
    lateinit var adapter: OrderCenterAdapter
    lateinit var presenter: StatisticsPresenterImpl
    /**
     * Holds only the records from the latest response, because onSuccess clears it before
     * refilling it. getCopyList hands out this same instance, so callers see it change on every
     * response.
     */
    private val copyList = CopyOnWriteArrayList<Record>()

    //上面的类别 状态
    var isGroup: Boolean = false
    /**
     * type1 starts at 0, COUPON, so the first load asks for source "coupon" and the coupon banner
     * text.
     */
    var type1: Int = 0
    /**
     * type2 starts at "", so the first load sends the ALL status.
     */
    var type2: String = ""

    /**
     * type3 takes "all", "success" or "fail" from its tab methods; it starts at "", which
     * getCSStatus sends unchanged.
     */
    var type3: String = ""

    /**
     * page is 1-based. updateData sets it back to 1 and moreData raises it before each request, so
     * loads go 1, 2, 3 and so on.
     */
    var page: Int = 1
    var size: Int = 10

    /**
     * The order matters. initView creates adapter, initData creates presenter and fires the first
     * request, and initEvent registers listeners on the adapter. Running initEvent before initView
     * would read an unset lateinit field and throw.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
        initEvent()
    }

    /**
     * The dialog in initEvent shows this text when CBApp reports a vip user; commMsg is shown
     * otherwise.
     */
    var vipMsg = "  1、本地消费收益说明（核销成功佣金立马入账零钱）\n" +
            "       二方订单：该笔订单只有一个圈主参与的情况下，佣金100%记入该圈主；\n" +
            "       三方订单：该笔订单有2位圈主参与的情况下，佣金这个2个圈主平分，每个圈主各拿50%的佣金；\n" +
            "       2、淘宝收益说明（25日入账上月确认收货的订单）\n" +
            "       淘宝技术费用：该费用为淘宝公司收取，每笔订单确认收货后，需要支付佣金的11%的淘宝技术服务费给淘宝公司；\n" +
            "       淘宝渠道费用：该费用为淘宝公司收取，分享商品的每笔订单确认收货后，需要支付佣金的10%的淘宝渠道费用给淘宝公司，自己绑定的淘宝号下单不收取；\n" +
            "       三方订单：该笔订单使用了其他用户分享的红包下单，淘宝会分50%的佣金出去，所以佣金比例会少一半\n" +
            "       3、京东收益说明（25日入账上月确认收货的订单）\n" +
            "       京东技术费用：该费用为京东公司收取，每笔订单确认收货后，需要支付佣金的14%的京东技术服务费给京东公司；\n" +
            "       4、拼多多收益说明（25日入账上月确认收货的订单）\n" +
            "       拼多多技术费用：该费用为拼多多公司收取，每笔订单确认收货后，需要支付佣金的14%的拼多多技术服务费给拼多多公司；"
    var commMsg = " 1、淘宝收益说明（25日入账上月确认收货的订单）\n" +
            "       淘宝技术费用：该费用为淘宝公司收取，每笔订单确认收货后，需要支付佣金的11%的淘宝技术服务费给淘宝公司；\n" +
            "       淘宝渠道费用：该费用为淘宝公司收取，分享商品的每笔订单确认收货后，需要支付佣金的10%的淘宝渠道费用给淘宝公司，自己绑定的淘宝号下单不收取；\n" +
            "       三方订单：该笔订单使用了其他用户分享的红包下单，淘宝会分50%的佣金出去，所以佣金比例会少一半\n" +
            "       2、京东收益说明（25日入账上月确认收货的订单）\n" +
            "       京东技术费用：该费用为京东公司收取，每笔订单确认收货后，需要支付佣金的14%的京东技术服务费给京东公司；\n" +
            "       3、拼多多收益说明（25日入账上月确认收货的订单）\n" +
            "       拼多多技术费用：该费用为拼多多公司收取，每笔订单确认收货后，需要支付佣金的14%的拼多多技术服务费给拼多多公司"

    private fun initEvent() {
        // Each tap inflates a fresh dialog_order view and builds a new AlertDialog. The confirm
        // button only dismisses that one instance.
        findViewById<TextView>(R.id.tvInfo).setOnClickListener {
            val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_order, null, false)
            val alertDialog = AlertDialog.Builder(this).setView(inflate).create()
            alertDialog.show()
            val message = inflate.findViewById<TextView>(R.id.tvNoticeContent)
            val tvConfirm = inflate.findViewById<TextView>(R.id.tvConfirm)
            val app = CBApp.getContext()
            // The text is chosen each time the dialog opens, so a change to the vip flag takes
            // effect on the next tap.
            if (app.vip) {
                message.text = vipMsg
            } else {
                message.text = commMsg
            }
            // ScrollingMovementMethod lets the long message scroll inside the TextView.
            message.movementMethod = ScrollingMovementMethod.getInstance()
            tvConfirm.setOnClickListener {
                alertDialog.dismiss()
            }
        }
        // Routing uses viewType, which onSuccess set from type1 at response time. A record from a
        // SERVICE (4) load matches no branch, so tapping it does nothing.
        adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<Record> {
            override fun onItemClick(i: Int, t: Record?) {
                // The record is dereferenced with !!, so the adapter must pass a non-null record
                // or this throws.
                when (t!!.viewType) {
                    COUPON -> {
                        // Coupon records open the ARouter path "/card/detail" and pass the
                        // record's numeric id.
                        ARouter.getInstance().build("/card/detail")
                                .withLong("id", t.id)
                                .navigation(ActivityUtils.getTopActivity())
                    }
                    TB -> {
                        // For TB records, goodsId is converted with toLong, so it must be numeric.
                        // The image URL is also passed so the detail screen receives it.
                        ARouter.getInstance().build("/mall/good/detail")
                                .withLong("itemId", t.goodsId.toLong())
                                .withString("imgUrl", t.goodsUrl)
                                .navigation(ActivityUtils.getTopActivity())
                    }
                    JD -> {
                        // JD and PDD share GoodsInfoActivity. Only ACTION_JD_OR_PDD tells them
                        // apart: 1 for JD and 2 for PDD.
                        val intent = Intent(this@OrderCenterActivity, GoodsInfoActivity::class.java)
                        intent.putExtra("ACTION_GOODS_ID", t.goodsId.toLong())
                        intent.putExtra("ACTION_JD_OR_PDD", 1)
                        startActivity(intent)
                    }
                    PDD -> {
                        val intent = Intent(this@OrderCenterActivity, GoodsInfoActivity::class.java)
                        intent.putExtra("ACTION_GOODS_ID", t.goodsId.toLong())
                        intent.putExtra("ACTION_JD_OR_PDD", 2)
                        startActivity(intent)
                    }
                }
            }

        })
        etInout.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Only the delete icon's visibility changes here. Typing does not reload the list, and
            // the search text is read only when updateData or moreData runs.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        ivDelete.visibility = View.VISIBLE
                    } else {
                        ivDelete.visibility = View.GONE
                    }
                }
            }

        })
        ivDelete.setOnClickListener {
            // Clearing the text hides the icon through the watcher above, but it does not
            // re-query; the list keeps the old search results until the next reload.
            etInout.setText("")
        }
        // tvBottom triggers the search: it reloads from page 1 with the current filters and text.
        tvBottom.setOnClickListener {
            updateData()
        }
        llPerson.setOnClickListener {
            // The person and team tabs just flip isGroup and swap the highlight, then reload.
            isGroup = false
            tvPerson.setTextColor(resources.getColor(R.color.color_333333))
            vPerson.visibility = View.VISIBLE
            tvTeam.setTextColor(resources.getColor(R.color.color_999999))
            vTeam.visibility = View.GONE
            updateData()
        }
        llTeam.setOnClickListener {
            isGroup = true
            tvPerson.setTextColor(resources.getColor(R.color.color_999999))
            vPerson.visibility = View.GONE
            tvTeam.setTextColor(resources.getColor(R.color.color_333333))
            vTeam.visibility = View.VISIBLE
            updateData()
        }
        // Every filter tab follows the same pattern: a click method updates one type field and the
        // tab styling, and updateData then reloads from page 1.
        rlCSAll.setOnClickListener {
            clickCSAll()
            updateData()
        }
        rlOpen.setOnClickListener {
            clickOpen()
            updateData()
        }
        rlFail.setOnClickListener {
            clickFail()
            updateData()
        }
        rlCoupon.setOnClickListener {
            clickCoupon()
            updateData()
        }
        rlTB.setOnClickListener {
            clickTB()
            updateData()
        }
        rlJD.setOnClickListener {
            clickJD()
            updateData()
        }
        rlPDD.setOnClickListener {
            clickPDD()
            updateData()
        }
        rlServer.setOnClickListener {
            clickServer()
            updateData()
        }
        rlAll.setOnClickListener {
            clickAll()
            updateData()
        }
        rlWait.setOnClickListener {
            clickWait()
            updateData()
        }
        rlPaid.setOnClickListener {
            clickPaid()
            updateData()
        }
        rlSettle.setOnClickListener {
            clickSettle()
            updateData()
        }
        rlLost.setOnClickListener {
            clickLost()
            updateData()
        }
        // Reaching the last visible position loads the next page with the same filters. Nothing
        // here limits how often this fires.
        adapter.scrollMoreEntity(rvContent, object : OnLastVisiblePositionListenerAdapter() {
            override fun onRecyclerView(lastVisiblePosition: Int) {
                super.onRecyclerView(lastVisiblePosition)
                moreData()
            }
        })

    }

    private fun initData() {
        // The presenter gets this activity's class name as an extra argument, and this happens
        // before updateData, which uses presenter.
        presenter = StatisticsPresenterImpl(this, this::class.java.name)
        updateData()
    }

    private fun updateData() {
        // showDialog comes from BaseActivity and runs before every full reload.
        showDialog()
        // The banner text depends only on type1: COUPON gets one message and every other source
        // gets the other.
        if (isCoupon()) {
            mtvHotMessage.text = "订单核销成功，收益及时结算\n" +
                    "                                订单核销成功，收益及时结算 "
        } else {
            mtvHotMessage.text = "每月25日可提现上月【确认收货】的收益\n" +
                    "                                每月25日可提现上月【确认收货】的收益 "
        }
        // When the source is SERVICE, the llType2 row replaces llType1. type2 is still sent in the
        // request even while its row is hidden.
        if (isService()) {
            llType1.visibility = View.GONE
            llType2.visibility = View.VISIBLE
        } else {
            llType1.visibility = View.VISIBLE
            llType2.visibility = View.GONE
        }
        // Resetting page here lets a later moreData start again from page 2. For example, after
        // scrolling to page 3, a tab change loads page 1 and the next scroll asks for page 2.
        page = 1
        // The argument order is team type, status, source, store status, search text, page and
        // size. moreData passes the same values, so a filter change between the two calls also
        // changes what "more" returns.
        presenter.getOrders(BasePresenter.MODE_UPDATE, getTeamType(), getStatus(), getSource(), getCSStatus(), etInout.text.toString(), page, size)
    }

    private fun getCSStatus(): String {
        // The when passes only the three strings set by the tab methods. Anything else, including
        // the starting "", becomes "".
        return when (type3) {
            "fail" -> "fail"
            "success" -> "success"
            "all" -> "all"
            else -> ""
        }

    }

    private fun isService(): Boolean {
        // The literal 4 equals SERVICE.
        return type1 == 4
    }

    private fun moreData() {
        // page is incremented before the request and is not rolled back if the request fails, so a
        // failed load skips that page until updateData resets it.
        page += 1
        presenter.getOrders(BasePresenter.MODE_MORE, getTeamType(), getStatus(), getSource(), getCSStatus(), etInout.text.toString(), page, size)
    }

    override fun onEmptyStatusResponse() {
        super.onEmptyStatusResponse()
        // An empty response clears the adapter in addition to what the base class does.
        adapter.clear()
    }

    private fun initView() {
        // initBody must run before the next line, which reads ivContent.content and assumes its
        // first child is a RecyclerView; any other layout would make the cast throw.
        this.initBody(ivContent)
        rvContent = (ivContent.content as ViewGroup).getChildAt(0) as RecyclerView
        adapter = OrderCenterAdapter()
        // The footer is added once here. The adapter keeps it across updateData and moreData
        // calls.
        adapter.addFootView(CommFootView(this))
        rvContent.adapter = adapter
        rvContent.layoutManager = LinearLayoutManager(rvContent.context)
        mtvHotMessage.setMarqueeEnable(true)
    }

    fun getCopyList(): CopyOnWriteArrayList<Record> {
        return copyList
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        // The unchecked cast assumes every successful getOrders response carries a List<Record>.
        // Another type would throw here.
        val recordList = entity as List<Record>
        // Clearing and refilling means copyList never accumulates pages. The adapter receives only
        // the batch from this response.
        copyList.clear()
        copyList.addAll(recordList)
        // MODE_UPDATE comes from updateData and any other mode from moreData. Both branches stamp
        // isGroup and viewType the same way and differ only in which adapter method receives the
        // batch.
        if (mode.equals(BasePresenter.MODE_UPDATE)) {
            copyList.forEach {
                // Records carry the filter state of the moment the response arrives, not of the
                // moment the request was sent. A tab change while a request is pending stamps the
                // old batch with the new type1.
                it.isGroup = isGroup
                it.viewType = type1
            }
            adapter.updateData(copyList)
        } else {
            copyList.forEach {
                it.isGroup = isGroup
                it.viewType = type1
            }
            adapter.moreData(copyList)
        }
        // The base view is switched to its content state only after the adapter has the data.
        ivContent.setBodyTransform(InconstantView.Type.CONTENT)
    }

    /**
     * 关闭键盘事件
     */
    private fun close(v: View) {
        try {
            // The keyboard is hidden using the window token of the view passed in. Any exception
            // is printed and then ignored.
            val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getTeamType(): Int {
        // Team maps to 1 and person to 0; these are the only values sent.
        return if (isGroup) {
            1
        } else
            0
    }

    private fun getStatus(): String {
        // The known strings map to their matching constants. An unknown value falls back to ALL,
        // the empty string, so the request never carries a status outside this set.
        return when (type2) {
            "" -> ALL
            "end" -> END
            "lose" -> LOSE
            "paid" -> PAID
            "settle" -> SETTLE
            "wait" -> WAIT
            else -> ALL
        }
    }

    fun isCoupon(): Boolean {
        return type1 == COUPON
    }


    private fun getSource(): String {
        // SERVICE sends "vip" rather than a name of its own. Any code outside 0 to 4 falls back to
        // "coupon", the same as COUPON.
        when (type1) {
            COUPON -> return "coupon"
            TB -> return "tb"
            JD -> return "jd"
            PDD -> return "pdd"
            SERVICE -> return "vip"
            else -> {
                return "coupon"
            }
        }
    }

    /**
     * In each tab method, the selected tab gets alpha 0.2, background shape_amount1111 and text
     * color FA5C55, and every other tab in the same row gets alpha 1, shape_amount1112 and
     * color_999999. A change to one method's styling needs the same change in its sibling methods.
     */
    private fun clickServer() {
        // Sets SERVICE (4), which also switches updateData to the llType2 row.
        type1 = 4
        vCoupon.alpha = 1.0f
        vCoupon.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvCoupon.setTextColor(resources.getColor(R.color.color_999999))
        vTB.alpha = 1.0f
        vTB.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvTB.setTextColor(resources.getColor(R.color.color_999999))
        vJD.alpha = 1.0f
        vJD.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvJD.setTextColor(resources.getColor(R.color.color_999999))
        vPDD.alpha = 1.0f
        vPDD.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvPDD.setTextColor(resources.getColor(R.color.color_999999))
        vServer.alpha = 0.2f
        vServer.background = resources.getDrawable(R.drawable.shape_amount1111)
        tvServer.setTextColor(resources.getColor(R.color.FA5C55))
    }

    private fun clickPDD() {
        // Sets PDD (3). This method only changes state and styling; the caller runs updateData.
        type1 = 3
        vCoupon.alpha = 1.0f
        vCoupon.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvCoupon.setTextColor(resources.getColor(R.color.color_999999))
        vTB.alpha = 1.0f
        vTB.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvTB.setTextColor(resources.getColor(R.color.color_999999))
        vJD.alpha = 1.0f
        vJD.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvJD.setTextColor(resources.getColor(R.color.color_999999))
        vPDD.alpha = 0.2f
        vPDD.background = resources.getDrawable(R.drawable.shape_amount1111)
        tvPDD.setTextColor(resources.getColor(R.color.FA5C55))
        vServer.alpha = 1.0f
        vServer.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvServer.setTextColor(resources.getColor(R.color.color_999999))
    }

    private fun clickJD() {
        // Sets JD (2).
        type1 = 2
        vCoupon.alpha = 1.0f
        vCoupon.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvCoupon.setTextColor(resources.getColor(R.color.color_999999))
        vTB.alpha = 1.0f
        vTB.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvTB.setTextColor(resources.getColor(R.color.color_999999))
        vJD.alpha = 0.2f
        vJD.background = resources.getDrawable(R.drawable.shape_amount1111)
        tvJD.setTextColor(resources.getColor(R.color.FA5C55))
        vPDD.alpha = 1.0f
        vPDD.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvPDD.setTextColor(resources.getColor(R.color.color_999999))
        vServer.alpha = 1.0f
        vServer.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvServer.setTextColor(resources.getColor(R.color.color_999999))
    }

    private fun clickTB() {
        // Sets TB (1).
        type1 = 1
        vCoupon.alpha = 1.0f
        vCoupon.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvCoupon.setTextColor(resources.getColor(R.color.color_999999))
        vTB.alpha = 0.2f
        vTB.background = resources.getDrawable(R.drawable.shape_amount1111)
        tvTB.setTextColor(resources.getColor(R.color.FA5C55))
        vJD.alpha = 1.0f
        vJD.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvJD.setTextColor(resources.getColor(R.color.color_999999))
        vPDD.alpha = 1.0f
        vPDD.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvPDD.setTextColor(resources.getColor(R.color.color_999999))
        vServer.alpha = 1.0f
        vServer.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvServer.setTextColor(resources.getColor(R.color.color_999999))
    }

    private fun clickCoupon() {
        // Sets COUPON (0), which also selects the coupon banner text in updateData.
        type1 = 0
        vCoupon.alpha = 0.2f
        vCoupon.background = resources.getDrawable(R.drawable.shape_amount1111)
        tvCoupon.setTextColor(resources.getColor(R.color.FA5C55))
        vTB.alpha = 1.0f
        vTB.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvTB.setTextColor(resources.getColor(R.color.color_999999))
        vJD.alpha = 1.0f
        vJD.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvJD.setTextColor(resources.getColor(R.color.color_999999))
        vPDD.alpha = 1.0f
        vPDD.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvPDD.setTextColor(resources.getColor(R.color.color_999999))
        vServer.alpha = 1.0f
        vServer.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvServer.setTextColor(resources.getColor(R.color.color_999999))
    }

    private fun clickAll() {
        // Empty type2 is the ALL status; getStatus maps both "" and unknown values to it.
        type2 = ""
        vAll.alpha = 0.2f
        vAll.background = resources.getDrawable(R.drawable.shape_amount1111)
        tvAll.setTextColor(resources.getColor(R.color.FA5C55))
        vWait.alpha = 1.0f
        vWait.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvWait.setTextColor(resources.getColor(R.color.color_999999))
        vPaid.alpha = 1.0f
        vPaid.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvPaid.setTextColor(resources.getColor(R.color.color_999999))
        vSettle.alpha = 1.0f
        vSettle.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvSettle.setTextColor(resources.getColor(R.color.color_999999))
        vLost.alpha = 1.0f
        vLost.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvLost.setTextColor(resources.getColor(R.color.color_999999))
    }

    private fun clickWait() {
        // The string written here must match a case in getStatus. A mismatch would silently send
        // ALL.
        type2 = "wait"
        vAll.alpha = 1.0f
        vAll.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvAll.setTextColor(resources.getColor(R.color.color_999999))
        vWait.alpha = 0.2f
        vWait.background = resources.getDrawable(R.drawable.shape_amount1111)
        tvWait.setTextColor(resources.getColor(R.color.FA5C55))
        vPaid.alpha = 1.0f
        vPaid.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvPaid.setTextColor(resources.getColor(R.color.color_999999))
        vSettle.alpha = 1.0f
        vSettle.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvSettle.setTextColor(resources.getColor(R.color.color_999999))
        vLost.alpha = 1.0f
        vLost.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvLost.setTextColor(resources.getColor(R.color.color_999999))
    }

    private fun clickPaid() {
        // Sets the PAID status.
        type2 = "paid"
        vAll.alpha = 1.0f
        vAll.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvAll.setTextColor(resources.getColor(R.color.color_999999))
        vWait.alpha = 1.0f
        vWait.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvWait.setTextColor(resources.getColor(R.color.color_999999))
        vPaid.alpha = 0.2f
        vPaid.background = resources.getDrawable(R.drawable.shape_amount1111)
        tvPaid.setTextColor(resources.getColor(R.color.FA5C55))
        vSettle.alpha = 1.0f
        vSettle.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvSettle.setTextColor(resources.getColor(R.color.color_999999))
        vLost.alpha = 1.0f
        vLost.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvLost.setTextColor(resources.getColor(R.color.color_999999))
    }

    private fun clickSettle() {
        // Sets the SETTLE status.
        type2 = "settle"
        vAll.alpha = 1.0f
        vAll.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvAll.setTextColor(resources.getColor(R.color.color_999999))
        vWait.alpha = 1.0f
        vWait.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvWait.setTextColor(resources.getColor(R.color.color_999999))
        vPaid.alpha = 1.0f
        vPaid.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvPaid.setTextColor(resources.getColor(R.color.color_999999))
        vSettle.alpha = 0.2f
        vSettle.background = resources.getDrawable(R.drawable.shape_amount1111)
        tvSettle.setTextColor(resources.getColor(R.color.FA5C55))
        vLost.alpha = 1.0f
        vLost.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvLost.setTextColor(resources.getColor(R.color.color_999999))
    }

    private fun clickLost() {
        // The value stored is "lose", matching LOSE in getStatus, even though the tab is named
        // Lost.
        type2 = "lose"
        vAll.alpha = 1.0f
        vAll.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvAll.setTextColor(resources.getColor(R.color.color_999999))
        vWait.alpha = 1.0f
        vWait.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvWait.setTextColor(resources.getColor(R.color.color_999999))
        vPaid.alpha = 1.0f
        vPaid.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvPaid.setTextColor(resources.getColor(R.color.color_999999))
        vSettle.alpha = 1.0f
        vSettle.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvSettle.setTextColor(resources.getColor(R.color.color_999999))
        vLost.alpha = 0.2f
        vLost.background = resources.getDrawable(R.drawable.shape_amount1111)
        tvLost.setTextColor(resources.getColor(R.color.FA5C55))
    }

    private fun clickCSAll() {
        // This row belongs to the llType2 layout. Its value goes through getCSStatus, which
        // accepts only the three strings set by this method and the two below.
        type3 = "all"
        vCSAll.alpha = 0.2f
        vCSAll.background = resources.getDrawable(R.drawable.shape_amount1111)
        tvCSAll.setTextColor(resources.getColor(R.color.FA5C55))
        vOpen.alpha = 1.0f
        vOpen.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvOpen.setTextColor(resources.getColor(R.color.color_999999))
        vFail.alpha = 1.0f
        vFail.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvFail.setTextColor(resources.getColor(R.color.color_999999))
    }

    private fun clickOpen() {
        // The Open tab stores "success", which getCSStatus sends unchanged.
        type3 = "success"
        vCSAll.alpha = 1.0f
        vCSAll.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvCSAll.setTextColor(resources.getColor(R.color.color_999999))
        vOpen.alpha = 0.2f
        vOpen.background = resources.getDrawable(R.drawable.shape_amount1111)
        tvOpen.setTextColor(resources.getColor(R.color.FA5C55))
        vFail.alpha = 1.0f
        vFail.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvFail.setTextColor(resources.getColor(R.color.color_999999))
    }

    private fun clickFail() {
        // Sets "fail", which getCSStatus also sends unchanged.
        type3 = "fail"
        vCSAll.alpha = 1.0f
        vCSAll.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvCSAll.setTextColor(resources.getColor(R.color.color_999999))
        vOpen.alpha = 1.0f
        vOpen.background = resources.getDrawable(R.drawable.shape_amount1112)
        tvOpen.setTextColor(resources.getColor(R.color.color_999999))
        vFail.alpha = 0.2f
        vFail.background = resources.getDrawable(R.drawable.shape_amount1111)
        tvFail.setTextColor(resources.getColor(R.color.FA5C55))
    }
}
