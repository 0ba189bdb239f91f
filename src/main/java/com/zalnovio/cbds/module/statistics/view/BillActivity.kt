/*
 * Shows a paged, pull-to-refresh list of the user's bills for one month, chosen with a year-month
 * picker. Loads go through presenter.getBills with the shown month text plus "-01". Results arrive
 * in onSuccess, where the mode decides whether rows are replaced or appended. Refreshes reset page
 * to 1, and each load-more request raises it by one.
 */
package com.zalnovio.cbds.module.statistics.view

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.base.BasePresenter
import com.zalnovio.cbds.base.InconstantView
import com.zalnovio.cbds.module.statistics.adapter.BillAdapter
import com.zalnovio.cbds.module.statistics.presenter.StatisticsPresenterImpl
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter
import com.zalnovio.cbds.ui.wedgit.CommFootView
import com.zalnovio.libs.widgets.pickerview.builder.TimePickerBuilder
import com.zalnovio.libs.widgets.pickerview.listener.OnTimeSelectListener
import com.zalnovio.libs.widgets.pickerview.view.TimePickerView

import java.util.Calendar
import java.util.Date

@LayoutResId(R.layout.activity_bill)
class BillActivity : BaseActivity() {

    lateinit var presenter: StatisticsPresenterImpl
    lateinit var adapter: BillAdapter
    lateinit var rvContent: RecyclerView
    lateinit var pvTime: TimePickerView

    /**
     * Holds the last requested page number; because moreData pre-increments it, the first
     * load-more asks for page 2.
     */
    var page: Int = 1

    var size: Int = 20

    override fun init(savedInstanceState: Bundle?) {
        // initView must run first, because updateData in initData reads the month text that
        // initDate writes into tvTime. initEvent needs the adapter, rvContent and pvTime that
        // initView sets.
        initView()
        initData()
        initEvent()
    }

    private fun initEvent() {
        // Requests the next page each time the scroll listener's onRecyclerView callback fires.
        adapter.scrollMoreEntity(rvContent, object : OnLastVisiblePositionListenerAdapter() {
            override fun onRecyclerView(lastVisiblePosition: Int) {
                super.onRecyclerView(lastVisiblePosition)
                moreData()
            }
        })
        findViewById<SwipeRefreshLayout>(R.id.srlView).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                updateData()
            }
        })
        findViewById<LinearLayout>(R.id.llTime).setOnClickListener { pvTime.show() }
    }

    private fun initData() {
        presenter = StatisticsPresenterImpl(this, javaClass.name)
        updateData()
    }

    private fun initView() {
        showDialog()
        adapter = BillAdapter()
        adapter.addFootView(CommFootView(this))
        initBody(findViewById(R.id.ivContent))
        setBaseTitle("我的账单")
        setRefreshView(findViewById(R.id.srlView))
        // The list is taken as child 0 of the InconstantView's content ViewGroup, so the layout
        // must keep the RecyclerView at that index or this cast fails.
        rvContent = (findViewById<InconstantView>(R.id.ivContent).content as ViewGroup).getChildAt(0) as RecyclerView
        rvContent.adapter = adapter
        rvContent.layoutManager = LinearLayoutManager(rvContent.context)
        initDate()
    }

    private fun initDate() {
        val selectedDate: Calendar = Calendar.getInstance()
        val date = Date()
        selectedDate.set(date.year, date.month + 1, date.day)

        // Shows the current month as yyyy-MM, passing the clock converted from milliseconds to
        // seconds as a string.
        findViewById<TextView>(R.id.tvTime).text = timeStamp2Date((System.currentTimeMillis() / 1000).toString(), "yyyy-MM")
        val endDate: Calendar = Calendar.getInstance()
        // Calendar months start at 0, so this end bound is 1 February 2050.
        endDate.set(2050, 1, 1)
        // Only the year and month wheels are shown; a pick writes getTime2's text into tvTime and
        // reloads from page 1.
        pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            findViewById<TextView>(R.id.tvTime).text = getTime2(date)
            updateData()
        }).setType(booleanArrayOf(true, true, false, false, false, false))
            .setTitleText("")
            .setSubCalSize(14)
            .setRangDate(selectedDate, endDate)
            .setCancelColor(resources.getColor(R.color.colorAccent))
            .setSubmitColor(resources.getColor(R.color.colorAccent))
            .setLabel("年", "月", "日", "", "", "")
            .isCenterLabel(false)
            .isDialog(false)//是否显示为对话框样式
            .setDate(Calendar.getInstance())
            .build()
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any) {
        super.onSuccess(tag, mode, isCache, entity)
        // Only the bill list tag is handled. The entity is cast to a list, replaces the rows under
        // MODE_UPDATE or is appended otherwise, and then the body switches to its content state.
        when (tag) {
            "caibin/user/bill/list" -> {
                @Suppress("UNCHECKED_CAST")
                val records = entity as List<Nothing>
                if (mode == BasePresenter.MODE_UPDATE) {
                    adapter.updateData(records)
                } else {
                    adapter.moreData(records)
                }
                findViewById<InconstantView>(R.id.ivContent).setBodyTransform(InconstantView.Type.CONTENT)
            }
        }

    }

    /**
     * 更新数据
     */
    private fun updateData() {
        page = 1
        // The request type 1 and category "change" are fixed, and a yyyy-MM month text becomes
        // yyyy-MM-01.
        presenter.getBills(BasePresenter.MODE_UPDATE, 1, findViewById<TextView>(R.id.tvTime).text.toString() + "-01", "change", page, size)
    }

    /**
     * 加载更多
     */
    private fun moreData() {
        // Uses the same arguments as updateData, except that ++page raises the field before the
        // call, so page already holds the number being requested.
        presenter.getBills(
            BasePresenter.MODE_MORE,
            1,
            findViewById<TextView>(R.id.tvTime).text.toString() + "-01",
            "change",
            ++page,
            size
        )
    }

}
