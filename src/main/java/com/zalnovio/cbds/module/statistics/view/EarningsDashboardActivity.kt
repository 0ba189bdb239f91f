/*
 * Shows an earnings report for one date range, chosen from five tabs, broken down into income
 * categories with an amount and a count for each. init calls initView, then initData, then
 * initEvent. initView shows a total passed in by the caller. initData builds the request and the
 * presenter and makes the first fetch. initEvent wires the tab clicks. Each tab click stores its
 * label in titleType, highlights that tab and calls updateData. updateData turns titleType into
 * startTime and endTime strings, fills shopListRequest and sends it through the presenter. The
 * reply comes back in onSuccess, matched by its request path, and setData copies its fields into
 * the text views.
 */
package com.zalnovio.cbds.module.statistics.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.statistics.bean.EarBean
import com.zalnovio.cbds.module.statistics.bean.ShopListRequest
import com.zalnovio.cbds.module.statistics.presenter.StatisticsPresenterImpl
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@LayoutResId(R.layout.activity_earnings_dashboard)
class EarningsDashboardActivity : BaseActivity() {

    /**
     * Both lateinit fields are assigned in initData, so updateData must not run before initData or
     * the first access throws UninitializedPropertyAccessException.
     */
    lateinit var present: StatisticsPresenterImpl
    lateinit var shopListRequest: ShopListRequest
    /**
     * Holds "yyyy-MM-dd HH:mm:ss" strings for the range, or empty strings for the 全部 tab.
     * updateData rewrites it before each request.
     */
    var startTime = ""
    var endTime = ""
    /**
     * Must equal one of the five literal labels matched in updateData. Any other value falls to
     * the empty else branch, and startTime and endTime then keep whatever the previous call set.
     * The default makes the first fetch unfiltered.
     */
    var titleType = "全部"//标题类型
    var total = ""
    companion object {
        var SHOP =  0
        var VIP =  1
        var E_VIP =  2
        var STATUS_ALL =  ""
        var STATUS_NORMAL =  "0"
        var STATUS_LOST =  "1"
        var TIME_OPEN =  "0"
        var TIME_EXPIRE =  "1"
    }
    /**
     * initData calls updateData, so the first report is requested with the default titleType
     * before any tab handler exists.
     */
    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("收益报表")
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        // The accumulated total comes from the caller under the key "STR_ID" and is shown as
        // given. It is not recomputed from the report, so it stays the same whichever tab is
        // chosen.
        total = intent.getStringExtra("STR_ID")
        findViewById<TextView>(R.id.tvAccEarnings).text = total
    }
    private fun initData() {
        shopListRequest = ShopListRequest()
        present = StatisticsPresenterImpl(this, javaClass.name)
        updateData()
    }
    private fun initEvent() {
        // Each of the five handlers has the same shape: the selected label turns black and the
        // others turn color_666666, the selected indicator becomes VISIBLE and the others
        // INVISIBLE, and then the data is refetched. Adding a tab means editing every handler and
        // the when in updateData.
        findViewById<LinearLayout>(R.id.llTAllRoot).setOnClickListener {
            //全部
            titleType = "全部"
            findViewById<TextView>(R.id.tvAllName).setTextColor(resources.getColor(R.color.black))
            findViewById<TextView>(R.id.tvTDayName).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tvYDayName).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tvTMName).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tvLMName).setTextColor(resources.getColor(R.color.color_666666))

            // INVISIBLE rather than GONE keeps each indicator's layout space, so the tab row does
            // not shift when the selection changes.
            findViewById<View>(R.id.vAllView).visibility = View.VISIBLE
            findViewById<View>(R.id.vTDayView).visibility = View.INVISIBLE
            findViewById<View>(R.id.vYDayView).visibility = View.INVISIBLE
            findViewById<View>(R.id.vTMView).visibility = View.INVISIBLE
            findViewById<View>(R.id.vLMView).visibility = View.INVISIBLE
            updateData()
        }
        findViewById<LinearLayout>(R.id.llTDayRoot).setOnClickListener {
            //今日
            titleType = "今日"
            findViewById<TextView>(R.id.tvAllName).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tvTDayName).setTextColor(resources.getColor(R.color.black))
            findViewById<TextView>(R.id.tvYDayName).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tvTMName).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tvLMName).setTextColor(resources.getColor(R.color.color_666666))

            findViewById<View>(R.id.vAllView).visibility = View.INVISIBLE
            findViewById<View>(R.id.vTDayView).visibility = View.VISIBLE
            findViewById<View>(R.id.vYDayView).visibility = View.INVISIBLE
            findViewById<View>(R.id.vTMView).visibility = View.INVISIBLE
            findViewById<View>(R.id.vLMView).visibility = View.INVISIBLE
            updateData()
        }
        findViewById<LinearLayout>(R.id.llYDayRoot).setOnClickListener {
            //昨日
            titleType = "昨日"
            findViewById<TextView>(R.id.tvAllName).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tvTDayName).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tvYDayName).setTextColor(resources.getColor(R.color.black))
            findViewById<TextView>(R.id.tvTMName).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tvLMName).setTextColor(resources.getColor(R.color.color_666666))

            findViewById<View>(R.id.vAllView).visibility = View.INVISIBLE
            findViewById<View>(R.id.vTDayView).visibility = View.INVISIBLE
            findViewById<View>(R.id.vYDayView).visibility = View.VISIBLE
            findViewById<View>(R.id.vTMView).visibility = View.INVISIBLE
            findViewById<View>(R.id.vLMView).visibility = View.INVISIBLE
            updateData()
        }
        findViewById<LinearLayout>(R.id.llTMRoot).setOnClickListener {
            //本月
            titleType = "本月"
            findViewById<TextView>(R.id.tvAllName).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tvTDayName).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tvYDayName).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tvTMName).setTextColor(resources.getColor(R.color.black))
            findViewById<TextView>(R.id.tvLMName).setTextColor(resources.getColor(R.color.color_666666))

            findViewById<View>(R.id.vAllView).visibility = View.INVISIBLE
            findViewById<View>(R.id.vTDayView).visibility = View.INVISIBLE
            findViewById<View>(R.id.vYDayView).visibility = View.INVISIBLE
            findViewById<View>(R.id.vTMView).visibility = View.VISIBLE
            findViewById<View>(R.id.vLMView).visibility = View.INVISIBLE
            updateData()
        }
        findViewById<LinearLayout>(R.id.llLMRoot).setOnClickListener {
            //上月
            titleType = "上月"
            findViewById<TextView>(R.id.tvAllName).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tvTDayName).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tvYDayName).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tvTMName).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tvLMName).setTextColor(resources.getColor(R.color.black))

            findViewById<View>(R.id.vAllView).visibility = View.INVISIBLE
            findViewById<View>(R.id.vTDayView).visibility = View.INVISIBLE
            findViewById<View>(R.id.vYDayView).visibility = View.INVISIBLE
            findViewById<View>(R.id.vTMView).visibility = View.INVISIBLE
            findViewById<View>(R.id.vLMView).visibility = View.VISIBLE
            updateData()
        }
    }
    /**
     * 更新列表数据
     */
    private fun updateData() {
        // The dialog is shown before the request is sent, once for every tab click, even when the
        // same tab is clicked again.
        showDialog()
        when(titleType){
            "全部" -> {
                startTime = ""
                endTime = ""
            }
            "今日" -> {
                val date = Date(System.currentTimeMillis())
                // SimpleDateFormat uses the device's default time zone and locale, so "today" is
                // the local calendar day, covered from 00:00:00 to 23:59:59.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val x =simpleDateFormat.format(date)
                startTime = "$x 00:00:00"
                endTime = "$x 23:59:59"
            }
            "昨日" ->{
                val date = Date(System.currentTimeMillis())
                val c =  Calendar.getInstance()
                c.time = date
                // Calendar.add carries over month and year boundaries, so on the first day of a
                // month this gives the last day of the previous month.
                c.add(Calendar.DATE, -1)
                //减一天后的时间
                val dt1 = c.time
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val x =simpleDateFormat.format(dt1)
                startTime = "$x 00:00:00"
                endTime = "$x 23:59:59"
            }
            "本月" -> {
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                //获取本月第一天日期
                val cale = Calendar.getInstance()
                // Adding zero months leaves the date unchanged. Setting the day to 1 alone
                // produces the first day of the current month.
                cale.add(Calendar.MONTH, 0)
                cale[Calendar.DAY_OF_MONTH] = 1
                val firstday = sdf.format(cale.time)
                //获取本月最后一天日期
                val ca2 = Calendar.getInstance()
                // Moving one month ahead and then setting the day to 0 lets the lenient default
                // Calendar roll back to the day before the 1st, which is the last day of the
                // current month. In a 31-day month this gives day 31, and in a 30-day month day
                // 30.
                ca2.add(Calendar.MONTH, 1)
                ca2[Calendar.DAY_OF_MONTH] = 0
                val lastDay = sdf.format(ca2.time)
                startTime ="$firstday 00:00:00"
                endTime ="$lastDay 23:59:59"
            }
            "上月" -> {
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                //获取上个月第一天日期
                val calendar = Calendar.getInstance()
                // Calendar.add clamps the day if the previous month is shorter, but the day is
                // reset to 1 on the next line in any case.
                calendar.add(Calendar.MONTH, -1)
                calendar[Calendar.DAY_OF_MONTH] = 1
                val firstDay = sdf.format(calendar.time)
                //获取上个月最后一天日期
                val calendar2 = Calendar.getInstance()
                // The day is set to 1 before the month is lowered so that a day like 31 cannot
                // overflow into the following month when the previous month is shorter. In January
                // the month becomes -1, which the lenient Calendar normalizes to December of the
                // previous year. getActualMaximum then gives that month's real length, for example
                // 28 or 29 for February.
                calendar2[Calendar.DAY_OF_MONTH] = 1
                calendar2[Calendar.MONTH] = calendar2[Calendar.MONTH] - 1
                calendar2[Calendar.DAY_OF_MONTH] = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH)
                val lastDay = sdf.format(calendar2.time)
                startTime = "$firstDay 00:00:00"
                endTime = "$lastDay 23:59:59"
            }
            else -> {}
        }
        // The same request object is reused for every call, so each field is set every time. Only
        // the time range changes between tabs; account, sortTime and status are always sent empty.
        shopListRequest.account =""
        shopListRequest.startTime = startTime
        shopListRequest.endTime = endTime
        shopListRequest.sortTime = ""
        shopListRequest.status= ""
        // The response is handled in onSuccess under the earnings report path tag.
        present.earningsReport(shopListRequest)
    }

    /**
     * The base class handles the callback first. Only the earnings report tag is handled here and
     * all other tags are ignored. The cast throws ClassCastException if the entity for that tag is
     * not an EarBean.
     */
    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when(tag){
            "caibin/mine/broker/earnings/report" -> {
                //收益报表
                setData(entity as EarBean)
            } else -> { }
        }
    }
    /**
     * Values are copied as strings without any formatting. Most categories come as nested objects
     * with an amount and a count, while the two totals and plugsNum are single fields.
     * couponTotalIncome fills tvLoEarnings and thirdTotclIncome fills tvRebEarnings.
     */
    private fun setData(earBean: EarBean) {
        findViewById<TextView>(R.id.tvLoEarnings).text = earBean.couponTotalIncome
        findViewById<TextView>(R.id.tvRebEarnings).text = earBean.thirdTotclIncome
        findViewById<TextView>(R.id.tvCouEarnings).text = earBean.couponIncome.amount
        findViewById<TextView>(R.id.tvCouCount).text = earBean.couponIncome.num
        findViewById<TextView>(R.id.tvRedEarnings).text = earBean.chargeIncome.amount
        findViewById<TextView>(R.id.tvRedCount).text = earBean.chargeIncome.num
        findViewById<TextView>(R.id.tvSerEarnings).text = earBean.vipIncome.amount
        findViewById<TextView>(R.id.tvVipCount).text = earBean.vipIncome.num
        findViewById<TextView>(R.id.tvPlugCount).text = earBean.plugsNum
        findViewById<TextView>(R.id.tvTBEarnings).text = earBean.tbIncome.amount
        findViewById<TextView>(R.id.tvTBCount).text = earBean.tbIncome.num
        findViewById<TextView>(R.id.tvJDEarnings).text = earBean.jdIncome.amount
        findViewById<TextView>(R.id.tvJDCount).text = earBean.jdIncome.num
        findViewById<TextView>(R.id.tvPDDEarnings).text = earBean.pddIncome.amount
        findViewById<TextView>(R.id.tvPDDCount).text = earBean.pddIncome.num
    }
}
