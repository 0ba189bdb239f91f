/*
 * Shows goods the shop can use for a seckill and returns the picked one to the caller. The
 * incoming INT_ID extra becomes the adapter's selected position. The presenter's reply arrives in
 * onSuccess, which loads the list. A tap sends back the item's id and its JSON, with the tapped
 * position stored in the item.
 */
package com.zalnovio.cbds.module.store.view.plug

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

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
import com.zalnovio.cbds.module.red.bean.ShopGoods
import com.zalnovio.cbds.module.red.presenter.RedPresenterImpl
import com.zalnovio.cbds.module.store.adapter.ShopGoodsAdapter
import com.zalnovio.cbds.utils.comm.Toast

import kotlinx.android.synthetic.main.activity_coupon_list.*

@StatusBarTextColor(1)
@LayoutResId(R.layout.activity_coupon_list)
class CouponListActivity : BaseActivity() {
    // Preselected row index read from the INT_ID extra. It stays -1 when the caller passes none.
    var position: Int = -1

    private var rvContent: RecyclerView? = null
    lateinit var presenter: RedPresenterImpl
    lateinit var mAdapter: ShopGoodsAdapter
    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("选择商品")
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        position = intent.getIntExtra("INT_ID", -1)
        initRecycler()
    }

    private fun initData() {
        presenter = RedPresenterImpl(this, javaClass.name)
        presenter.getShopCoupons2(BasePresenter.MODE_UPDATE)
        // The adapter gets the caller's index here, while onSuccess separately sets isSelect on
        // the first item of the loaded list.
        mAdapter.selectedPosition = position
    }

    private fun initEvent() {
        mAdapter.onItemClickListener = object : BaseAdapter.OnItemClickListener<ShopGoods> {
            // Here position is the tapped row and shadows the field of the same name. It is
            // written into the bean before serialization, so it travels inside the DATA JSON.
            override fun onItemClick(position: Int, data: ShopGoods) {
                val intent = Intent()
                data.position = position
                intent.putExtra("TYPE", 1)
                intent.putExtra("SHOP_MENU_ID", data.id)
                intent.putExtra("DATA", JSON.toJSONString(data))
                // The result carries TYPE 1, the item id under SHOP_MENU_ID and the full item
                // under DATA. The caller has to match this result code.
                setResult(4388, intent)
                finish()
            }
        }
    }

    private fun initRecycler() {
        // The adapter is created before the null check, so initData and initEvent can use it even
        // when the body view is missing.
        mAdapter = ShopGoodsAdapter()
        if (ivContent != null) {
            initBody(ivContent)
            rvContent = (ivContent.content as ViewGroup).getChildAt(0) as RecyclerView
            rvContent?.let {
                it.adapter = mAdapter
                it.layoutManager = LinearLayoutManager(it.context)
            }
        }
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/shop/seckill/product/list" -> {
                val data = entity as ArrayList<ShopGoods>
                when (mode) {
                    BasePresenter.MODE_UPDATE -> {
                        // The handling is the same as in the shop goods picker. A non-empty list
                        // gets its first item flagged as selected, an empty one shows a toast, and
                        // both end in the content state.
                        if (data.size > 0) {
                            val item: ShopGoods = data[0] as ShopGoods
                            item.isSelect = true
                            data.set(0, item)
                            mAdapter.updateData(data)
                            if (ivContent != null)
                                ivContent.setBodyTransform(InconstantView.Type.CONTENT)
                        } else {
                            Toast.show("暂无可选用的商品")
                            if (ivContent != null)
                                ivContent.setBodyTransform(InconstantView.Type.CONTENT)
                        }
                    }
                }
            }
        }
    }
}
