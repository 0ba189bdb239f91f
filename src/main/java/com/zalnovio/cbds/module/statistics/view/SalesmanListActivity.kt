/*
 * Shows a paged list of salesman applications, filtered by the text in etInout, and lets the user
 * approve one. updateData reloads from page 1 and moreData fetches the next page. Both pass a mode
 * constant to the presenter, and onSuccess hands it back to adapter.setData with the result.
 * Tapping an item opens a confirm dialog whose yes button sends an audit request. When the audit
 * tag succeeds, the list is reloaded.
 */
package com.zalnovio.cbds.module.statistics.view

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.base.BaseAdapter
import com.zalnovio.cbds.base.BasePresenter
import com.zalnovio.cbds.module.statistics.adapter.SalesmanListAdapter
import com.zalnovio.cbds.module.statistics.bean.SalesmanAuditRequest
import com.zalnovio.cbds.module.statistics.bean.SalesmanListItem
import com.zalnovio.cbds.module.statistics.presenter.StatisticsPresenterImpl
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter
import com.zalnovio.libs.widgets.dialog.SimpleCallback
import com.zalnovio.libs.widgets.dialog.TipDialog
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil
import kotlinx.android.synthetic.main.activity_salesman_list.*

/**申请业务员列表**/
@LayoutResId(R.layout.activity_salesman_list)
class SalesmanListActivity : BaseActivity() {

    // Current page number: updateData resets it to 1 and moreData increments it before each
    // request.
    var page = 1

    // Page size sent with every list request.
    var size = 20

    lateinit var presenter: StatisticsPresenterImpl

    lateinit var adapter: SalesmanListAdapter

    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("申请列表")

        // Order matters: the adapter is created in initView and the presenter in initData before
        // initEvent registers listeners that use both.
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        adapter = SalesmanListAdapter()
        with(rvContent) {
            // The qualified this is needed because inside with(rvContent) a bare adapter would
            // refer to the RecyclerView's own property.
            adapter = this@SalesmanListActivity.adapter
            layoutManager = LinearLayoutManager(this@SalesmanListActivity)
        }

        setRefreshView(srlView)
    }

    private fun initData() {
        presenter = StatisticsPresenterImpl(this, javaClass.name)
        updateData()
    }

    private fun initEvent() {

        //上拉监听
        adapter.scrollMoreEntity(rvContent, object : OnLastVisiblePositionListenerAdapter() {
            override fun onRecyclerView(lastVisiblePosition: Int) {
                super.onRecyclerView(lastVisiblePosition)
                // Called when the scroll listener reports the last visible position, which
                // requests the next page.
                moreData()
            }
        })
        //下拉监听
        srlView.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                updateData()
            }
        })
        //条目点击
        adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<SalesmanListItem> {
            override fun onItemClick(position: Int, item: SalesmanListItem) {

                TipDialog.with(this@SalesmanListActivity)
                        .title("添加业务员")
                        .message("确认添加 ${item.mobile} 为业务员\n备注: ${item.nickName}")
                        .onYes(object : SimpleCallback<Void> {
                            override fun onEditResult(data: String) {
                                LogUtil.i("onEditResult")
                            }

                            // Builds the audit request from the tapped item, using its nickname as
                            // the alias and its id as the user id.
                            override fun onResult(data: Void?) {
                                val request = SalesmanAuditRequest()
                                request.alias = item.nickName
                                request.setUserId(item.id)
                                presenter.salesmanAudit(request)
                            }
                        })
                        .cancelable(true)
                        .show()

            }
        })
        //点击搜索
        tvBottom.setOnClickListener {
            updateData()
        }
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/mine/broker/broker/salesman/apply" -> {
                // Unchecked cast; the apply tag's result is expected to be a list of items.
                val list: List<SalesmanListItem> = entity as List<SalesmanListItem>
                adapter.setData(mode, list)
            }

            "caibin/mine/broker/broker/salesman/audit" -> {
                //刷新页面
                updateData()
            }
        }
    }

    fun updateData() {
        page = 1
        presenter.salesmanApply(BasePresenter.MODE_UPDATE, etInout.text.toString(), page, size)
    }

    fun moreData() {
        // For example, after updateData sets page to 1, the first scroll to the end requests page
        // 2 in MODE_MORE.
        page++
        presenter.salesmanApply(BasePresenter.MODE_MORE, etInout.text.toString(), page, size)
    }
}
