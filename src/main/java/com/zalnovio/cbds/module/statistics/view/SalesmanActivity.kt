/*
 * Lists salesmen grouped in wraps and switches between a browsing mode and an edit mode where
 * salesmen can be picked and deleted. The adapter reports picked items through its tab listener,
 * and the activity mirrors them in data. Replies arrive in onSuccess by tag: a list reply reloads
 * the adapter, a statistics reply fills in one item, and each delete reply reloads the list. Every
 * mode change empties both selection sets, so the adapter and the activity agree.
 */
package com.zalnovio.cbds.module.statistics.view

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.statistics.adapter.SalesmanAdapter
import com.zalnovio.cbds.module.statistics.bean.SalesmanDetail
import com.zalnovio.cbds.module.statistics.bean.SalesmanItem
import com.zalnovio.cbds.module.statistics.bean.SalesmanWrap
import com.zalnovio.cbds.module.statistics.presenter.StatisticsPresenterImpl
import kotlinx.android.synthetic.main.activity_salesman.*

/**
 * @Title: SalesmanActivity
 * @Package com.zalnovio.cbds.module.statistics.view
 * @Description: 我的业务员
 */
@LayoutResId(R.layout.activity_salesman)
class SalesmanActivity : BaseActivity() {

    // Together with wrapPosition, this picks which salesman receives the next statistics reply.
    // wrapPosition picks the group, and this picks the item within it.
    var itemPosition: Int = 0   //item在列表中的位置
    var wrapPosition: Int = 0   //item所对应的Wrap在列表中的位置

    lateinit var adapter: SalesmanAdapter   //列表适配器
    lateinit var presenterImpl: StatisticsPresenterImpl //业务逻辑层

    //列表状态
    companion object {
        var IDLE = 0    //操作
        var EDIT = 1    //编辑
    }

    // Kept in step with adapter.stauts after every toggle. onTabClick records selections only
    // while this is EDIT.
    var status = IDLE       //设置当前的状态

    // Its size decides whether the delete button deletes or only switches mode.
    var data = HashSet<SalesmanItem>()      //编辑状态下选中的业务员

    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("我的业务员")
        // initView must run before initEvent, because initEvent registers a listener on the
        // lateinit adapter assigned there.
        initView()
        initData()
        initEvent()
    }

    /**
     * 设置数据视图
     */
    private fun initView() {
        //绑定adapter
        adapter = SalesmanAdapter()
        adapter.mActivity = this
        rvContent.adapter = adapter
        rvContent.layoutManager = LinearLayoutManager(this)
        setRefreshView(srlView)
    }

    /**
     * 设置数据内容
     */
    private fun initData() {
        presenterImpl = StatisticsPresenterImpl(this, javaClass.name)
        presenterImpl.salesmanList()
    }

    /**
     * 初始化监听器
     */
    private fun initEvent() {
        adapter.setMOnTabClickListener(object : SalesmanAdapter.OnTabClickListener {
            override fun onTabClick(sales: HashSet<SalesmanItem>, wrapPosition: Int, itemPosition: Int) {
                // In EDIT mode the adapter's whole current set replaces data rather than being
                // merged into it.
                if (status == EDIT) {
                    data.clear()
                    data.addAll(sales)
                }
            }
        })
        //刷新事件
        srlView.setOnRefreshListener {
            presenterImpl.salesmanList()
        }
        //切换主标题
        tvStatus.setOnClickListener {
            if (status == IDLE) {
                //编辑
                status = EDIT
                llEditRoot.visibility = View.GONE
                llDeleteRoot.visibility = View.VISIBLE
            } else {
                //完成
                status = IDLE
                llEditRoot.visibility = View.VISIBLE
                llDeleteRoot.visibility = View.GONE
            }
            adapter.stauts = status
            // A selection never carries over into the next edit session. notifyDataSetChanged
            // redraws every row for the new mode.
            adapter.sales.clear()
            data.clear()
            adapter.notifyDataSetChanged()
        }
        //跳转到邀请界面
        tvCode.setOnClickListener {
            startActivity(Intent(this, SalesmanCodeActivity::class.java))
        }
        //删除
        tvDelete.setOnClickListener {
            // With nothing selected, the button acts like the mode toggle. Otherwise it sends one
            // deleteUser call per id in adapter.sales, so three picked salesmen give three
            // requests and three reloads.
            if (data.size == 0) {
                //未选中时切换状态
                if (status == IDLE) {
                    status = EDIT
                    llEditRoot.visibility = View.GONE
                    llDeleteRoot.visibility = View.VISIBLE
                } else {
                    status = IDLE
                    llEditRoot.visibility = View.VISIBLE
                    llDeleteRoot.visibility = View.GONE
                }
                adapter.stauts = status
                adapter.sales.clear()
                data.clear()
                adapter.notifyDataSetChanged()
            } else {
                showDialog()
                for (s in adapter.sales) {
                    presenterImpl.deleteUser(s.id)
                }
            }
        }
        tvCancel.setOnClickListener {
            if (status == IDLE) {
                //编辑
                status = EDIT
                llEditRoot.visibility = View.GONE
                llDeleteRoot.visibility = View.VISIBLE
            } else {
                //完成
                status = IDLE
                llEditRoot.visibility = View.VISIBLE
                llDeleteRoot.visibility = View.GONE
            }
            adapter.stauts = status
            adapter.sales.clear()
            data.clear()
            adapter.notifyDataSetChanged()
        }
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/mine/broker/business/user/list" -> { //业务员列表信息
                val data = entity as List<SalesmanWrap>
                adapter.setData(mode, data)
            }
            "caibin/mine/broker/business/user/statistics" -> {  //业务员统计信息
                val statistics = entity as SalesmanDetail
                // This local data hides the selection field and holds the adapter's groups. With
                // wrapPosition 1 and itemPosition 2, the detail goes to the third item of the
                // second group, but only if that group has more than two items. Only that group's
                // view is then refreshed.
                val data = adapter.getBody()
                if (data.size > 0) {
                    val wrap = data.get(wrapPosition)
                    if (wrap!=null&&wrap.salesmanItems.size > itemPosition) {
                        val item = wrap.salesmanItems.get(itemPosition)
                        item.salesmanDetail = statistics
                        adapter.updateItemView(wrapPosition, data.get(wrapPosition))
                    }
                }
            }
            "caibin/mine/broker/business/delete/user" -> {  //删除业务员
                // Here data is the selection field again.
                presenterImpl.salesmanList()
                adapter.sales.clear()
                data.clear()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the adapter's link back to this activity so it does not keep the finished
        // activity.
        adapter.mActivity = null
    }
}
