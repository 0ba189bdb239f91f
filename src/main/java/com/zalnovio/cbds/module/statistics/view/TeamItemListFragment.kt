/*
 * Shows one paged, filterable list of team entries, picked by the "INT_ID" argument as the SHOP,
 * VIP or E_VIP kind, and fetched through StatisticsPresenterImpl. baseNetInit runs initView,
 * initData and initEvent in that order. The first builds the adapter and RecyclerView, the second
 * creates the presenter and request and loads page 1, and the third wires the search, filter menus
 * and scroll-to-end paging. Every load goes through baseRequest, which reads the shared fields
 * page, keyword, status, timeType and titleType into one reused ShopListRequest. Replies come back
 * through onSuccess, keyed by request tag, and setData hands them to the adapter.
 */
package com.zalnovio.cbds.module.statistics.view

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseNetFragment
import com.zalnovio.cbds.base.BasePresenter
import com.zalnovio.cbds.base.InconstantView
import com.zalnovio.cbds.module.statistics.adapter.TeamItemListAdapter
import com.zalnovio.cbds.module.statistics.bean.ShopListRequest
import com.zalnovio.cbds.module.statistics.bean.ShopListResp
import com.zalnovio.cbds.module.statistics.presenter.StatisticsPresenterImpl
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@LayoutResId(R.layout.fragment_team_item_list)
class TeamItemListFragment : BaseNetFragment() {

    /**
     * The type codes are compared in baseRequest to choose the presenter call, and are copied into
     * adapter.type. The status and time codes are sent unchanged as the request's status and
     * sortTime fields.
     */
    companion object {
        var SHOP = 0
        var VIP = 1
        var E_VIP = 2

        var STATUS_ALL = ""
        var STATUS_NORMAL = "0"
        var STATUS_LOST = "1"

        var TIME_OPEN = "0"
        var TIME_EXPIRE = "1"
    }

    var presenterImpl:StatisticsPresenterImpl?=null

    var shopListRequest:ShopListRequest?=null

    /**
     * Page numbers start at 1. resetData and searchData set this back to 1, and moreData adds 1
     * for each end-of-list callback.
     */
    var page = 1
    /**
     * Page size sent with every request. Nothing in this class changes it.
     */
    var count = 20
    /**
     * baseRequest recomputes this and endTime on every call from titleType, so values set from
     * outside do not last past the next request.
     */
    var startTime:String = ""
    var endTime:String = ""
    /**
     * Sent as the request's account field. Only searchData sets it from the input box, and
     * resetData clears it.
     */
    var keyword:String = ""

    /**
     * Comes from the "STR_ID" argument and picks the date window in baseRequest. A value matching
     * none of its five labels leaves startTime and endTime as they were, which is empty at first.
     */
    var titleType:String = "全部"
    var type = SHOP
    var status = STATUS_ALL
    var timeType = TIME_EXPIRE

    var adapter:TeamItemListAdapter?=null

    var rvContent:RecyclerView?=null

    /**
     * The order matters. initData's first load sets adapter.type, and initEvent attaches paging to
     * rvContent, so both need initView to have created the adapter and RecyclerView first.
     */
    override fun baseNetInit() {
        initView()
        initData()
        initEvent()
    }

    private fun initView(){
        arguments?.let {
            titleType = it.getString("STR_ID","全部")
            type = it.getInt("INT_ID", SHOP)
            // The filter rows are toggled only when the layout has both containers. SHOP shows
            // llSubRoot, and any other type shows llSubRoot2.
            if (view!!.findViewById<LinearLayout?>(R.id.llSubRoot)!=null&&view!!.findViewById<LinearLayout?>(R.id.llSubRoot2)!=null){
                if (type!= SHOP){
                    view!!.findViewById<LinearLayout>(R.id.llSubRoot).visibility = View.GONE
                    view!!.findViewById<LinearLayout>(R.id.llSubRoot2).visibility = View.VISIBLE
                }else{
                    view!!.findViewById<LinearLayout>(R.id.llSubRoot).visibility = View.VISIBLE
                    view!!.findViewById<LinearLayout>(R.id.llSubRoot2).visibility = View.GONE
                }
            }
        }
        view!!.findViewById<InconstantView?>(R.id.ivContent)?.apply {
            setBody(this)
            // The layout must put a RecyclerView as the first child of the InconstantView's
            // content, or this cast throws.
            rvContent = (this.content as ViewGroup).getChildAt(0) as RecyclerView
            adapter = TeamItemListAdapter()
            rvContent?.apply {
                this.adapter = this@TeamItemListFragment.adapter
                this.layoutManager = LinearLayoutManager(this.context)
            }
        }
    }

