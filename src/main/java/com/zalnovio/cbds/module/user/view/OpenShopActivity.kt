/*
 * Collects an invite code, a shop name and a location picked on a map, then submits them to open a
 * shop. Tapping tvLocal launches GDSearchMapActivity, and onActivityResult copies the chosen
 * SearchBean into the address views and into the lat, lnt and region fields. Tapping tvSend checks
 * the inputs, builds an OpenShopRequest from the views and those fields, and passes it to the
 * presenter. The presenter's success reply for the open-shop tag arrives in onSuccess.
 */
package com.zalnovio.cbds.module.user.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.user.bean.OpenShopRequest
import com.zalnovio.cbds.module.user.presenter.UserPresenterImpl
import com.zalnovio.cbds.module.xmap.view.GDSearchMapActivity
import com.zalnovio.cdbs.domain.bean.response.map.SearchBean
import kotlinx.android.synthetic.main.activity_open_shop.*

@LayoutResId(R.layout.activity_open_shop)
class OpenShopActivity : BaseActivity() {

    // Created in initData during init; the click handlers call it, so they only work once init has
    // run.
    lateinit var present: UserPresenterImpl

    // Coordinates and region code from the last map pick; they stay 0.0 and empty until a result
    // arrives.
    private var lat = 0.0
    private var lnt = 0.0
    private var region = ""

    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("开通店铺")
        initView()
        initData()
        initEvent()

    }

    private fun initData() {
        present = UserPresenterImpl(this, javaClass.name)
    }

    private fun initEvent() {
        tvLocal.setOnClickListener {
            val intent = Intent(this, GDSearchMapActivity::class.java)
            startActivityForResult(intent, 1013)
        }
        tvSend.setOnClickListener {
            // The checks run in this order, and the first empty field shows a toast and stops the
            // send.
            if (TextUtils.isEmpty(etInviteCode.text)) {
                com.zalnovio.cbds.utils.comm.Toast.show("请填写激活码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(etShopName.text)) {
                com.zalnovio.cbds.utils.comm.Toast.show("请填店铺名称")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(tvLocal.text)) {
                com.zalnovio.cbds.utils.comm.Toast.show("请填店铺地址")
                return@setOnClickListener
            }
            val request = OpenShopRequest().apply {
                inviteCode = etInviteCode.text.toString()
                name = etShopName.text.toString()
                // Joins the area text and the detail text with no separator, e.g. "CityDistrict" +
                // "Street 5" gives "CityDistrictStreet 5".
                address = tvLocal.text.toString() + etLocalInfo.text.toString()
                // Inside apply, a bare lat would name the request's own property, so the activity
                // field needs the qualified this.
                this.lat = this@OpenShopActivity.lat
                this.lng = lnt
                regionCode = region
            }
            present.openShop(request)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the reply only when data is present and the result code is 1013; anything else
        // is ignored.
        if (data != null && resultCode == 1013) {
            val searchBean: SearchBean = data.getParcelableExtra<SearchBean>("SearchBean")
            if (!TextUtils.isEmpty(searchBean.address) && !TextUtils.isEmpty(searchBean.area)) {
                // Takes the text after the area as the detail, e.g. address "CityDistrictStreet 5"
                // split by "District" gives ["City", "Street 5"], so "Street 5" fills etLocalInfo;
                // with no match there is only one part and the field is hidden.
                val addressArray = searchBean.address.split(searchBean.area)
                if (addressArray.size >= 2) {
                    etLocalInfo.setText(addressArray[1])
                    etLocalInfo.visibility = View.VISIBLE
                } else {
                    etLocalInfo.visibility = View.GONE
                }
                tvLocal.text = (searchBean.city + searchBean.area)
            }
            // Coordinates and region are stored even when the address or area is empty and the
            // views were left unchanged.
            lat = searchBean.lat
            lnt = searchBean.lnt
            region = searchBean.adCode
        }
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/shop/optimize/openShop" -> {
                com.zalnovio.cbds.utils.comm.Toast.show("开店成功")
                onBackPressed()
                startActivity(Intent(this, VendorCenterActivity::class.java))
            }
        }
    }

    private fun initView() {}
}
