/*
 * Asks the presenter for a QR code payload once the screen is built, then turns the returned text
 * into a bitmap and shows it in ivCode. The reply comes back through onSuccess, which handles only
 * the tag of that one request.
 */
package com.zalnovio.cbds.module.statistics.view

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
import kotlinx.android.synthetic.main.activity_partner_code.*

/**
 * @Title: PartnerCodeActivity
 * @Package com.zalnovio.cbds.module.statistics.view
 * @Description: 展示推荐城市合伙人二维码
 */
@LayoutResId(R.layout.activity_partner_code)
class PartnerCodeActivity : BaseActivity() {

    lateinit var presenter: StatisticsPresenterImpl
    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("推荐城市合伙人")
        initView()
        initData()
        initEvent()
    }

    private fun initData() {
        // The presenter must exist before the request below, because its reply is delivered to
        // this activity's onSuccess.
        presenter = StatisticsPresenterImpl(this, this.javaClass.name)
        presenter.brokerQrCode()
    }

    private fun initEvent() {
    }

    private fun initView() {
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/mine/broker/recommend/broker/qrcode" -> {//合伙人邀请码
                val salesman = (entity as SalesmanCode)
                // Null or empty content skips drawing and leaves the image view as it was.
                if (!TextUtils.isEmpty(salesman.content)) {
                    // Width and height are both 240dp converted to pixels, for example 720 px on a
                    // density-3 screen. A null bitmap is passed as the last argument.
                    val code = CodeUtils.createImage(salesman.content, ConvertUtils.dp2px(240f), ConvertUtils.dp2px(240f), null)
                    if (code != null) {
                        GlideUtils.defaultComm(this, ivCode, code)
                    }
                }
            }
        }
    }
}
