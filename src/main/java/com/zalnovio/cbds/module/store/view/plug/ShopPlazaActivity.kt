/*
 * Lists shops from the presenter one page at a time, lets the user pick one, and returns the pick
 * to the caller as a JSON string in the result Intent. init runs initView, initData and initEvent
 * in that order. The view step creates the adapter and the RecyclerView that the event step
 * attaches listeners to, and the data step creates the presenter that every page request goes
 * through. Each response reaches onSuccess under its request path tag and is passed to the adapter
 * with the mode of its request.
 */
package com.zalnovio.cbds.module.store.view.plug

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.annotation.StatusBarTextColor
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.base.BaseAdapter
import com.zalnovio.cbds.base.BasePresenter
import com.zalnovio.cbds.base.InconstantView
import com.zalnovio.cbds.module.red.presenter.RedPresenterImpl
import com.zalnovio.cbds.module.store.adapter.ShopPlazaAdapter
import com.zalnovio.cbds.module.store.bean.ShopPlaza
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter
import com.zalnovio.cbds.utils.comm.Toast

@LayoutResId(R.layout.activity_shop_plaza)
@StatusBarTextColor(1)
class ShopPlazaActivity : BaseActivity() {
    /**
     * The 1-based number of the last page requested; size is the number of rows asked for per
     * page.
     */
    var page = 1
    var size = 10

    lateinit var presenter: RedPresenterImpl
    lateinit var adapter: ShopPlazaAdapter
    lateinit var rvContent: RecyclerView

    var data: ShopPlaza? = null


    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("店铺流量广场")
        initView()
        initData()
        initEvent()
    }


    fun initView() {
        initBody(findViewById<InconstantView>(R.id.ivContent))
        adapter = ShopPlazaAdapter()
        // The RecyclerView is not found by id but taken as the first child of the InconstantView
        // content, so the layout must keep it in that place.
        rvContent = (findViewById<InconstantView>(R.id.ivContent).content as ViewGroup).getChildAt(0) as RecyclerView
        rvContent.adapter = adapter
        rvContent.layoutManager = LinearLayoutManager(this@ShopPlazaActivity)
    }

    fun initData() {
        presenter = RedPresenterImpl(this@ShopPlazaActivity, javaClass.name)
        updateData()
    }

    fun initEvent() {
        adapter.scrollMoreEntity(rvContent, object : OnLastVisiblePositionListenerAdapter() {
            override fun onRecyclerView(lastVisiblePosition: Int) {
                super.onRecyclerView(lastVisiblePosition)
                moreData()
            }
        })

        adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<ShopPlaza> {
            override fun onItemClick(position: Int, data: ShopPlaza) {
                // Only the old and new rows are redrawn, e.g. moving the selection from 2 to 5
                // refreshes rows 2 and 5; the tapped shop is stored even on a repeat tap.
                if (adapter.selectedPosition != position) {
                    val temp = adapter.selectedPosition
                    adapter.selectedPosition = position

                    adapter.notifyItemChanged(temp)
                    adapter.notifyItemChanged(position)
                }

                this@ShopPlazaActivity.data = data
            }

        })

        findViewById<TextView>(R.id.tvSend).setOnClickListener {
            // Nothing is returned until a row has been tapped, and the result carries a fixed code
            // rather than RESULT_OK.
            if (data != null) {
                val intent = Intent().putExtra("ShopPlaza", JSON.toJSONString(data))
                setResult(0X09E6, intent)
                finish()
            } else
                Toast.show("至少选择一个店铺")
        }
    }


    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)

        // Responses under any other tag get only the base handling.
        when (tag) {
            "caibin/shop/charge/shopList" -> {
                entity as List<ShopPlaza>
                adapter.setData(mode, entity)
                findViewById<InconstantView>(R.id.ivContent).setBodyTransform(InconstantView.Type.CONTENT)
            }
        }
    }

    private fun updateData() {
        page = 1
        val mode = BasePresenter.MODE_UPDATE
        presenter.shopPlaza(mode, page, size)
    }

    private fun moreData() {
        // page is advanced before the request, so one scroll to the end from page 1 leaves it at 2
        // and asks for page 2 of size rows.
        page++
        val mode = BasePresenter.MODE_MORE
        presenter.shopPlaza(mode, page, size)
    }

}
