/*
 * Shows a paged, pull-to-refresh list of shop users whose rows can be ticked one by one or all at
 * once, then hands the choice back to the hosting activity. baseNetInit runs initView (arguments,
 * adapter, list wiring), then initData (presenter and the first page), then initEvent (listeners).
 * Each presenter request comes back through onSuccess, which stores the total count and either
 * replaces or appends rows, copying isAll into each new row's checked flag. The send button puts
 * user ids, type and count into an Intent with result code 2433 and finishes the activity.
 */
package com.zalnovio.cbds.module.red.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseAdapter
import com.zalnovio.cbds.base.BaseNetFragment
import com.zalnovio.cbds.base.BasePresenter
import com.zalnovio.cbds.base.CustomHeadOrFootView
import com.zalnovio.cbds.base.InconstantView
import com.zalnovio.cbds.module.red.adapter.UsersAdapter
import com.zalnovio.cbds.module.red.bean.SUser
import com.zalnovio.cbds.module.red.presenter.RedPresenterImpl
import com.zalnovio.cbds.module.statistics.bean.Wrap
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter
import com.zalnovio.cbds.ui.wedgit.CommFootView

@LayoutResId(R.layout.fragment_users)
class UsersFragment : BaseNetFragment() {

    /**
     * Reset to 1 by updateData and increased before each request in moreData.
     */
    var page: Int = 1
    var size: Int = 10
    var type: String = "all"
    var data: ArrayList<SUser> = arrayListOf()
    /**
     * -1 means no shop filter; requests then pass an empty string as the shop id.
     */
    var shopId: Long = -1 //全部的不用传递
    /**
     * 0 shows the bottom bar rlBottomRoot and any other value hides it; it is also handed to the
     * adapter.
     */
    var status: Int = 0 //是否显示底部
    private var adapter: UsersAdapter? = null
    /**
     * Created in initData; the per-row send branch appends checked ids to it, and the select-all
     * branch replaces it with an empty list.
     */
    var persons: ArrayList<String>? = null
    var presenter: RedPresenterImpl? = null
    /**
     * Set by the select-all toggle and cleared when any row is unchecked; rows loaded later take
     * this value as their checked state.
     */
    var isAll = false
    /**
     * totalResult from the last non-cached response, sent as AMOUNT_SIZE and used as the count in
     * the select-all description.
     */
    var currentResult: Int = 0

    /**
     * initView must run before initEvent, because the listeners are attached through adapter?.
     * calls that do nothing while the adapter is still null.
     */
    override fun baseNetInit() {
        initView()
        initData()
        initEvent()
    }


