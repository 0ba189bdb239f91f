/*
 * Shows the user's member cards in a paged RecyclerView. initView must run before initEvent
 * because it creates the adapter that initEvent attaches listeners to. updateData resets page to 1
 * and sends a MODE_UPDATE request. moreData is triggered by the scroll listener, raises page and
 * sends a MODE_MORE request. Both requests share page and size, and onSuccess passes each returned
 * list with its mode to the adapter.
 */
package com.zalnovio.cbds.module.user.view

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.base.BaseAdapter
import com.zalnovio.cbds.base.BasePresenter
import com.zalnovio.cbds.module.user.adapter.VipCardAdapter
import com.zalnovio.cbds.module.user.bean.VipCard
import com.zalnovio.cbds.module.user.presenter.UserPresenterImpl
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter

import android.content.Intent

import kotlinx.android.synthetic.main.activity_vip_card.*

/**
 * description： 我的会员卡
 */

@LayoutResId(R.layout.activity_vip_card)
class VipCardActivity : BaseActivity() {

    lateinit var adapter: VipCardAdapter
    lateinit var present: UserPresenterImpl
    var page = 1
    var size = 20

    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("我的会员卡")
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        adapter = VipCardAdapter()
        rvContent.adapter = adapter
        rvContent.layoutManager = LinearLayoutManager(this)
        setRefreshView(srlView)

    }

    private fun initData() {
        present = UserPresenterImpl(this, javaClass.name)

        updateData()

    }

    private fun updateData() {
        // Loading starts again from the first page: after page 3 has loaded, this request asks for
        // page 1.
        page = 1
        present.mineMemberCardList(BasePresenter.MODE_UPDATE, page, size)
    }

    private fun moreData() {
        // page is raised before the request, so after the first load (page 1, size 20) the next
        // request asks for page 2.
        page++
        present.mineMemberCardList(BasePresenter.MODE_MORE, page, size)
    }

    private fun initEvent() {
        adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<VipCard> {
            override fun onItemClick(i: Int, vipCard: VipCard) {
                val intent = Intent(this@VipCardActivity, MeVipCardActivity::class.java)
                // The numeric id is sent as a String under STR_ID.
                intent.putExtra("STR_ID", vipCard.id.toString())
                startActivity(intent)
            }

        })

        adapter.scrollMoreEntity(rvContent, object : OnLastVisiblePositionListenerAdapter() {
            override fun onRecyclerView(lastVisiblePosition: Int) {
                super.onRecyclerView(lastVisiblePosition)

                // The next page is requested each time the adapter reports the last visible
                // position.
                moreData()
            }
        })

    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/shop/memberCard/mine/memberCardList" -> {
                // The mode from the request is passed on with the list, so the adapter learns
                // whether the list came from updateData or moreData. The cast to List<VipCard> is
                // unchecked.
                adapter.setData(mode, entity as List<VipCard>)
            }
        }

    }
}
