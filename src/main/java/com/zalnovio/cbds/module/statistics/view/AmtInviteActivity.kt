/*
 * Shows a paged list of invited users plus three summary counts, filtered by a user-status
 * drop-down menu and a time-range tab row. init builds the list, creates the presenter that issues
 * the count and list requests, and wires all click handlers; every filter change goes through
 * updateData, which turns titleType into a start/end time pair and requests counts plus page 1.
 * moreData asks for the following page with the same filters, and onSuccess routes each result by
 * its request tag, either to the adapter or to the count TextViews. The fields titleType, status,
 * startTime, endTime, page and size are the state shared by all of these methods.
 */
package com.zalnovio.cbds.module.statistics.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.base.BasePresenter
import com.zalnovio.cbds.module.statistics.adapter.AmtInviteAdapter
import com.zalnovio.cbds.module.statistics.bean.AmtInfo
import com.zalnovio.cbds.module.statistics.bean.AmtInfoList
import com.zalnovio.cbds.module.statistics.bean.ShopListRequest
import com.zalnovio.cbds.module.statistics.presenter.StatisticsPresenterImpl

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The layout is declared by annotation rather than inflated here, and init calls findViewById
 * straight away, so the views must already exist by the time init runs.
 */
@LayoutResId(R.layout.activity_amt_invite)
class AmtInviteActivity : BaseActivity() {

    /**
     * Values sent as the request's userType; status holds one of them, and each status menu row
     * assigns exactly one.
     */
    companion object{
        //全部用户
        const val STATUS_ALL = ""
        //普通用户
        const val STATUS_COMMON = "common"
        //圈主
        const val STATUS_VIP = "vip"
        //体验圈主
        const val STATUS_EXP_VIP = "trialVip"
    }

    /**
     * Assigned in initView; onSuccess writes every list page into it, so it must exist before any
     * request is sent.
     */
    lateinit var adapter: AmtInviteAdapter

    /**
     * Assigned in initData and used by updateData and moreData to send the count and list
     * requests.
     */
    lateinit var present: StatisticsPresenterImpl

    /**
     * Both bounds are rebuilt on every load: as "yyyy-MM-dd HH:mm:ss" strings for a dated tab, or
     * set to empty strings for the "全部" tab.
     */
    var startTime = ""
    var endTime = ""
    /**
     * Must match one of the five labels in the when blocks exactly; any other value matches no
     * branch and leaves startTime and endTime at their previous values.
     */
    var titleType = "全部"
    //用户身份
    var status = STATUS_ALL
    /**
     * The last page loaded, counting from 1: updateData resets it to 1, and onSuccess raises it by
     * one only after a MODE_MORE page arrives.
     */
    var page = 1
    /**
     * Page size sent with every list request, both first loads and later pages.
     */
    var size = 20

    /**
     * initView must run before initData, because initData sends requests whose list results are
     * written into the adapter.
     */
    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("累计邀请")

