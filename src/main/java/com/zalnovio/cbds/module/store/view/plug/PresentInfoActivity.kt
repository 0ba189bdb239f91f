/*
 * Shows one gift coupon's details and usage statistics. `init` runs `initView`, `initData` and
 * `initEvent` in that order. `initView` reads the id and creates the adapter and presenter, which
 * the other steps rely on. `initData` sends two requests for that id. `onSuccess` picks the
 * rendering method by the response tag, so each half of the screen fills in by itself.
 */
package com.zalnovio.cbds.module.store.view.plug

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.base.IBaseNetResp
import com.zalnovio.cbds.module.store.adapter.ReceiveAdapter
import com.zalnovio.cbds.module.store.bean.PresentInfo
import com.zalnovio.cbds.module.store.bean.PresentInfo2
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl

/**
 * 赠品券详情
 */
@LayoutResId(R.layout.activity_present_info)
class PresentInfoActivity : BaseActivity() {

    /**
     * Both lateinit fields are assigned in `initView`, which runs before any request is sent or
     * any response is rendered.
     */
    lateinit var storePresenterImpl: StorePresenterImpl
    lateinit var adapter: ReceiveAdapter
    /**
     * Stays 0 when the intent carries no "LONG_ID"; the same value is sent with both requests and
     * passed on to `ReceivesActivity`.
     */
    var id: Long = 0

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        id = intent.getLongExtra("LONG_ID", 0)
        setBaseTitle("赠品券详情")

        adapter = ReceiveAdapter()
        // Passing the activity as `IBaseNetResp` routes request results back to this class's
        // `onSuccess`.
        storePresenterImpl = StorePresenterImpl(this as IBaseNetResp, javaClass.name)

        val rvContent: RecyclerView = findViewById(R.id.rvContent)
        rvContent.adapter = adapter
        rvContent.layoutManager = LinearLayoutManager(rvContent.context)
    }

    private fun initData() {
        // The two calls are separate requests, each rendered by its own method once its tag
        // arrives.
        storePresenterImpl.getPresentInfo(id)
        storePresenterImpl.getPresentInfo2(id)
    }

    private fun initEvent() {
        findViewById<LinearLayout>(R.id.llMore).setOnClickListener {
            startActivity(Intent(this, ReceivesActivity::class.java).putExtra("LONG_ID", id))
        }
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, `object`: Any?) {
        super.onSuccess(tag, mode, isCache, `object`)
        // Tags are matched as literal strings, including the "{id}" text; other tags get only the
        // base class handling.
        when (tag) {
            "caibin/shop/gift/details/statistics/{id}" -> {
                setDataInfo2(`object` as PresentInfo2)
            }
            "caibin/shop/gift/details/{id}" -> {
                setDataInfo(`object` as PresentInfo)
            }
        }
    }

    private fun setDataInfo(presentInfo: PresentInfo) {
        findViewById<TextView>(R.id.tvPresentName).text = presentInfo.name
        // An empty threshold and one that parses to zero both show the no-threshold label. For
        // example, "0.00" becomes 0.0 and takes that branch, while "50" shows "满50可用".
        if (TextUtils.isEmpty(presentInfo.thresholdAmount)) {
            findViewById<TextView>(R.id.tvThreshold).text = "无门槛"
        } else {
            if (presentInfo.thresholdAmount.toDouble() == 0.toDouble()) {
                findViewById<TextView>(R.id.tvThreshold).text = "无门槛"
            } else {
                findViewById<TextView>(R.id.tvThreshold).text =
                    "满${presentInfo.thresholdAmount}可用"
            }
        }
        findViewById<TextView>(R.id.tvCount).text = presentInfo.quota
        // A `validDays` of 0 shows the end time instead; 7 shows "剩余天数：7天".
        if (presentInfo.validDays == 0) {
            findViewById<TextView>(R.id.tvValidity).text = "有效期至：${presentInfo.endTime}"
        } else {
            findViewById<TextView>(R.id.tvValidity).text =
                "剩余天数：${presentInfo.validDays}天"
        }
        findViewById<TextView>(R.id.tvVPT).text = presentInfo.limited

        findViewById<TextView>(R.id.tvScope).text = presentInfo.detail
    }

    private fun setDataInfo2(presentInfo: PresentInfo2) {
        // The first three fields show today's received, used and remaining counts; the last three
        // below show the same counts for all time.
        findViewById<TextView>(R.id.tvDayGain).text = presentInfo.today.reviced.toString()
        findViewById<TextView>(R.id.tvDayUse).text = presentInfo.today.used.toString()
        findViewById<TextView>(R.id.tvDayResidue).text = presentInfo.today.last.toString()

        findViewById<TextView>(R.id.tvTotalGain).text = presentInfo.all.reviced.toString()
        findViewById<TextView>(R.id.tvTotalUse).text = presentInfo.all.used.toString()
        findViewById<TextView>(R.id.tvTotalResidue).text = presentInfo.all.last.toString()

        // The receive list goes to the adapter, which fills `rvContent`.
        adapter.updateData(presentInfo.receive)
    }
}
