/*
 * Sends two requests on start: one for the salesman invitation QR payload and one for recome info.
 * Both replies are routed through onSuccess by tag. The QR text is rendered as a 240dp square
 * bitmap into ivCode, and the recome info is only printed. tvSend opens SalesmanListActivity.
 */
package com.zalnovio.cbds.module.statistics.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.blankj.utilcode.util.ConvertUtils
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.statistics.bean.SalesmanCode
import com.zalnovio.cbds.module.statistics.presenter.StatisticsPresenterImpl
import com.zalnovio.cbds.utils.GlideUtils
import com.uuzuche.lib_zxing.activity.CodeUtils
import kotlinx.android.synthetic.main.activity_salesman_code.*

/**
 * @Title: SalesmanCodeActivity
 * @Package com.zalnovio.cbds.module.statistics.view
 * @Description: 业务员邀请码
 */
@LayoutResId(R.layout.activity_salesman_code)
class SalesmanCodeActivity : BaseActivity() {

    lateinit var presenter: StatisticsPresenterImpl

    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("业务员邀请码")
        initView()
        initData()
        initEvent()
    }

    private fun initData() {
        // Each reply is handled in its own tag branch, so the order in which they arrive does not
        // matter.
        presenter = StatisticsPresenterImpl(this, this.javaClass.name)
        presenter.saleManQrCode()
        presenter.recomeInfo()
    }

    /**
     * 跳转到业务员列表
     */
    private fun initEvent() {
        tvSend.setOnClickListener {
            startActivity(Intent(this, SalesmanListActivity::class.java))
        }
    }

    private fun initView() {
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/mine/broker/broker/invite/saleMan/qrcode" -> {//业务员邀请码
                val salesman = (entity as SalesmanCode)
                // Null or empty content leaves ivCode unchanged. Both sides are 240dp in pixels,
                // for example 480 px at density 2.
                if (!TextUtils.isEmpty(salesman.content)) {
                    val code = CodeUtils.createImage(salesman.content, ConvertUtils.dp2px(240f), ConvertUtils.dp2px(240f), null)
                    if (code != null) {
                        GlideUtils.defaultComm(this, ivCode, code)
                    }
                }
            }
            "caibin/mine/broker/recome/info" ->{ //推荐信息
                // The entity is only turned into a string and written to standard output, and
                // nothing on screen changes.
                val content = entity.toString()
                println(content)
            }
        }
    }
}
