/*
 * Shows one paged list of shop items and returns the tapped item to the hosting activity: gifts
 * when the TYPE argument is 2, coupons for any other value. On creation it reads its arguments and
 * builds the matching adapter inside the InconstantView body. It then asks StorePresenterImpl for
 * page 1 and attaches tap and scroll-to-end listeners. Results come back through onSuccess, keyed
 * by request tag and mode: an update replaces the list, any other mode appends, and the
 * end-of-gift tag reloads from page 1. Only one of the two adapters is created, so each branch on
 * type touches just that one.
 */
package com.zalnovio.cbds.module.red.view

import android.content.Intent
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.annotation.StatusBarTextColor
import com.zalnovio.cbds.base.BaseNetFragment
import com.zalnovio.cbds.base.BasePresenter
import com.zalnovio.cbds.base.InconstantView
import com.zalnovio.cbds.module.pay.adapter.DiscountDialogAdapter2
import com.zalnovio.cbds.module.store.adapter.Present3Adapter
import com.zalnovio.cbds.module.store.bean.Present2Bean
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter

@LayoutResId(R.layout.fragment_shop_menu2)
@StatusBarTextColor(1)
class ShopMenu2Fragment : BaseNetFragment() {
    /**
     * Created only when type is 2; stays null otherwise.
     */
    private var adapter: Present3Adapter? = null
    /**
     * Created for every type other than 2, including -1 when no TYPE argument was passed.
     */
    private var adapter2: DiscountDialogAdapter2? = null
    private var recyclerView: RecyclerView? = null

    var storePresenterImpl: StorePresenterImpl? = null
    /**
     * Page number of the latest request; updateData resets it to 1 and moreData advances it.
     */
    var currentPage = 1
    var pageSize = 10
    /**
     * Incoming selected index from INT_ID_2, -1 when absent; handed to whichever adapter is
     * active.
     */
    var position = -1
    var type = -1

    /**
     * Order matters: initView creates the adapter and list, initData needs the adapter to store
     * the position, and initEvent needs both to attach listeners.
     */
    override fun baseNetInit() {
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        arguments?.let {
            position = it.getInt("INT_ID_2", -1)
            type = it.getInt("TYPE", -1)
        }
        requireView().findViewById<InconstantView>(R.id.ivContent)?.let {
            if (type == 2) adapter = Present3Adapter()
            else adapter2 = DiscountDialogAdapter2()
            setBody(requireView().findViewById(R.id.ivContent))
            // The RecyclerView must be the first child of the InconstantView content; any other
            // layout throws ClassCastException here.
            recyclerView = (requireView().findViewById<InconstantView>(R.id.ivContent).content as ViewGroup).getChildAt(0) as RecyclerView
            recyclerView?.let {
                if (type == 2) it.adapter = adapter
                else it.adapter = adapter2
                it.layoutManager = LinearLayoutManager(context)
            }
        }
    }

    private fun initData() {
        // The presenter is built before updateData because every request goes through it.
        storePresenterImpl = StorePresenterImpl(this, activity?.javaClass?.name)
        updateData()
        if (type == 2) adapter?.selectedPosition = position
        else adapter2?.position = position
    }

    private fun initEvent() {
        if (type == 2) {
            adapter?.setOnItemClickListener { i, bean ->
                val intent = Intent()
                // The tapped index is stored on the bean before serialising, so the caller gets it
                // back inside DATA.
                bean.position = i
                intent.putExtra("TYPE", 2)
                intent.putExtra("SHOP_MENU_ID", bean.id)
                intent.putExtra("DATA", JSON.toJSONString(bean))
                // The caller has to match result code 4388 and read TYPE to tell a gift reply (2)
                // from a coupon reply (3).
                activity?.setResult(4388, intent)
                activity?.finish()
            }
            recyclerView?.let {
                adapter?.scrollMoreEntity(it, object : OnLastVisiblePositionListenerAdapter() {
                    // Each time the listener reports the last visible position, moreData asks for
                    // the next page.
                    override fun onRecyclerView(lastVisiblePosition: Int) {
                        super.onRecyclerView(lastVisiblePosition)
                        moreData()
                    }
                })
            }
        } else {
            adapter2?.setOnItemClickListener { i, bean ->
                val intent = Intent()
                bean.position = i
                // Same reply shape as the gift branch, but TYPE is 3 for coupons.
                intent.putExtra("TYPE", 3)
                intent.putExtra("SHOP_MENU_ID", bean.id)
                intent.putExtra("DATA", JSON.toJSONString(bean))
                activity?.setResult(4388, intent)
                activity?.finish()
            }
            recyclerView?.let {
                adapter2?.scrollMoreEntity(it, object : OnLastVisiblePositionListenerAdapter() {
                    override fun onRecyclerView(lastVisiblePosition: Int) {
                        super.onRecyclerView(lastVisiblePosition)
                        moreData()
                    }
                })
            }
        }
    }

    private fun updateData() {
        // Always restarts at page 1, so the MODE_UPDATE reply replaces the whole list.
        currentPage = 1
        if (type == 2) storePresenterImpl?.getPresents2(BasePresenter.MODE_UPDATE, "gift", 1, currentPage, pageSize)
        else storePresenterImpl?.getPresents2(BasePresenter.MODE_UPDATE, "coupon", 1, currentPage, pageSize)
    }

    private fun moreData() {
        // Incremented before the request: after a fresh load of page 1, the first scroll fetches
        // page 2 with pageSize 10 in MODE_MORE.
        currentPage++
        if (type == 2) storePresenterImpl?.getPresents2(BasePresenter.MODE_MORE, "gift", 1, currentPage, pageSize)
        else storePresenterImpl?.getPresents2(BasePresenter.MODE_MORE, "coupon", 1, currentPage, pageSize)
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/shop/gift/end/{id}" -> {
                updateData()
            }
            "caibin/shop/gift/giftPage" -> {//获取赠送列表
                // Cached responses are ignored; only network data changes the list.
                if (!isCache) {
                    val bean = entity as List<Present2Bean>
                    // MODE_UPDATE replaces the adapter contents. Any other mode appends, and this
                    // fragment sends only MODE_MORE besides it.
                    when (mode) {
                        BasePresenter.MODE_UPDATE -> {
                            if (type == 2) adapter?.updateData(bean)
                            else adapter2?.updateData(bean)
                        }
                        else -> {
                            if (type == 2) adapter?.moreData(bean)
                            else adapter2?.moreData(bean)
                        }
                    }
                    requireView().findViewById<InconstantView>(R.id.ivContent)?.let {
                        // Switches the body to its CONTENT view once a page has been applied.
                        it.setBodyTransform(InconstantView.Type.CONTENT)
                    }
                }
            }
        }
    }

    override fun isLazyLoad(): Boolean {
        return true
    }
}
