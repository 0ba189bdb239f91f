/*
 * Lets a user claim a member card: the card id and a status string come from the launching intent,
 * and the presenter loads the card and the user's saved details. Each response arrives in
 * onSuccess keyed by its request path and fills either the card preview or the form. The send
 * button checks name, account and birth date, builds a VipCardList3Req using the sex field set
 * from the user details, and sends it with the card id. The claim response shows a dialog that
 * opens VipCardActivity and closes this screen.
 */
package com.zalnovio.cbds.module.user.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.store.bean.AddVipCardList2
import com.zalnovio.cbds.module.user.bean.VipCardList3Req
import com.zalnovio.cbds.module.user.bean.VipUserInfo
import com.zalnovio.cbds.module.user.presenter.UserPresenterImpl
import com.zalnovio.cbds.utils.GlideUtils
import com.zalnovio.cbds.utils.comm.DrawableUtil
import com.zalnovio.cbds.utils.comm.KeybordS
import com.zalnovio.cbds.utils.comm.Toast
import com.zalnovio.cdbs.mvpbase.utils.DateUtil
import com.zalnovio.libs.widgets.dialog.TextDialog2
import com.zalnovio.libs.widgets.pickerview.builder.TimePickerBuilder
import com.zalnovio.libs.widgets.pickerview.listener.OnTimeSelectListener
import kotlinx.android.synthetic.main.activity_add_vip_card_list3.*

import java.util.Calendar

/**
 * describe: 领取会员卡页面
 */
@LayoutResId(R.layout.activity_add_vip_card_list3)
class AddVipCardList3Activity : BaseActivity() {

    /**
     * Created in initData; any use before init runs would throw, since the field is lateinit.
     */
    lateinit var present: UserPresenterImpl

    /**
     * When null, neither the card fetch nor the claim request is ever sent.
     */
    var cardId: String? = null

    var vipStatus = ""

    /**
     * Sent as userSex, matching the server values 1 for male and 2 for female.
     */
    var sex = MAN   //默认性别为男

    companion object {
        const val MAN = 1
        const val WOMAN = 2
    }

    /**
     * initView must run before initData, because initData reads cardId to fetch the card.
     */
    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("领取会员卡")
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        cardId = intent.getStringExtra("STR_ID")
        vipStatus = intent.getStringExtra("STR_ID_2")
    }

    private fun initData() {
        present = UserPresenterImpl(this, this::class.java.name)
        cardId?.let { present.cartShopMemberCard(it) }
        present.memberUserDetail()
    }

    private fun initEvent() {
        // Hides the soft keyboard from both text fields before the date picker opens.
        rlTimeRoot.setOnClickListener {
            if (KeybordS.isSoftInputShow(this)) {
                KeybordS.closeKeybord(etVipId, this)
                KeybordS.closeKeybord(etVipName, this)
            }
            selectPushTime()
        }
        tvSend.setOnClickListener {
            // Fields are checked in this order; the first empty one shows its toast and stops the
            // submit.
            if (TextUtils.isEmpty(etVipName.text)) {
                Toast.show("请填写名字")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(etVipId.text)) {
                Toast.show("请填写会员账号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(tvTimeName.text)) {
                Toast.show("请填写日期")
                return@setOnClickListener
            }

            val req = VipCardList3Req()
            req.userNickName = etVipName.text.toString()
            req.userPhone = etVipId.text.toString()
            req.userSex = sex
            req.userBirthDate = tvTimeName.text.toString()

            // With no card id the filled form is silently not sent.
            cardId?.let { present.receiveMemberCard(req, it) }
        }
    }

    /**
     * 选择推送时间
     */
    private fun selectPushTime() {
        //时间选择器
        val pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, _ ->

            val day = DateUtil.dateStrDay(date)
            // The formatted day shown here is later sent unchanged as userBirthDate.
            tvTimeName.text = day
        }) //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(booleanArrayOf(true, true, true, false, false, false)).setTitleText("开始时间")
                .setCancelText("取消")
                .setSubCalSize(14).setContentTextSize(16)
                .setCancelColor(resources.getColor(R.color.colorAccent))
                .setSubmitColor(resources.getColor(R.color.colorAccent))
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .setDate(Calendar.getInstance())
                .build()
        pvTime.show()
    }

    /**
     * The tag is the request path, and each branch casts entity to the type that request returns.
     */
    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/shop/memberCard/cartShopMemberCard" -> {
                val data = entity as AddVipCardList2
                // The button text is set only once the card has loaded.
                tvSend.text = "领取会员卡"
                setData(data)
            }
            "caibin/shop/memberCard/memberUserDetail" -> {
                val data = entity as VipUserInfo

                etVipName.setText(data.userNickName)
                etVipId.setText(data.userPhone)
                //性别，取值：1-男；2-女
                if (!TextUtils.isEmpty(data.userSex)) {
                    // Any non-empty value other than "1", such as "2" or "0", selects female.
                    if (data.userSex == "1") {
                        sex = MAN
                        // ivAve shows the selected icon for male and ivRandom for female.
                        ivAve.setImageResource(R.mipmap.ic_present_se)
                        ivRandom.setImageResource(R.mipmap.ic_present_un)
                    } else {
                        sex = WOMAN
                        ivAve.setImageResource(R.mipmap.ic_present_un)
                        ivRandom.setImageResource(R.mipmap.ic_present_se)
                    }
                } else {
                    //默认第一个选中
                    sex = MAN
                    ivAve.setImageResource(R.mipmap.ic_present_se)
                    ivRandom.setImageResource(R.mipmap.ic_present_un)
                }


            }
            "caibin/shop/memberCard/receiveMemberCard" -> {
                //领取会员卡
                TextDialog2.with(this)
                        .title("领取成功")
                        .yesText("领取成功")
                        .cancelable(false)
                        .onYes(object : TextDialog2.OnEditDialogClickListener {
                            override fun onEditDialog(editContent: String?) {
                                startActivity(Intent(this@AddVipCardList3Activity, VipCardActivity::class.java))
                                // Closes this screen after launching VipCardActivity, so Back from
                                // there skips the claim form.
                                onBackPressed()
                            }
                        }).show()
            }
        }
    }

    /**
     * Cover type 2 shows the image card; any other value shows the colour card, whose coverData
     * must be a string Color.parseColor accepts, such as "#FF8800".
     */
    private fun setData(data: AddVipCardList2) {
        val member = data.shopMemberCardVo
        if (member.coverType == 2) {
            rlImageRoot.visibility = View.VISIBLE
            rlColorRoot.visibility = View.GONE

            // With an empty title only the visibility switch happens; name, count and cover stay
            // unfilled.
            if (!TextUtils.isEmpty(member.title)) {
                tvImageName.text = member.title
                tvImageVipCount.text = member.userTotalCount

                GlideUtils.defaultBanner(this, tvImageV, member.coverData)

            }

        } else {
            rlImageRoot.visibility = View.GONE
            rlColorRoot.visibility = View.VISIBLE

            if (!TextUtils.isEmpty(member.title)) {
                tvColorName.text = member.title
                tvColorVipCount.text = member.userTotalCount

                val drawable = DrawableUtil.setShapeColor(Color.parseColor(member.coverData),
                        floatArrayOf(4f, 4f, 4f, 4f, 4f, 4f, 4f, 4f))
                rlColorRoot.background = drawable
            }
        }

        // The shop head image loads whatever the cover type.
        GlideUtils.defaultCircular(this, ivImageIcon, member.shopHeadImage)
    }
}
