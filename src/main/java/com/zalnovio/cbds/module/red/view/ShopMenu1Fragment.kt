/*
 * Lazy-loaded list of shop goods fetched through RedPresenterImpl; tapping one returns it to the
 * host activity as a result and closes that activity. baseNetInit builds the adapter first, then
 * loads data, then attaches the click listener. The network reply arrives in onSuccess.
 */
package com.zalnovio.cbds.module.red.view

import android.content.Intent
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseAdapter
import com.zalnovio.cbds.base.BaseNetFragment
import com.zalnovio.cbds.base.BasePresenter
import com.zalnovio.cbds.base.InconstantView
import com.zalnovio.cbds.module.red.bean.ShopGoods
import com.zalnovio.cbds.module.red.presenter.RedPresenterImpl
import com.zalnovio.cbds.module.store.adapter.ShopGoodsAdapter
import com.zalnovio.cbds.utils.comm.Toast

import kotlinx.android.synthetic.main.fragment_shop_menu1.view.*

@LayoutResId(R.layout.fragment_shop_menu1)
class ShopMenu1Fragment : BaseNetFragment() {
    private var presenter: RedPresenterImpl? = null
    private var mAdapter: ShopGoodsAdapter? = null
    private var rvContent: RecyclerView? = null

    // Preselected index taken from the "INT_ID" argument; it is -1 when the argument is absent.
    var position = -1
    override fun baseNetInit() {
        initView()
        initData()
        initEvent()
    }

    private fun initEvent() {
        mAdapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<ShopGoods> {
            override fun onItemClick(position: Int, bean: ShopGoods) {
                val intent = Intent()
                bean.position = position
                intent.putExtra("TYPE", 1)
                intent.putExtra("SHOP_MENU_ID", bean.id)
                intent.putExtra("DATA", JSON.toJSONString(bean))
                // The result carries TYPE 1, the item's id and the item as JSON, including its
                // tapped position, under result code 4388.
                activity?.setResult(4388, intent)
                activity?.finish()
            }

        })

    }

    private fun initData() {
        activity?.let {
            // The presenter is tagged with the host activity's class name; without an activity no
            // request is made.
            presenter = RedPresenterImpl(this, it.javaClass.name)
            presenter?.getShopCoupons(BasePresenter.MODE_UPDATE, "def")
        }
        // This line needs mAdapter from initView, which is why initView runs first.
        mAdapter?.selectedPosition = position

    }

    private fun initView() {
        arguments?.let {
            position = it.getInt("INT_ID", -1)
        }
        initRecycler()

    }

    override fun isLazyLoad(): Boolean {
        return true
    }

    private fun initRecycler() {
        mAdapter = ShopGoodsAdapter()
        if (view!!.ivContent != null) {
            setBody(view!!.ivContent)
            // The RecyclerView is expected as the first child of ivContent's content view; any
            // other child type there would fail the cast.
            rvContent = (view!!.ivContent.content as ViewGroup).getChildAt(0) as RecyclerView
            rvContent?.run {
                adapter = mAdapter
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        // Only the coupons tag in update mode is handled here; other replies reach only the base
        // class.
        when (tag) {
            "caibin/shop/index/coupons" -> {
                val list = entity as ArrayList<ShopGoods>
                if (mode == BasePresenter.MODE_UPDATE) {
                    if (list.size > 0) {
                        // The first item is marked selected, so of three goods only index 0 starts
                        // with select true.
                        list[0] = list[0].apply { select = true }
                        mAdapter?.updateData(list)
                        if (view!!.ivContent != null) {
                            view!!.ivContent.setBodyTransform(InconstantView.Type.CONTENT)
                        }
                    } else {
                        // An empty list shows a no-goods notice but still switches to the content
                        // state.
                        Toast.show("暂无可选用的商品")
                        if (view!!.ivContent != null) {
                            view!!.ivContent.setBodyTransform(InconstantView.Type.CONTENT)

                        }
                    }
                }
            }
        }
    }
}
