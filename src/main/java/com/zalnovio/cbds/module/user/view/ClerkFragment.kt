/*
 * Lists clerks of one status page by page, as one tab of ClerkManagerActivity. The "INT_ID"
 * argument becomes type, which is sent with every clerkList request. A refresh resets to page 1
 * and replaces the adapter data, and scrolling to the last row requests the next page and appends
 * it. onSuccess tells the two apart by the mode the request carried, and tapping a row opens
 * ClerkDetailedActivity with that clerk's id.
 */
package com.zalnovio.cbds.module.user.view

import android.content.Intent
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseAdapter
import com.zalnovio.cbds.base.BaseNetFragment
import com.zalnovio.cbds.base.BasePresenter
import com.zalnovio.cbds.base.InconstantView
import com.zalnovio.cbds.module.user.adapter.ClerkAdapter
import com.zalnovio.cbds.module.user.bean.Clerk
import com.zalnovio.cbds.module.user.presenter.UserPresenterImpl
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter
import com.zalnovio.cbds.utils.comm.rx.RxBusManager

@LayoutResId(R.layout.fragment_clerk)
class ClerkFragment : BaseNetFragment() {

    /**
     * Status filter sent to clerkList. It is 1 by default, but becomes 0 when arguments exist
     * without "INT_ID".
     */
    var type = 1
    var adapter: ClerkAdapter? = null
    var recyclerView: RecyclerView? = null

    /**
     * Page number of the latest request, starting from 1; each page asks for size rows.
     */
    var page = 1
    var size = 10
    var present: UserPresenterImpl? = null

    override fun baseNetInit() {
        initView()
        initData()
        initEvent()
    }

    fun initView() {
        val bundle = arguments
        if (null != bundle) {
            type = bundle.getInt("INT_ID", 0)
        }
        // The refresh layout and the content view are looked up by id and are used only if the
        // inflated layout has them.
        if (view!!.findViewById<SwipeRefreshLayout>(R.id.srlView) != null) setRefreshView(view!!.findViewById<SwipeRefreshLayout>(R.id.srlView))
        adapter = ClerkAdapter()
        if (view!!.findViewById<InconstantView>(R.id.ivContent) != null) {
            setBody(view!!.findViewById<InconstantView>(R.id.ivContent))
            // The RecyclerView is taken as the first child of the InconstantView's content group,
            // so the layout must keep it in that position.
            recyclerView = (view!!.findViewById<InconstantView>(R.id.ivContent).content as ViewGroup).getChildAt(0) as RecyclerView
            recyclerView?.let {
                it.adapter = adapter
                it.layoutManager = LinearLayoutManager(context)
            }
        }

    }

    fun initData() {
        if (activity != null) {
            // The presenter tag is the host activity's class name. Without an activity no
            // presenter is made, and the ?. calls below send nothing.
            val simpleName = activity!!.javaClass.name
            present = UserPresenterImpl(this, simpleName)
        }
        updateData()
        // Hands this tab's presenter and its type, as a string, to RxBusManager.
        RxBusManager.get().updateClerkA(present, type.toString() + "")

    }

    override fun isLazyLoad(): Boolean {
        return true
    }

    fun initEvent() {
        if (view!!.findViewById<SwipeRefreshLayout>(R.id.srlView) != null)
            view!!.findViewById<SwipeRefreshLayout>(R.id.srlView).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    updateData()
                }
            })


        if (recyclerView != null) {
            adapter?.scrollMoreEntity(recyclerView!!, object : OnLastVisiblePositionListenerAdapter() {
                override fun onRecyclerView(lastVisiblePosition: Int) {
                    super.onRecyclerView(lastVisiblePosition)
                    moreData()
                }
            })
        }

        adapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<Clerk> {
            override fun onItemClick(position: Int, data: Clerk) {
                if (activity != null) {
                    val mIntent = Intent(activity, ClerkDetailedActivity::class.java)
                    mIntent.putExtra("STR_ID", data.id.toString() + "")
                    startActivity(mIntent)
                }
            }
        })
    }

    /**
     * Casts entity unchecked to List<Clerk>. MODE_UPDATE replaces the rows and any other mode
     * appends them, then the body switches to its content state.
     */
    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)

        when (tag) {
            "caibin/shop/clerk/list" -> {
                val arrayList = entity as List<Clerk>
                if (mode == BasePresenter.MODE_UPDATE) {
                    adapter?.updateData(arrayList)
                } else {
                    adapter?.moreData(arrayList)
                }
                if (view!!.findViewById<InconstantView>(R.id.ivContent) != null) view!!.findViewById<InconstantView>(R.id.ivContent).setBodyTransform(InconstantView.Type.CONTENT)
            }

        }

    }

    private fun updateData() {
        page = 1
        present?.clerkList(BasePresenter.MODE_UPDATE, type.toString() + "", page, size)
    }

    /**
     * Example: after a refresh page is 1, so reaching the last row sets page 2 and asks for rows
     * 11 to 20 with size 10.
     */
    private fun moreData() {
        page += 1
        present?.clerkList(BasePresenter.MODE_MORE, type.toString() + "", page, size)
    }

}
