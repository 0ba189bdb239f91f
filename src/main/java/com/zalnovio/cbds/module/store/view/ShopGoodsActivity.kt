/*
 * Lets the user pick one of the shop's goods and returns the choice to the calling screen. init
 * builds the list inside the base body container, starts a presenter request, then wires the item
 * click. The presenter answers through onSuccess, which fills the adapter and switches the body to
 * its content state. A tap serializes the tapped ShopGoods to JSON and sets it as the result
 * before closing.
 */
package com.zalnovio.cbds.module.store.view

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

import kotlinx.android.synthetic.main.activity_shop_goods.*

@StatusBarTextColor(1)
@LayoutResId(R.layout.activity_shop_goods)
class ShopGoodsActivity : BaseActivity() {

    lateinit var presenter: RedPresenterImpl
    lateinit var adapter: ShopGoodsAdapter
    lateinit var rvContent: RecyclerView
    // The order matters: initRecycler creates the adapter that initEvent and onSuccess both use,
    // so initView has to run first.
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
        initEvent()
    }

    private fun initEvent() {
        adapter.onItemClickListener = object : BaseAdapter.OnItemClickListener<ShopGoods> {
            override fun onItemClick(position: Int, data: ShopGoods) {
                val intent = Intent()
                intent.putExtra("ShopGoods", JSON.toJSONString(data))
                // The caller must check for this same result code and read the JSON under the
                // "ShopGoods" key.
                setResult(4399, intent)
                finish()
            }

        }

    }

    private fun initData() {
        presenter = RedPresenterImpl(this, javaClass.name)
        // The response is handled in onSuccess, matched by its endpoint tag and by MODE_UPDATE.
        presenter.getShopCoupons(BasePresenter.MODE_UPDATE, "def")
    }

    private fun initView() {
        setBaseTitle("店铺在售商品")
        initRecycler()
    }

    private fun initRecycler() {
        initBody(ivContent)
        // initBody must run before this line. The casts expect the body's content view to be a
        // ViewGroup whose first child is the RecyclerView.
        rvContent = (ivContent.content as ViewGroup).getChildAt(0) as RecyclerView
        adapter = ShopGoodsAdapter()
        rvContent.adapter = adapter
        rvContent.layoutManager = LinearLayoutManager(rvContent.context)
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/shop/index/coupons" -> {
                val data = entity as ArrayList<ShopGoods>
                when (mode) {
                    BasePresenter.MODE_UPDATE -> {
                        // A non-empty list gets its first item marked selected, so with three
                        // goods only index 0 is flagged. An empty list shows a toast instead. Both
                        // branches leave the body in its content state.
                        if (data.size > 0) {
                            val item: ShopGoods = data[0] as ShopGoods
                            item.isSelect = true
                            data.set(0, item)
                            adapter.updateData(data)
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
