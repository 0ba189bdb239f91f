/*
 * Shows a paged list of withdrawal records and loads more pages as the user scrolls. init runs
 * initView, initData and initEvent in that order; the order matters because rvContent, adapter and
 * presenter are lateinit and are only assigned in initView. The presenter reports results through
 * onSuccess, where the request mode decides whether the list is replaced or appended to. The page
 * field is the only state shared between the first load and the scroll loads.
 */
package com.zalnovio.cbds.module.statistics.view

import android.os.Bundle
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.base.BasePresenter
import com.zalnovio.cbds.base.InconstantView
import com.zalnovio.cbds.module.statistics.adapter.WithdrawRecordAdapter
import com.zalnovio.cbds.module.statistics.bean.WithdrawRecord
import com.zalnovio.cbds.module.statistics.presenter.StatisticsPresenterImpl
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter
import com.zalnovio.cbds.ui.wedgit.CommFootView

import kotlinx.android.synthetic.main.activity_withdraw_center.*

@LayoutResId(R.layout.activity_withdraw_center)
class WithdrawCenterActivity : BaseActivity() {

    lateinit var rvContent: RecyclerView
    lateinit var adapter: WithdrawRecordAdapter
    // One-based page number: updateData resets it to 1 and each moreData call raises it before
    // requesting, so the first scroll-to-end asks for page 2 of 20 records.
    var  page = 1
    var size = 20

    lateinit var presenter: StatisticsPresenterImpl

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
        initEvent()
    }

    private fun initEvent() {
        // Every callback from the scroll listener calls moreData, which advances page and sends a
        // request in MODE_MORE.
        adapter.scrollMoreEntity(rvContent,object : OnLastVisiblePositionListenerAdapter(){
            override fun onRecyclerView(lastVisiblePosition: Int) {
                super.onRecyclerView(lastVisiblePosition)
                moreData()
            }
        })
    }

    private fun initData() {
        updateData()
    }

    private fun initView() {
        // initBody must run before ivContent.content is read below.
        initBody(ivContent)
        baseTitle = "提现记录"

        // The list is the first child of the body's content container
        rvContent = (ivContent.content as ViewGroup).getChildAt(0) as RecyclerView
        adapter = WithdrawRecordAdapter()
        // Results for requests made by this presenter come back through onSuccess on this
        // activity.
        presenter = StatisticsPresenterImpl(this, this::class.java.name)
        // The footer sits after the record rows.
        adapter.addFootView(CommFootView(this))
        rvContent.adapter = adapter
        rvContent.layoutManager = LinearLayoutManager(this)
    }

    // The tag matches the request path, and mode picks the action: MODE_UPDATE replaces the
    // adapter's data, and any other mode appends to it.
    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/withdrawal/record" -> {
                val data = entity as List<WithdrawRecord>
                if (mode == BasePresenter.MODE_UPDATE) {
                    adapter.updateData(data)
                } else {
                    adapter.moreData(data)
                }
            }
        }
        // Runs for every tag, including tags not handled above, so the body always switches to its
        // content state.
        ivContent.bodyTransform = InconstantView.Type.CONTENT
    }

    /**
     * 更新数据
     */
    fun updateData() {
        // Resetting page means the next moreData call asks for page 2.
        page = 1
        presenter.getWithdrawalRecord(BasePresenter.MODE_UPDATE, page, size)
    }

    /**
     * 更多数据
     */
    fun moreData() {
        page++
        presenter.getWithdrawalRecord(BasePresenter.MODE_MORE, page, size)
    }

}