    private fun initEvent() {

        if (requireView().findViewById<SwipeRefreshLayout?>(R.id.srlView) != null) {
            requireView().findViewById<SwipeRefreshLayout?>(R.id.srlView).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    updateData()
                }

            })
        }

        if (requireView().findViewById<TextView?>(R.id.tvSend) != null) {
            requireView().findViewById<TextView?>(R.id.tvSend).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // With select-all on, no ids are sent: the result carries an empty list, the
                    // type and the server's total count.
                    if (isAll) {
                        val intent = Intent()
                        persons = arrayListOf()
                        intent.putStringArrayListExtra("USERS", persons)
                        intent.putExtra("DESC", "已选中${currentResult}位")
                        intent.putExtra("USERS_TYPE", type)
                        intent.putExtra("AMOUNT_SIZE", currentResult)
                        activity?.setResult(2433, intent)
                        activity?.finish()
                    } else {
                        val intent = Intent()
                        // Only rows already loaded into the adapter are checked, so the count in
                        // DESC is the size of persons.
                        adapter?.body?.forEach {
                            if (it.isChecked) {
                                persons?.add(it.userId.toString())
                            }
                        }
                        intent.putStringArrayListExtra("USERS", persons)
                        intent.putExtra("DESC", "已选中${persons?.size}位")
                        intent.putExtra("USERS_TYPE", type)
                        intent.putExtra("AMOUNT_SIZE", currentResult)
                        activity?.setResult(2433, intent)
                        activity?.finish()
                    }
                }
            })
        }

        if (requireView().findViewById<RecyclerView?>(R.id.rvContent) != null) {
            // Reaching the last visible position asks for the next page.
            adapter?.scrollMoreEntity(requireView().findViewById<RecyclerView?>(R.id.rvContent), object : OnLastVisiblePositionListenerAdapter() {
                override fun onRecyclerView(lastVisiblePosition: Int) {
                    super.onRecyclerView(lastVisiblePosition)
                    moreData()
                }
            })
        }

        adapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<SUser> {
            override fun onItemClick(position: Int, result: SUser) {
                // Unchecking a row clears isAll so the next send goes through the per-id branch;
                // checking a row never sets isAll, even when every loaded row ends up checked.
                if (result!!.isChecked) {
                    result!!.isChecked = false
                    isAll = false
                } else {
                    result!!.isChecked = true
                }
                adapter?.notifyItemChanged(position)
            }
        })


        if (requireView().findViewById<RelativeLayout?>(R.id.rlSelectAll) != null) {
            requireView().findViewById<RelativeLayout?>(R.id.rlSelectAll).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Flips isAll, swaps the select-all icon and applies the new state to every
                    // loaded row.
                    isAll = !isAll
                    if (isAll) {
                        requireView().findViewById<ImageView>(R.id.tvSelect).setImageResource(R.mipmap.ic_present_se)
                        adapter?.body?.forEach {
                            it.isChecked = true
                        }
                        adapter?.notifyDataSetChanged()
                    } else {
                        requireView().findViewById<ImageView>(R.id.tvSelect).setImageResource(R.mipmap.ic_present_un)
                        adapter?.body?.forEach {
                            it.isChecked = false
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }
            })
        }
    }


    private fun initData() {
        persons = arrayListOf()
        activity?.run {
            // The fragment is passed as the presenter's callback target, together with the
            // activity's class name.
            presenter = RedPresenterImpl(this@UsersFragment, activity!!::class.java.name)
        }
        updateData()
    }


    private fun initView() {
        arguments?.run {
            // Missing arguments fall back to "all", status 0 and shop id -1.
            type = getString("STR_ID", "all")
            status = getInt("INT_ID", 0)
            shopId = getLong("LONG_ID", -1)
        }
        adapter = UsersAdapter()
        adapter?.addFootView(CommFootView(context) as CustomHeadOrFootView)
        adapter?.status = status
        if (requireView().findViewById<InconstantView?>(R.id.ivContent) != null) {
            body = requireView().findViewById<InconstantView?>(R.id.ivContent)
            (requireView().findViewById<InconstantView?>(R.id.ivContent).content as ViewGroup).run {
                (getChildAt(0) as RecyclerView).apply {
                    // The qualified name is needed because inside apply a bare adapter refers to
                    // the RecyclerView's own property.
                    adapter = this@UsersFragment.adapter
                    layoutManager = LinearLayoutManager(context)
                }
            }
        }
        if (requireView().findViewById<SwipeRefreshLayout?>(R.id.srlView) != null) {
            refreshView = requireView().findViewById(R.id.srlView)
        }
        if (requireView().findViewById<RelativeLayout?>(R.id.rlBottomRoot) != null) {
            if (status == 0) {
                requireView().findViewById<RelativeLayout?>(R.id.rlBottomRoot).visibility = View.VISIBLE
            } else {
                requireView().findViewById<RelativeLayout?>(R.id.rlBottomRoot).visibility = View.GONE
            }
        }
    }


    private fun updateData() {
        presenter?.run {
            page = 1
            // For example, with shopId -1 and the defaults this sends shopUserList(MODE_UPDATE,
            // "", "all", 1, 10).
            if (shopId == -1L) {
                shopUserList(BasePresenter.MODE_UPDATE, "", type, page, size)
            } else {
                shopUserList(BasePresenter.MODE_UPDATE, shopId.toString(), type, page, size)
            }
        }
    }


    private fun moreData() {
        presenter?.run {
            // The page is increased before the call, so after a refresh the first scroll to the
            // end requests page 2.
            page++
            if (shopId == -1L) {
                shopUserList(BasePresenter.MODE_MORE, "", type, page, size)
            } else {
                shopUserList(BasePresenter.MODE_MORE, shopId.toString(), type, page, size)
            }
        }
    }


    override fun isLazyLoad(): Boolean = true
    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/shop/charge/shopUserList" -> {
                // Cached responses are ignored; only network results change the list and the
                // total.
                if (!isCache) {
                    (entity as Wrap<SUser>).run {
                        currentResult = totalResult
                        // A refresh starts over from page 1, and every row takes the current
                        // select-all state.
                        if (mode == BasePresenter.MODE_UPDATE) {
                            list.forEach {
                                it.isChecked = isAll
                            }
                            // MODE_UPDATE replaces the adapter's rows, while any other mode
                            // appends them after the existing ones.
                            adapter?.updateData(list)
                        } else {
                            list.forEach {
                                it.isChecked = isAll
                            }
                            adapter?.moreData(list)
                        }
                        if (requireView().findViewById<InconstantView>(R.id.ivContent) != null) {
                            // Switches the InconstantView to its content state once rows have been
                            // delivered.
                            requireView().findViewById<InconstantView>(R.id.ivContent).setBodyTransform(InconstantView.Type.CONTENT)
                        }
                    }

                }
            }

        }
    }
}