    /**
     * If no activity is attached, presenterImpl and shopListRequest stay null. The safe calls in
     * baseRequest then send nothing.
     */
    private fun initData(){
        activity?.let {
            // The presenter receives this fragment and the activity's class name.
            presenterImpl = StatisticsPresenterImpl(this,it.javaClass.name)
            shopListRequest = ShopListRequest()
            resetData()
        }
    }

    private fun initEvent(){
        // Pressing tvBottom searches with the current text of etInout.
        view!!.findViewById<TextView?>(R.id.tvBottom)?.apply {
            setOnClickListener {
                (view!!.findViewById<EditText?>(R.id.etInout))?.apply {
                    searchData(this)
                }
            }
        }
        view!!.findViewById<InconstantView?>(R.id.ivContent)?.apply {
            // When the adapter reports the last visible position, the next page is loaded through
            // moreData.
            adapter?.scrollMoreEntity(rvContent,object :OnLastVisiblePositionListenerAdapter(){
                override fun onRecyclerView(position: Int) {
                    super.onRecyclerView(position)
                    moreData()
                }
            })
        }
        // Opening the status menu closes the time menu, so only one menu shows at a time. The
        // vBGV1 backdrop's listener is set again on each open and closes the menu.
        view!!.findViewById<LinearLayout?>(R.id.llStatus)?.apply {
            setOnClickListener {
                view!!.findViewById<LinearLayout?>(R.id.llStatusMenuRoot)?.apply {
                    this.visibility = View.VISIBLE
                }
                view!!.findViewById<LinearLayout?>(R.id.llTimeMenuRoot)?.apply {
                    this.visibility = View.GONE
                }
                view!!.findViewById<View>(R.id.vBGV1).apply {
                    setOnClickListener {
                        view!!.findViewById<LinearLayout?>(R.id.llStatusMenuRoot)?.apply {
                            this.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // This mirrors the status menu. It opens the time menu, hides the status menu, and lets
        // the vBGV2 backdrop close it.
        view!!.findViewById<LinearLayout?>(R.id.llTime)?.apply {
            setOnClickListener {
                view!!.findViewById<LinearLayout?>(R.id.llStatusMenuRoot)?.apply {
                    this.visibility = View.GONE
                }
                view!!.findViewById<LinearLayout?>(R.id.llTimeMenuRoot)?.apply {
                    this.visibility = View.VISIBLE
                }
                view!!.findViewById<View?>(R.id.vBGV2)?.apply {
                    setOnClickListener {
                        view!!.findViewById<LinearLayout>(R.id.llTimeMenuRoot).apply {
                            this.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // Each status option closes its menu, stores its code, updates the tvStatus label and
        // reloads from page 1. resetData also empties keyword, while the EditText keeps its text.
        view!!.findViewById<RelativeLayout?>(R.id.rlAll)?.apply {
            setOnClickListener {
                view!!.findViewById<LinearLayout?>(R.id.llStatusMenuRoot)?.apply {
                    this.visibility = View.GONE
                }
                this@TeamItemListFragment.status = STATUS_ALL
                view!!.findViewById<TextView>(R.id.tvStatus).apply {
                    this.text = "全部"
                }
                resetData()
            }
        }
        view!!.findViewById<RelativeLayout?>(R.id.rlGain)?.apply {
            setOnClickListener {
                view!!.findViewById<LinearLayout?>(R.id.llStatusMenuRoot)?.apply {
                    this.visibility = View.GONE
                }
                this@TeamItemListFragment.status = STATUS_NORMAL
                view!!.findViewById<TextView>(R.id.tvStatus).apply {
                    this.text = "正常"
                }
                resetData()
            }
        }
        view!!.findViewById<RelativeLayout?>(R.id.rlUse)?.apply {
            setOnClickListener {
                view!!.findViewById<LinearLayout?>(R.id.llStatusMenuRoot)?.apply {
                    this.visibility = View.GONE
                }
                this@TeamItemListFragment.status = STATUS_LOST
                view!!.findViewById<TextView>(R.id.tvStatus).apply {
                    this.text = "过期"
                }
                resetData()
            }
        }
        // The time options work the same way. They store the sortTime code, relabel tvTimeName and
        // reload from page 1.
        view!!.findViewById<RelativeLayout?>(R.id.rlExpire)?.apply {
            setOnClickListener {
                view!!.findViewById<LinearLayout?>(R.id.llTimeMenuRoot)?.apply {
                    this.visibility = View.GONE
                }
                this@TeamItemListFragment.timeType = TIME_EXPIRE
                view!!.findViewById<TextView>(R.id.tvTimeName).apply {
                    this.text = "到期时间"
                }
                resetData()
            }
        }
        view!!.findViewById<RelativeLayout?>(R.id.rlDredge)?.apply {
            setOnClickListener {
                view!!.findViewById<LinearLayout?>(R.id.llTimeMenuRoot)?.apply {
                    this.visibility = View.GONE
                }
                this@TeamItemListFragment.timeType = TIME_OPEN
                view!!.findViewById<TextView>(R.id.tvTimeName).apply {
                    this.text = "开通时间"
                }
                resetData()
            }
        }
    }

    /**
     * All three list tags are handled the same way, since the adapter tells them apart by its
     * type. Any other tag is left to the base class.
     */
    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)

        when(tag){
            "caibin/mine/broker/shop/list"->{
                setData(entity,mode)
            }
            "caibin/mine/broker/circle/list"->{
                setData(entity,mode)
            }
            "caibin/mine/broker/trialCircle/list"->{
                setData(entity,mode)
            }

        }
    }

    /**
     * Each of the three tags must deliver a non-null List<ShopListResp>, or the cast throws. The
     * mode is passed on so the adapter can handle an update and a more load differently. The
     * container then switches to its content state.
     */
    private fun setData(any: Any?, mode: String?) {
        val list:List<ShopListResp> = any as List<ShopListResp>
        adapter?.setData(mode, list)
        view!!.findViewById<InconstantView?>(R.id.ivContent)?.apply {
            this.setBodyTransform(InconstantView.Type.CONTENT)
        }
    }

    /**
     * This shows the loading dialog, then starts over at page 1 with no keyword. The request goes
     * out only if the layout has etInout.
     */
    private fun resetData(){
        showDialog()
        view!!.findViewById<EditText?>(R.id.etInout)?.apply {
            page = 1
            keyword = ""
            baseRequest(true)
        }
    }

    /**
     * Like resetData, this starts at page 1, but it takes the keyword from the input box and shows
     * no dialog.
     */
    private fun searchData(it:EditText){
        view!!.findViewById<EditText?>(R.id.etInout)?.apply {
            page = 1
            keyword = this.text.toString()
            baseRequest(true)
        }
    }

    /**
     * The request is sent with isUpdate false, so the presenter gets MODE_MORE and no dialog is
     * shown.
     */
    private fun moreData(){
        view!!.findViewById<EditText?>(R.id.etInout)?.apply {
            // Each end-of-list callback advances one page, with the keyword of the first page.
            page ++
            baseRequest(false)
        }
    }

    /**
     * This turns titleType into a start and end time, copies every filter into the shared request,
     * and calls the presenter method for the current type.
     */
    private fun baseRequest(isUpdate:Boolean){
        when(titleType){
            "全部"->{
                startTime = ""
                endTime = ""
            }
            "今日"->{
                // For "今日", the current day is formatted once. It runs from that day's 00:00:00 to
                // 23:59:59.
                val date = Date(System.currentTimeMillis())
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val str = simpleDateFormat.format(date)
                startTime = "$str 00:00:00"
                endTime = "$str 23:59:59"
            }
            "昨日"->{
                val date = Date(System.currentTimeMillis())
                val calendar:Calendar = Calendar.getInstance()
                calendar.setTime(date)
                // For "昨日", one day is subtracted before formatting. Calendar rolls the month and
                // year, so on the 1st this gives the last day of the previous month.
                calendar.add(Calendar.DATE,-1)
                val yesterday = calendar.time
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val str = simpleDateFormat.format(yesterday)

                startTime = "$str 00:00:00"
                endTime = "$str 23:59:59"
            }
            "本月"->{
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val calendar1: Calendar = Calendar.getInstance()
                calendar1.add(Calendar.MONTH, 0)
                calendar1.set(Calendar.DAY_OF_MONTH, 1)//设置为1号,当前日期既为本月第一天
                val firstDay: String = simpleDateFormat.format(calendar1.time)
                // 获取当前月最后一天
                val calendar2: Calendar = Calendar.getInstance()
                // Adding one month and then setting the day to 0 steps back to the last day of the
                // current month. In a 30-day month, day 0 of the next month is day 30. From the
                // 31st, the add clamps to the next month's last day, and day 0 still lands on this
                // month's last day.
                calendar2.add(Calendar.MONTH, 1)
                calendar2.set(Calendar.DAY_OF_MONTH, 0)
                val lastDay: String = simpleDateFormat.format(calendar2.time)
                startTime = "$firstDay 00:00:00"
                endTime = "$lastDay 23:59:59"
            }
            "上月"->{
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val calendar1:Calendar = Calendar.getInstance()
                // Subtracting one month and setting the day to 1 gives the first day of the
                // previous month. In the first month of the year, this is the first of the last
                // month of the year before.
                calendar1.add(Calendar.MONTH, - 1)
                calendar1.set(Calendar.DAY_OF_MONTH, 1)
                val firstDay:String = simpleDateFormat.format(calendar1.time)
                // 获取上月最后一天
                val calendar2 = Calendar.getInstance()
                // The day is set to 1 before the month is lowered so the change cannot overflow.
                // On the 31st, stepping back into a 30-day month would otherwise roll forward into
                // the current month. In the first month, month −1 wraps to the last month of the
                // year before.
                calendar2.set(Calendar.DAY_OF_MONTH, 1)
                calendar2.set(Calendar.MONTH, calendar2.get(Calendar.MONTH) - 1)
                calendar2.set(Calendar.DAY_OF_MONTH, calendar2.getActualMaximum(Calendar.DAY_OF_MONTH))
                val lastDay:String = simpleDateFormat.format(calendar2.time)
                startTime = "$firstDay 00:00:00"
                endTime = "$lastDay 23:59:59"
            }
        }
        // The same request object is changed and sent each time, so every field is rewritten
        // before each call.
        shopListRequest?.apply {
            this.account = this@TeamItemListFragment.keyword
            this.startTime = this@TeamItemListFragment.startTime
            this.endTime = this@TeamItemListFragment.endTime
            this.sortTime = this@TeamItemListFragment.timeType
            this.status = this@TeamItemListFragment.status
            // adapter.type is set to match before the call so the rows arriving later are drawn
            // for that kind. A type other than the three codes sends no request.
            when(this@TeamItemListFragment.type){
                SHOP->{
                    adapter?.type = SHOP
                    if (isUpdate){
                        presenterImpl?.shopList(BasePresenter.MODE_UPDATE,this,page,count)
                    }else{
                        presenterImpl?.shopList(BasePresenter.MODE_MORE,this,page,count)
                    }
                }
                VIP->{
                    adapter?.type = VIP
                    if (isUpdate){
                        presenterImpl?.circleList(BasePresenter.MODE_UPDATE,this,page,count)
                    }else{
                        presenterImpl?.circleList(BasePresenter.MODE_MORE,this,page,count)
                    }
                }
                E_VIP->{
                    adapter?.type = E_VIP
                    if (isUpdate){
                        presenterImpl?.trialCircleList(BasePresenter.MODE_UPDATE,this,page,count)
                    }else{
                        presenterImpl?.trialCircleList(BasePresenter.MODE_MORE,this,page,count)
                    }
                }
            }
        }
    }

    /**
     * The fragment reports lazy loading to BaseNetFragment.
     */
    override fun isLazyLoad() = true
}
