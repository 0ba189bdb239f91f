/*
 * Loads a gift list into a SeTicAdapter-backed list and, when tvSend is tapped, returns the ids of
 * the listed entries to the caller. initData asks the presenter for the list, and the reply
 * reaches onSuccess, which hands it to the adapter.
 */
package com.zalnovio.cbds.module.user.view

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.user.adapter.SeTicAdapter
import com.zalnovio.cbds.module.user.bean.ItemTicket
import com.zalnovio.cbds.module.user.presenter.UserPresenterImpl
import kotlinx.android.synthetic.main.activity_select_tic.*

/**
 *  选择优惠券
 */

@LayoutResId(R.layout.activity_select_tic)
class SelectTicActivity : BaseActivity() {

    lateinit var present: UserPresenterImpl
    lateinit var adapter: SeTicAdapter

    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("选择礼包")
        initView()
        initData()
        initEvent()

    }

    private fun initView() {
        // adapter is assigned in initData, which runs after this method, but the listener only
        // reads it when tapped.
        tvSend.setOnClickListener {
            val selectList1 = ArrayList<String>()
            val selectList2 = ArrayList<String>()
            // Walks every entry in adapter.dataList, putting ids with dataType 1 under couponIds
            // and dataType 2 under giftIds; other types are skipped. The whole list is also sent
            // as JSON under STR_ID, with result code 2001.
            for (item in adapter.dataList) {
                if (item.dataType == 1){
                    selectList1.add(item.id)
                }
                else if (item.dataType == 2){
                    selectList2.add(item.id)
                }
            }
            val jsonString = com.alibaba.fastjson.JSON.toJSONString(adapter.dataList)
            setResult(2001, Intent().apply {
                this.putStringArrayListExtra("couponIds", selectList1)
                this.putStringArrayListExtra("giftIds", selectList2)
                this.putExtra("STR_ID", jsonString)
            })
            finish()
        }
    }

    private fun initData() {
        present = UserPresenterImpl(this, javaClass.name)
        present.selectGiftList()
        adapter = SeTicAdapter()
        rvContent.adapter = adapter
        rvContent.layoutManager = LinearLayoutManager(this)
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/shop/memberCard/select/gift/list" -> {
                 // The cast checks only that entity is an ArrayList; the element type is not
                 // verified at runtime.
                 var list=entity as ArrayList<ItemTicket>
                 adapter.setData(list)
            }
        }
    }

    private fun initEvent() {}
}
