/*
 * Shows a paged list of the user's gift entries filtered by a status value, with pull-to-refresh
 * and load-more on scroll. baseNetInit runs three steps in order: set up the views, create the
 * presenter and request page 1, then attach the listeners. Both update and load-more go through
 * the presenter's getDiscountList and come back to onSuccess. onSuccess either replaces or appends
 * the adapter's list depending on the request mode. currentPage is shared by the refresh,
 * load-more and reply paths.
 */
package com.zalnovio.cbds.module.user.view

import android.content.Intent
import android.os.Bundle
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
import com.zalnovio.cbds.module.store.adapter.Present2Adapter
import com.zalnovio.cbds.module.store.bean.Present2Bean
import com.zalnovio.cbds.module.store.model.StoreModelImpl
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter

@LayoutResId(R.layout.fragment_presenting)
class GiftFragment : BaseNetFragment() {
    var adapter: Present2Adapter? = null
    var recyclerView: RecyclerView? = null
    var storePresenterImpl : StorePresenterImpl? = null
    /**
     * Sent with every list request; starts equal to PAID and is replaced by the STR_ID argument
     * when arguments exist.
     */
    var status = "paid"
    var type = "gift"
    /**
     * With pageSize 10, the first request asks for page 1; each load-more asks for 2, 3 and so on,
     * and a refresh resets it to 1.
     */
    var currentPage = 1
    var pageSize = 10
    var model = StoreModelImpl()
    override fun baseNetInit() {
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        // When arguments are present they must contain STR_ID, or the !! throws.
        if(arguments != null){
            status = arguments!!.getString("STR_ID")!!
        }
        // vView is shown for any status other than "paid", such as USED or INVALID, and hidden for
        // "paid".
        if(status != "paid"){
            if(requireView().findViewById<View>(R.id.vView) != null){
                requireView().findViewById<View>(R.id.vView).visibility = View.VISIBLE
            }
        }else{
            if(requireView().findViewById<View>(R.id.vView) != null){
                requireView().findViewById<View>(R.id.vView).visibility = View.GONE
            }
        }
        setRefreshView(requireView().findViewById<SwipeRefreshLayout>(R.id.srlView))
        adapter =  Present2Adapter()
        val view = requireView().findViewById<com.zalnovio.cbds.base.InconstantView>(R.id.ivContent)
        if (view!=null){
            setBody(view)
           // The RecyclerView must be the first child of the InconstantView's content, or the cast
           // throws. Without ivContent, recyclerView stays null and initEvent adds no scroll or
           // refresh listener.
           recyclerView =  (view.getContent() as ViewGroup).getChildAt(0) as RecyclerView
            recyclerView?.apply {
               setAdapter(this@GiftFragment.adapter)
               layoutManager = LinearLayoutManager(this@GiftFragment.context)
           }
        }
    }

    private fun initData() {
        // Runs after initView, so the adapter already exists when the first response reaches
        // onSuccess.
        storePresenterImpl = StorePresenterImpl(this, activity?.javaClass?.name)
       updateData()
    }

    private fun updateData(){
        currentPage = 1
        storePresenterImpl?.getDiscountList(BasePresenter.MODE_UPDATE,status,type,currentPage,pageSize)
    }
    private fun moreData(){
        currentPage++
        storePresenterImpl?.getDiscountList(BasePresenter.MODE_MORE,status, type, currentPage, pageSize)
    }

    private fun initEvent() {
        recyclerView?.let {
            adapter?.scrollMoreEntity(it, object: OnLastVisiblePositionListenerAdapter(){
                override fun onRecyclerView(lastVisiblePosition: Int) {
                    super.onRecyclerView(lastVisiblePosition)
                    moreData()

                }
            })
            if(requireView().findViewById<SwipeRefreshLayout>(R.id.srlView) != null){
                requireView().findViewById<SwipeRefreshLayout>(R.id.srlView).setOnRefreshListener {
                    showDialog()
                    updateData()
                }
            }
        }
        // Opens GiftDetailActivity for the tapped entry, passing its id as LONG_ID and a fixed 2
        // as INT_ID.
        adapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<Present2Bean>{
            override fun onItemClick(position: Int, bean: Present2Bean) {
                val intent = Intent(context, GiftDetailActivity::class.java)
                intent.putExtra("LONG_ID", bean.id)
                intent.putExtra("INT_ID", 2)
                startActivity(intent)
            }

        })
    }

    /**
     * Responses are told apart by their route tag; any other tag is left to the base class.
     */
    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
       when(tag){
           "caibin/shop/gift/mine/gift/list" ->{
               val list = entity as List<Present2Bean>
               // MODE_UPDATE replaces the adapter's list. Every other mode appends the new page.
               if(mode == BasePresenter.MODE_UPDATE){
                   adapter?.updateData(list)
               }else{
                   adapter?.moreData(list)
               }
               if(requireView().findViewById<com.zalnovio.cbds.base.InconstantView>(R.id.ivContent) != null){
                   requireView().findViewById<com.zalnovio.cbds.base.InconstantView>(R.id.ivContent).setBodyTransform(
                       com.zalnovio.cbds.base.InconstantView.Type.CONTENT)
               }
           }
           "caibin/shop/gift/end/{id}" ->{
               // An end response reloads the list from page 1, so the changed entry is shown in
               // its new state.
               updateData()
           }
       }
    }

    companion object{
        const val PAID = "paid"
        const val USED = "used"
        const val INVALID = "invalid"
    }

    override fun isLazyLoad(): Boolean {
        return true
    }
}
