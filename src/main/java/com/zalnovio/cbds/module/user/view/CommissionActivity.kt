/*
 * Shows a paged list of to-do items and lets the user agree to or refuse each one. init first
 * builds the views and adapter, then creates the presenter and loads page 1, then wires
 * pull-to-refresh, scroll-to-load-more and the adapter's agree and refuse callbacks. That order
 * matters because later steps read the lateinit adapter, recyclerView and present fields that
 * earlier steps set. Loaded pages come back through onSuccess, which replaces or appends rows by
 * mode. An agree or refuse goes through a confirmation dialog to the presenter, and its success
 * reloads the list from page 1.
 */
package com.zalnovio.cbds.module.user.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.annotation.StatusBarTextColor
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.base.BasePresenter
import com.zalnovio.cbds.base.InconstantView
import com.zalnovio.cbds.module.user.adapter.CommissionAdapter
import com.zalnovio.cbds.module.user.bean.Commission
import com.zalnovio.cbds.module.user.presenter.UserPresenterImpl
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter
import com.zalnovio.cbds.ui.wedgit.CommFootView
import com.zalnovio.cbds.utils.comm.Toast
import com.zalnovio.libs.widgets.dialog.SimpleCallback
import com.zalnovio.libs.widgets.dialog.TipDialog
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil

/**
 * Description: 待办事项
 */
@LayoutResId(R.layout.activity_commission)
@StatusBarTextColor(1)
class CommissionActivity : BaseActivity() {

    /**
     * Current page number: updateData resets it to 1 and each moreData call advances it, so with
     * size 10 the requests go page 1, then 2, then 3, each asking for 10 items.
     */
    var page = 1
    var size = 10
    /**
     * These lateinit fields are set in initView and initData; reading one before that throws
     * UninitializedPropertyAccessException, and recyclerView stays unset if the layout has no
     * ivContent.
     */
    lateinit var present: UserPresenterImpl
    lateinit var adapter: CommissionAdapter
    lateinit var recyclerView: RecyclerView
    override fun init(savedInstanceState: Bundle?) {

        setBaseTitle("待办事项")
        initView()
        initData()
        initEvent()

    }

    private fun initView() {
        if (findViewById<View>(R.id.srlView) != null) {
            setRefreshView(findViewById(R.id.srlView) as SwipeRefreshLayout?)
        }

        adapter = CommissionAdapter()
        adapter.addFootView(CommFootView(this))
        if (findViewById<View>(R.id.ivContent) != null) {
            initBody(findViewById(R.id.ivContent))

            // Assumes the InconstantView's content is a ViewGroup whose first child is the
            // RecyclerView; any other layout fails the cast here.
            recyclerView =
                    (findViewById<InconstantView>(R.id.ivContent).content as ViewGroup).getChildAt(
                            0
                    ) as RecyclerView
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(this)
        }
    }

    private fun initData() {
        present = UserPresenterImpl(this, this.javaClass.name)
        updateData()
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/todo" -> {
                val list = entity as List<Commission>
                // MODE_UPDATE replaces the adapter's rows; any other mode, such as the MODE_MORE
                // sent by moreData, appends them after the current ones.
                if (mode == BasePresenter.MODE_UPDATE) {
                    adapter.updateData(list)
                } else {
                    adapter.moreData(list)
                }
                // Switches the container to its content state once a page has arrived.
                if (findViewById<View>(R.id.ivContent) != null) {
                    findViewById<InconstantView>(R.id.ivContent).setBodyTransform(InconstantView.Type.CONTENT)
                }
            }

            "caibin/todoPOST" -> {
                Toast.show("修改成功")
                updateData()
            }

        }
    }

    private fun initEvent() {

        findViewById<SwipeRefreshLayout>(R.id.srlView).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {

            override fun onRefresh() {
                updateData()
            }
        })
        // Each time the adapter reports the last visible position, the next page is requested.
        adapter.scrollMoreEntity(recyclerView, object : OnLastVisiblePositionListenerAdapter() {

            override fun onRecyclerView(lastVisiblePosition: Int) {
                super.onRecyclerView(lastVisiblePosition)
                moreData()
            }
        })
        // Refuse sends type 4 and agree sends type 3 to setUserTodo, together with the item's id.
        adapter.setMOnRefuseListener(object : CommissionAdapter.OnRefuseListener {

            override fun onRefuse(data: Commission, position: Int) {

                showDescDialog("是否拒绝改事项", 4, data.id)
            }
        })
        adapter.setMOnAgreeListener(object : CommissionAdapter.OnAgreeListener {

            override fun onAgree(data: Commission, position: Int) {
                showDescDialog("是否同意改事项", 3, data.id)
            }
        })
    }

    private fun showDescDialog(msg: String, type: Int, id: Long) {
        TipDialog.with(this)
            .title("温馨提示")
            .message(msg)
            .onYes(object : SimpleCallback<Void?> {

                override fun onEditResult(data: String) {
                    LogUtil.i("onEditResult")
                }

                // Only the yes action sends the request; dismissing the dialog, which
                // cancelable(true) allows, changes nothing.
                override fun onResult(data: Void?) {
                    present.setUserTodo(id, type)
                }
            }).cancelable(true)
            .show()
    }

    private fun updateData() {
        page = 1
        present.getUserTodo(BasePresenter.MODE_UPDATE, page, size)
    }

    private fun moreData() {
        page++
        present.getUserTodo(BasePresenter.MODE_MORE, page, size)
    }
}
