/*
 * Shows a paged list for one member card, either the card entries or the received gifts, depending
 * on the type argument. baseNetInit runs three steps in order: initView reads the arguments,
 * builds the one adapter that fits the type and attaches it to rvContent; initData creates the
 * presenter and asks for page 1; initEvent hooks up paging and item clicks. Each request goes
 * through memberCardGiftList, and its result comes back in onSuccess, which fills the matching
 * adapter. The page field is shared by the first load and the next-page loads.
 */
package com.zalnovio.cbds.module.user.view

import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseAdapter
import com.zalnovio.cbds.base.BaseNetFragment
import com.zalnovio.cbds.base.BasePresenter
import com.zalnovio.cbds.module.store.view.StoreInfoActivity
import com.zalnovio.cbds.module.user.adapter.MeVipCardAdapter
import com.zalnovio.cbds.module.user.adapter.MeVipCardAdapter2
import com.zalnovio.cbds.module.user.bean.MeAllVipCard
import com.zalnovio.cbds.module.user.presenter.UserPresenterImpl
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter

@LayoutResId(R.layout.fragment_me_all_vip_card)
class MeAllVipCardFragment : BaseNetFragment() {

    /**
     * Read from the "STR_ID" argument; while it is null or empty, updateData and moreData send no
     * request and the list stays empty.
     */
    var cardId: String? = null
    /**
     * Last page asked for: updateData resets it to 1 and moreData raises it before asking, so the
     * first scroll to the end asks for page 2 and the next for page 3.
     */
    var page: Int = 1
    var size: Int = 20
    /**
     * initView creates only one of adapter and adapter2, based on type; the other stays null, so
     * its safe calls in initEvent and onSuccess do nothing.
     */
    var adapter: MeVipCardAdapter? = null
    var adapter2: MeVipCardAdapter2? = null

    // "1" shows the member cards, any other value shows the received gifts
    var type: String = "1"

    /**
     * Created only when the fragment has an activity; while it is null, each request call is
     * skipped.
     */
    var present: UserPresenterImpl? = null

    /**
     * initView must run before initEvent, because initEvent registers listeners on the adapters
     * that initView creates.
     */
    override fun baseNetInit() {
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        arguments?.let {
            cardId = it.getString("STR_ID")
            type = it.getString("STR_ID_2")
        }

        // If the argument leaves type empty, neither adapter is created and no adapter is attached
        // to the list.
        if (!TextUtils.isEmpty(type)) {
            if (type == "1") {
                adapter = MeVipCardAdapter()
            } else {
                adapter2 = MeVipCardAdapter2()
            }
        }

        if (context != null && !TextUtils.isEmpty(type)) {
            if (type == "1") {
                // The view!! here assumes that baseNetInit runs after the fragment's view exists.
                view!!.findViewById<RecyclerView>(R.id.rvContent)?.apply {
                    this.adapter = this@MeAllVipCardFragment.adapter
                    layoutManager = LinearLayoutManager(this@MeAllVipCardFragment.context)
                }
            } else {
                view!!.findViewById<RecyclerView>(R.id.rvContent)?.apply {
                    this.adapter = this@MeAllVipCardFragment.adapter2
                    layoutManager = LinearLayoutManager(this@MeAllVipCardFragment.context)
                }
            }
        }
    }

    private fun initData() {
        if (activity != null) {
            present = UserPresenterImpl(this, this.activity!!.javaClass.name)
            // Asks for the first page in update mode, so the adapter's rows are replaced.
            updateData()
        }
    }

    private fun initEvent() {
        // When the adapter reports the last visible position while scrolling, moreData asks for
        // the next page in more mode.
        adapter?.scrollMoreEntity(view!!.findViewById(R.id.rvContent), object : OnLastVisiblePositionListenerAdapter() {
            override fun onRecyclerView(lastVisiblePosition: Int) {
                super.onRecyclerView(lastVisiblePosition)
                moreData()
            }
        })

        adapter2?.scrollMoreEntity(view!!.findViewById(R.id.rvContent), object : OnLastVisiblePositionListenerAdapter() {
            override fun onRecyclerView(lastVisiblePosition: Int) {
                super.onRecyclerView(lastVisiblePosition)
                moreData()
            }
        })

        adapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<MeAllVipCard> {
            override fun onItemClick(position: Int, t: MeAllVipCard) {
                // A member card row opens the store page for that card's shopId.
                val intent = Intent(context, StoreInfoActivity::class.java)
                intent.putExtra("ACTION_STORE_INFO_ID", t.shopId)
                startActivity(intent)
            }
        })

        adapter2?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<MeAllVipCard> {
            override fun onItemClick(position: Int, t: MeAllVipCard) {
                // A gift row opens GiftDetailActivity with the gift's receiveId and the fixed
                // extra "INT_ID" = 2.
                val intent = Intent(context, GiftDetailActivity::class.java)
                intent.putExtra("LONG_ID", t.receiveId)
                intent.putExtra("INT_ID", 2)
                startActivity(intent)
            }
        })
    }

    private fun updateData() {
        if (!TextUtils.isEmpty(cardId)) {
            page = 1
            present?.memberCardGiftList(BasePresenter.MODE_UPDATE, cardId!!, type, page, size)
        }
    }

    private fun moreData() {
        if (!TextUtils.isEmpty(cardId)) {
            page++
            present?.memberCardGiftList(BasePresenter.MODE_MORE, cardId!!, type, page, size)
        }
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        // The tag is the request path of memberCardGiftList. The result goes only to the adapter
        // that matches type: an update replaces its rows, a next page is added to them.
        when (tag) {
            "caibin/shop/memberCard/mine/memberCardGiftList/{cardId}" -> {
                // The entity is cast straight to a list of MeAllVipCard; mode is passed on
                // unchanged, so setData can tell an update from a next page.
                val list = entity as List<MeAllVipCard>

                if (!TextUtils.isEmpty(type)) {
                    if (type == "1") {
                        adapter?.setData(mode, list)
                    } else {
                        adapter2?.setData(mode, list)
                    }
                }
            }
        }
    }

    override fun isLazyLoad(): Boolean {
        return true
    }
}