        initView()
        initData()
        initEvent()
    }

    private fun initView(){
        adapter = AmtInviteAdapter()
        val rv = findViewById<RecyclerView>(R.id.rvContent)
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(this)
    }

    private fun initData(){
        // The presenter gets this activity, and its results come back through onSuccess under the
        // tags handled there.
        present = StatisticsPresenterImpl(this, javaClass.name)

        // Loads counts and page 1 with the defaults: all users and the "全部" time range.
        updateData(0)
    }

    private fun initEvent(){
        // Toggles the status menu. Only VISIBLE counts as open, so a menu that is GONE or
        // INVISIBLE is shown on the next tap.
        findViewById<LinearLayout>(R.id.llStatus).setOnClickListener {
            if(findViewById<LinearLayout>(R.id.llStatusMenuRoot) != null && findViewById<LinearLayout>(R.id.llStatusMenuRoot).visibility == View.VISIBLE){
                if(findViewById<LinearLayout>(R.id.llStatusMenuRoot) != null)
                    findViewById<LinearLayout>(R.id.llStatusMenuRoot).visibility = View.GONE
            }
            else{
                if(findViewById<LinearLayout>(R.id.llStatusMenuRoot) != null)
                    findViewById<LinearLayout>(R.id.llStatusMenuRoot).visibility = View.VISIBLE
            }
        }
        // Tapping this view closes the menu without touching status or reloading.
        findViewById<View>(R.id.vBGV1).setOnClickListener {
            if(findViewById<LinearLayout>(R.id.llStatusMenuRoot) != null)
                findViewById<LinearLayout>(R.id.llStatusMenuRoot).visibility = View.GONE
        }

        // Each status row closes the menu, stores its constant, updates the label and reloads from
        // page 1. The current time-range tab is kept, so the two filters combine.
        if(findViewById<RelativeLayout>(R.id.rlAll) != null)
            findViewById<RelativeLayout>(R.id.rlAll).setOnClickListener {
                if(findViewById<LinearLayout>(R.id.llStatusMenuRoot) != null)
                    findViewById<LinearLayout>(R.id.llStatusMenuRoot).visibility = View.GONE
                status = STATUS_ALL
                findViewById<TextView>(R.id.tvStatus).text = "全部"
                updateData(1)
            }
        if(findViewById<RelativeLayout>(R.id.rlComm) != null)
            findViewById<RelativeLayout>(R.id.rlComm).setOnClickListener {
                if(findViewById<LinearLayout>(R.id.llStatusMenuRoot) != null)
                    findViewById<LinearLayout>(R.id.llStatusMenuRoot).visibility = View.GONE
                status = STATUS_COMMON
                findViewById<TextView>(R.id.tvStatus).text = "普通用户"
                updateData(1)
            }
        if(findViewById<RelativeLayout>(R.id.rlVip) != null)
            findViewById<RelativeLayout>(R.id.rlVip).setOnClickListener {
                if(findViewById<LinearLayout>(R.id.llStatusMenuRoot) != null)
                    findViewById<LinearLayout>(R.id.llStatusMenuRoot).visibility = View.GONE
                status = STATUS_VIP
                findViewById<TextView>(R.id.tvStatus).text = "圈主"
                updateData(1)
            }
        if(findViewById<RelativeLayout>(R.id.rlExpVip) != null)
            findViewById<RelativeLayout>(R.id.rlExpVip).setOnClickListener {
                if(findViewById<LinearLayout>(R.id.llStatusMenuRoot) != null)
                    findViewById<LinearLayout>(R.id.llStatusMenuRoot).visibility = View.GONE
                status = STATUS_EXP_VIP
                findViewById<TextView>(R.id.tvStatus).text = "体验圈主"
                updateData(1)
            }

        // Each tab sets titleType, shows its label in black and the other four in 666666, and
        // makes only its own underline visible. INVISIBLE keeps the other underlines' space, so
        // the row does not shift. The status filter is kept.
        findViewById<LinearLayout>(R.id.llTAllRoot).setOnClickListener{
            titleType = "全部"
            findViewById<TextView>(R.id.tvAllName).setTextColor(resources.getColor(R.color.black))
            findViewById<TextView>(R.id.tvTDayName).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tvYDayName).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tvTMName).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tvLMName).setTextColor(resources.getColor(R.color.color_666666))

            findViewById<View>(R.id.vAllView).visibility = View.VISIBLE
            findViewById<View>(R.id.vTDayView).visibility = View.INVISIBLE
            findViewById<View>(R.id.vYDayView).visibility = View.INVISIBLE
            findViewById<View>(R.id.vTMView).visibility = View.INVISIBLE
            findViewById<View>(R.id.vLMView).visibility = View.INVISIBLE

            updateData(1)
        }

        findViewById<LinearLayout>(R.id.llTDayRoot).setOnClickListener{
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

            updateData(1)
        }

        findViewById<LinearLayout>(R.id.llYDayRoot).setOnClickListener{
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

            updateData(1)
        }

        findViewById<LinearLayout>(R.id.llTMRoot).setOnClickListener{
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

            updateData(1)
        }

        findViewById<LinearLayout>(R.id.llLMRoot).setOnClickListener{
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

            updateData(1)
        }
    }

    /**
     * Computes the time range from titleType, then sends the count request and the page-1 list
     * request. Times come from the default time zone through Calendar and SimpleDateFormat, so the
     * range follows the device clock.
     */
    private fun updateData(handleType: Int){
        showDialog()

        when(titleType){
            "全部" -> {
                startTime = ""
                endTime = ""
            }
            "今日" -> {
                // Formats today's date once, so start and end cover the same whole day from
                // 00:00:00 to 23:59:59.
                val millis = System.currentTimeMillis()
                val nowTime = Date(millis)
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val date = sdf.format(nowTime)
                startTime = "$date 00:00:00"
                endTime = "$date 23:59:59"
            }
            "昨日" -> {
                val millis = System.currentTimeMillis()
                val date = Date(millis)
                val calendar: Calendar = Calendar.getInstance()
                calendar.time = date
                // Calendar.add crosses month and year boundaries: on the 1st of a month, this
                // gives the last day of the previous month.
                calendar.add(Calendar.DATE, -1)
                date.time = calendar.timeInMillis
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val dateStr = sdf.format(date)

                startTime = "$dateStr 00:00:00"
                endTime = "$dateStr 23:59:59"
            }
            "本月" -> {
                val time = SimpleDateFormat("yyyy-MM-dd");
                val calendar: Calendar = Calendar.getInstance();

                // Adding zero months changes nothing; the next call sets the day to 1, which gives
                // the first of the current month.
                calendar.add(Calendar.MONTH, 0);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                val firstDay = time.format(calendar.time);

                val calendar2: Calendar = Calendar.getInstance();
                calendar2.add(Calendar.MONTH, 1);
                // A lenient Calendar treats day 0 as the day before the 1st, so after moving into
                // next month this lands on the last day of the current month. For example, in a
                // 30-day month it gives the 30th.
                calendar2.set(Calendar.DAY_OF_MONTH, 0);
                val lastDay = time.format(calendar2.time);

                startTime = "$firstDay 00:00:00"
                endTime = "$lastDay 23:59:59"
            }
            "上月" -> {
                val time = SimpleDateFormat("yyyy-MM-dd");
                val calendar: Calendar = Calendar.getInstance();

                // Moves back one month and pins the day to the 1st. If today is the 31st, add
                // first clamps to the shorter month's last day, but setting the day to 1 makes
                // that harmless.
                calendar.add(Calendar.MONTH, -1);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                val firstDay = time.format(calendar.time);

                val calendar2: Calendar = Calendar.getInstance();
                calendar2.add(Calendar.MONTH, -1);
                // Uses the real length of the previous month: 28 or 29 when the previous month is
                // February, 31 for a 31-day month.
                calendar2.set(Calendar.DAY_OF_MONTH, calendar2.getActualMaximum(Calendar.DAY_OF_MONTH));
                val lastDay = time.format(calendar2.time);

                startTime = "$firstDay 00:00:00"
                endTime = "$lastDay 23:59:59"
            }
        }

        // The count and list requests share one request object, so both use the same filters;
        // account and sortTime are sent blank.
        val request = ShopListRequest().apply {
            account = ""
            startTime = this@AmtInviteActivity.startTime
            endTime = this@AmtInviteActivity.endTime
            sortTime = ""
            userType = this@AmtInviteActivity.status
        }
        present.inviteCount(request)

        // Reset before the list request, so a later moreData asks for page 2 of the new filter.
        // Otherwise the counter would carry over from the previous filter.
        page = 1
        // MODE_UPDATE marks this as a first page, as opposed to the MODE_MORE pages from moreData.
        present.inviteList(BasePresenter.MODE_UPDATE, request, page, size)
    }

    /**
     * Rebuilds the time range from the current titleType instead of reusing the stored bounds. As
     * a result, a "今日" or "昨日" range shifts to the new day if the date changes between pages.
     * Counts are not requested again, and page is not changed here.
     */
    fun moreData(){
        showDialog()

        when(titleType){
            "全部" -> {
                startTime = ""
                endTime = ""
            }
            "今日" -> {
                val millis = System.currentTimeMillis()
                val nowTime = Date(millis)
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val date = sdf.format(nowTime)
                startTime = "$date 00:00:00"
                endTime = "$date 23:59:59"
            }
            "昨日" -> {
                val millis = System.currentTimeMillis()
                val date = Date(millis)
                val calendar: Calendar = Calendar.getInstance()
                calendar.time = date
                calendar.add(Calendar.DATE, -1)
                date.time = calendar.timeInMillis
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val dateStr = sdf.format(date)

                startTime = "$dateStr 00:00:00"
                endTime = "$dateStr 23:59:59"
            }
            "本月" -> {
                val time = SimpleDateFormat("yyyy-MM-dd");
                val calendar: Calendar = Calendar.getInstance();

                calendar.add(Calendar.MONTH, 0);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                val firstDay = time.format(calendar.time);

                val calendar2: Calendar = Calendar.getInstance();
                calendar2.add(Calendar.MONTH, 1);
                calendar2.set(Calendar.DAY_OF_MONTH, 0);
                val lastDay = time.format(calendar2.time);

                startTime = "$firstDay 00:00:00"
                endTime = "$lastDay 23:59:59"
            }
            "上月" -> {
                val time = SimpleDateFormat("yyyy-MM-dd");
                val calendar: Calendar = Calendar.getInstance();

                calendar.add(Calendar.MONTH, -1);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                val firstDay = time.format(calendar.time);

                val calendar2: Calendar = Calendar.getInstance();
                calendar2.add(Calendar.MONTH, -1);
                calendar2.set(Calendar.DAY_OF_MONTH, calendar2.getActualMaximum(Calendar.DAY_OF_MONTH));
                val lastDay = time.format(calendar2.time);

                startTime = "$firstDay 00:00:00"
                endTime = "$lastDay 23:59:59"
            }
        }

        // Built the same way as in updateData, so appended pages use the filters that produced the
        // first page.
        val request = ShopListRequest().apply {
            account = ""
            startTime = this@AmtInviteActivity.startTime
            endTime = this@AmtInviteActivity.endTime
            sortTime = ""
            userType = this@AmtInviteActivity.status
        }

        // Pages are 1-based. The counter is advanced once the requested page arrives.
        // MODE_MORE lets onSuccess pass the page to the adapter as an addition.
        present.inviteList(BasePresenter.MODE_MORE, request, page + 1, size)
    }

    /**
     * The base class handles the result first; this override then routes by tag. Each tag string
     * must equal the one the presenter reports for that request, or the result is silently
     * ignored.
     */
    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)

        when(tag){
            "caibin/mine/broker/invite/list" -> {
                // Unchecked cast: an entity of another type under this tag throws
                // ClassCastException here.
                val data = entity as List<AmtInfoList>
                // Traced example: after updateData, page is 1; moreData asks for 2, and its
                // success sets page to 2; the next call asks for 3. A failed request never reaches
                // this line, so a retry asks for the same page again.
                if (mode == BasePresenter.MODE_MORE) page += 1
                adapter.setData(mode, data)
            }
            "caibin/mine/broker/invite/count" -> {
                // The three count fields go straight into TextView.text, which the activity
                // refreshes on every updateData, including after a status change.
                val data = entity as AmtInfo
                findViewById<TextView>(R.id.tvCommonUserNum).text = data.commonUserNum
                findViewById<TextView>(R.id.tvVipUserNum).text = data.vipNum
                findViewById<TextView>(R.id.tvTrialVipUserNum).text = data.trialVipNum
            }
        }
    }
}
