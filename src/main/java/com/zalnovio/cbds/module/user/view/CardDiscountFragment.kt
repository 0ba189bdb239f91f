/*
 * Shows a paged, pull-to-refresh list of the user's discount entries, filtered by a status passed
 * in the arguments, and loads it lazily through a store presenter. Setup runs in order view, data,
 * events: the view step reads the status and wires the recycler view inside the content container,
 * the data step creates the presenter and requests page one, and the event step adds scroll-to-end
 * paging and refresh. Results come back through onSuccess, which replaces or appends adapter data
 * depending on the request mode; a second tag reloads from page one.
 */
package com.zalnovio.cbds.module.user.view

import android.content.Intent
import android.view.View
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
import com.zalnovio.cbds.module.store.adapter.DiscountAdapter2
import com.zalnovio.cbds.module.store.bean.Present2Bean
import com.zalnovio.cbds.module.store.model.StoreModelImpl
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl
import com.zalnovio.cbds.module.store.view.StoreInfoActivity
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter

@LayoutResId(R.layout.fragment_card_discount)
class CardDiscountFragment : BaseNetFragment() {


    /**
     * Defaults to PAID, but initView overwrites it with the "STR_ID" argument whenever arguments
     * are present, and the !! there throws if that key is missing.
     */
    var status = PAID
    var type = "coupon"

    /**
     * One-based page index: updateData resets it to 1 and moreData increments it before each
     * request, so after two scroll loads it is 3.
     */
    var currentPage = 1
    var pageSize = 10

    var model = StoreModelImpl()
    var adapter: DiscountAdapter2? = null
    var recyclerView: RecyclerView? = null
    var storePresenterImpl: StorePresenterImpl? = null

    companion object {
        const val PAID = "paid"
        const val INVALID = "invalid"
        const val USED = "used"
    }

    override fun baseNetInit() {
        initView()
        initData()
        initEvent()
    }


    private fun initView() {
        arguments?.let {
            status = it.getString("STR_ID")!!
        }

        // Any non-PAID list shows vView, and the PAID list hides it.
        if (status != PAID) {
            if (requireView().findViewById<View>(R.id.vView) != null) requireView().findViewById<View>(R.id.vView).visibility = View.VISIBLE
        } else {
            if (requireView().findViewById<View>(R.id.vView) != null) requireView().findViewById<View>(R.id.vView).visibility = View.GONE
        }
        setRefreshView(requireView().findViewById<SwipeRefreshLayout>(R.id.srlView))

        adapter = DiscountAdapter2()
        // The first child of the container's content must be the RecyclerView, or these casts
        // throw.
        requireView().findViewById<InconstantView>(R.id.ivContent)?.let {
            setBody(it)
            val rv = it.content as ViewGroup
            recyclerView = rv.getChildAt(0) as RecyclerView
            recyclerView?.let { rv ->
                rv.adapter = adapter
                rv.layoutManager = LinearLayoutManager(context)
            }
        }
    }

    private fun initData() {
        storePresenterImpl = StorePresenterImpl(this, activity?.javaClass?.name)
        updateData()
    }

    private fun updateData() {
        currentPage = 1
        storePresenterImpl?.getDiscountList(BasePresenter.MODE_UPDATE, status, type, currentPage, pageSize)
    }


    private fun moreData() {
        // The counter advances before the request goes out, and only updateData sets it back.
        currentPage++
        storePresenterImpl?.getDiscountList(BasePresenter.MODE_MORE, status, type, currentPage, pageSize)
    }

    private fun initEvent() {
        recyclerView?.let { rv ->
            adapter?.scrollMoreEntity(rv, object : OnLastVisiblePositionListenerAdapter() {
                // Called when the adapter reports the last position as visible; each call requests
                // the next page.
                override fun onRecyclerView(lastVisiblePosition: Int) {
                    super.onRecyclerView(lastVisiblePosition)
                    moreData()
                }
            })
            if (requireView().findViewById<SwipeRefreshLayout>(R.id.srlView) != null)
                requireView().findViewById<SwipeRefreshLayout>(R.id.srlView).setOnRefreshListener {
                    // A refresh shows the dialog and restarts the list from page one.
                    showDialog()
                    updateData()
                }

        }
        adapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<Present2Bean> {
            override fun onItemClick(i: Int, bean: Present2Bean) {
                // A PAID entry opens its shop only when the bean has one and otherwise does
                // nothing; every other status opens the gift detail with the bean id and a fixed
                // INT_ID of 3.
                if (status == PAID) {
                    if (bean.shop != null) {
                        val intent = Intent(context, StoreInfoActivity::class.java)
                        intent.putExtra("ACTION_STORE_INFO_ID", bean.shop.id)
                        startActivity(intent)
                    }
                } else {
                    val intent = Intent(context, GiftDetailActivity::class.java)
                    intent.putExtra("LONG_ID", bean.id)
                    intent.putExtra("INT_ID", 3)
                    startActivity(intent)
                }
            }
        })

    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/shop/gift/mine/gift/list" -> {
                // Cached results are ignored, so the list changes only on network responses;
                // MODE_UPDATE replaces the adapter data and any other mode appends to it.
                if (!isCache) {
                    val list = entity as List<Present2Bean>
                    if (mode == BasePresenter.MODE_UPDATE) {
                        adapter?.updateData(list)
                    } else {
                        adapter?.moreData(list)
                    }
                    // Switches the container to its content state once data has arrived.
                    if (requireView().findViewById<InconstantView>(R.id.ivContent) != null)
                        requireView().findViewById<InconstantView>(R.id.ivContent)?.setBodyTransform(InconstantView.Type.CONTENT)
                }
            }
            "caibin/shop/gift/end/{id}" -> {
                // A response for this tag reloads the list from page one.
                updateData()
            }
        }
    }


    override fun isLazyLoad(): Boolean {
        return true
    }
}
