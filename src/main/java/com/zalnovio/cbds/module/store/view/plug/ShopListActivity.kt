/*
 * Shows a remote goods list for picking items and returns the picked ids to the caller. init sets
 * the title and builds the RecyclerView and adapter, then requests data through RedPresenterImpl.
 * onSuccess fills the adapter, and the send button returns the selection with result code 4388.
 */
package com.zalnovio.cbds.module.store.view.plug

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.base.BasePresenter
import com.zalnovio.cbds.base.InconstantView
import com.zalnovio.cbds.module.red.bean.ShopGoods
import com.zalnovio.cbds.module.red.presenter.RedPresenterImpl
import com.zalnovio.cbds.module.store.adapter.ShopGoodsAdapter2
import com.zalnovio.cbds.utils.comm.Toast

import kotlinx.android.synthetic.main.activity_shop_list.*

/**
 * 远程商品列表，用于选择商品
 */
@LayoutResId(R.layout.activity_shop_list)
class ShopListActivity : BaseActivity() {
  private var type: Int = 1
  private var rvContent: RecyclerView? = null
  lateinit var mAdapter: ShopGoodsAdapter2
  lateinit var presenter: RedPresenterImpl

  override fun init(savedInstanceState: Bundle?) {
    setBaseTitle("指定商品可用")
    initView()
    initData()
    initEvent()
  }

  private fun initView() {
    // The TYPE extra defaults to 1 and is only echoed back unchanged in the result intent.
    type = intent.getIntExtra("TYPE", 1)
    initRecycler()
  }

  private fun initData() {
    presenter = RedPresenterImpl(this, this.javaClass.name)
    presenter.getShopCoupons(BasePresenter.MODE_UPDATE, "def")
  }

  private fun initEvent() {
    tvSend.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        // At least one selected id is needed; otherwise a toast is shown and the activity stays
        // open.
        if (mAdapter.ids.size == 0) {
          Toast.show("至少选中1个商品")
          return
        }
        val intent = Intent().apply {
          putExtra("TYPE", this@ShopListActivity.type)
          putStringArrayListExtra("DATA", mAdapter.ids)
        }
        setResult(4388, intent)
        finish()
      }
    })
  }

  private fun initRecycler() {
    // The adapter is created even when ivContent is null, so the lateinit mAdapter read by
    // onSuccess and the send button is always set.
    mAdapter = ShopGoodsAdapter2()
    if (ivContent != null) {
      initBody(ivContent)
      // The list is taken as the first child of ivContent's content view once initBody has run.
      rvContent = (ivContent.content as ViewGroup).getChildAt(0) as RecyclerView
      rvContent?.run {
        adapter = mAdapter
        layoutManager = LinearLayoutManager(context)
      }
    }
  }

  /**
   * 网络请求成功后回调
   *
   * @param tag     请求的url，可以根据类型执行相应的操作
   * @param mode    请求方式
   * @param isCache 是否本地缓存
   * @param entity  回调数据
   */
  override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
    // onSuccess handles responses tagged with the coupons path.
    super.onSuccess(tag, mode, isCache, entity)
    when (tag) {
      "caibin/shop/index/coupons" -> {
        val t: ArrayList<ShopGoods> = entity as ArrayList<ShopGoods>
        // Only MODE_UPDATE responses are handled; other modes are ignored.
        when (mode) {
          BasePresenter.MODE_UPDATE -> {
            if (t.size > 0) {
              // The first item is forced to unselected before the list replaces the adapter's
              // data. An empty list leaves the adapter unchanged but still switches the view to
              // its content state.
              val temObj = t[0]
              temObj.select = false
              t[0] = temObj
              mAdapter.updateData(t)
              if (ivContent != null) {
                ivContent.setBodyTransform(InconstantView.Type.CONTENT)
              }
            } else {
              Toast.show("暂无可选用的商品")
              if (ivContent != null) {
                ivContent.setBodyTransform(InconstantView.Type.CONTENT)
              }
            }
          }
        }
      }
    }
  }
}
