/*
 * Shows the signed-in user's profile screen. On init, on every resume and on pull-to-refresh, it
 * asks UserPresenterImpl for the cached user's info, and the answer comes back through onSuccess
 * under the tag "caibin/mine/index/info". onSuccess stores the MeInfo in mineInfo and passes it to
 * setUserInfo, setIdentity and setMessage. Those methods toggle views, set the role flags and save
 * the mini program path. A single onClick routes every tap, and it does nothing until mineInfo has
 * loaded.
 */
package com.zalnovio.cbds.module.user.view

import android.Manifest
import android.content.Intent
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.app.CBApp
import com.zalnovio.cbds.base.BaseNetFragment
import com.zalnovio.cbds.module.statistics.view.BillActivity
import com.zalnovio.cbds.module.statistics.view.CircleCenterActivity
import com.zalnovio.cbds.module.statistics.view.OrderCenterActivity
import com.zalnovio.cbds.module.statistics.view.PartnerActivity
import com.zalnovio.cbds.module.user.bean.MeInfo
import com.zalnovio.cbds.module.user.presenter.UserPresenterImpl
import com.zalnovio.cbds.utils.DateUtil
import com.zalnovio.cbds.utils.GlideUtils
import com.zalnovio.cbds.utils.comm.BillUtil
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil
import com.zalnovio.cdbs.domain.bean.response.user.VipBeanX
import com.zalnovio.cdbs.domain.router.Navigation
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent

import kotlinx.android.synthetic.main.fragment_me.*

import java.util.Date

@LayoutResId(R.layout.fragment_me)
class MeFragment : BaseNetFragment(), View.OnClickListener {

    /**
     * Last MeInfo from the info request. It is null until the first response, and onClick returns
     * early while it is null.
     */
    private var mineInfo: MeInfo? = null
    /**
     * VIP data from the last response, also handed to CBApp in setVip.
     */
    private var vipBean: VipBeanX? = null
    /**
     * Mini program page path, copied from partnerManager.link in setMessage and sent as req.path
     * when clAgentRoot is tapped. It stays empty until a response carries partnerManager.
     */
    private var path = ""

    /**
     * Created in initData only when an activity is attached; while it is null, updateData sends
     * nothing.
     */
    private var presenter: UserPresenterImpl? = null

    /**
     * 是否是经理人
     */
    private var isAgent = false

    /**
     * 是否是商户
     */
    private var isVendor = false

    /**
     * 是否是经纪人
     */
    private var isMiddleman = false

    /**
     * 是否为圈主
     */
    private var isCircle = false

    /**
     * 是否为大圈主
     */
    private var isBigCircle = false;

    /**
     * 是否为普通用户
     */
    private var isCommon = true

    /**
     * initData already sends the first info request, so loading starts before initEvent registers
     * the click and refresh listeners.
     */
    override fun baseNetInit() {
        initView()
        initData()
        initEvent()
    }

    /**
     * Built from the host activity in initView and used only by the scan button's permission
     * request.
     */
    private var rxPermissions: RxPermissions? = null

    private fun initView() {
        // activity!! throws if the fragment is not attached at this point.
        rxPermissions = RxPermissions(activity!!)
        setRefreshView(srlView)
    }

    private fun initData() {
        this.activity?.let {
            // The host activity's class name is passed as the presenter's second argument.
            presenter = UserPresenterImpl(this, it.javaClass.name)
            updateData()
        }
        tvCommToolbarName.text = "我的"
    }


    /**
     * Shows the spinner and sends one info request for the cached uuid. Because it is called from
     * initData, onResume and pull-to-refresh, the first resume after init sends a second request.
     */
    private fun updateData() {
        // srlView can be null when the view is gone, so the spinner is set only if it exists.
        if (srlView != null)
            srlView.isRefreshing = true
        presenter?.run {
            getUserInfo(UserCacheUtil.getUserInfo().uuid)
        }

    }

    /**
     * 当前的用户状态
     */
    override fun onSuccess(tag: String, mode: String, isCache: Boolean, entity: Any) {

        super.onSuccess(tag, mode, isCache, entity)
        // Only the info tag is handled; any other tag falls into the empty else branch.
        when (tag) {
            "caibin/mine/index/info" -> {
                // Nullable cast: a null entity leaves mineInfo null and skips the whole update.
                mineInfo = entity as MeInfo?
                mineInfo?.let {
                    // With no activity, the label falls back to the open-shop text whatever
                    // isHasShop says.
                    if (activity != null) {
                        if (it.isHasShop) {
                            stvCreate.setLeftString("我的店铺")
                        } else {
                            stvCreate.setLeftString("开通店铺")
                        }
                    } else {
                        stvCreate.setLeftString("开通店铺")
                    }


                    // setMessage runs after setIdentity, so its clAgentRoot visibility and
                    // tvMessageNum text replace what setAgent set.
                    setUserInfo(it)
                    setIdentity(it)
                    setMessage(it)

                    //账户余额
                    if (it.userInfoVo != null) {
                        // Balance is formatted by BillUtil.Tof2 with an empty second argument; it
                        // is left unchanged when userInfoVo is null.
                        tvBalance.text = BillUtil.Tof2(it.userInfoVo.balance, "")
                    }

                    //累计效益金
                    if (it.statisticVo != null) {
                        // The total is shown as the server string, with no formatting.
                        tvEarnings.text = it.statisticVo.totalBalance
                    }
                }

            }
            else -> {
            }
        }
    }

    /**
     * Shows clAgentRoot only for status 1, hides the count badge when number is 0, and saves link
     * into path. Without partnerManager the block is hidden and path keeps its earlier value.
     */
    private fun setMessage(it: MeInfo) {
        //经理人
        if (it.partnerManager != null) {
            clAgentRoot.visibility = if (it.partnerManager.status == 1) View.VISIBLE else View.GONE
            tvMessageNum.visibility = if (it.partnerManager.number == 0) View.GONE else View.VISIBLE
            tvMessageNum.text = it.partnerManager.number.toString()
            path = it.partnerManager.link;
        } else {
            clAgentRoot.visibility = View.GONE
        }

    }


    /**
     * 设置用户身份
     */
    private fun setIdentity(meInfo: MeInfo) {
        setAgent(meInfo)
        setShop(meInfo)
        setVip(meInfo)

    }

    /**
     * Only isMiddleman and isCircle are cleared before the role scan. isAgent keeps any true value
     * set earlier by setAgent or by a previous response.
     */
    private fun setVip(meInfo: MeInfo) {
        //会员等级和中介和数据
        vipBean = meInfo.vip
        CBApp.getContext().setVip(vipBean)
        //现在的角色队列
        isMiddleman = false
        isCircle = false
        if (meInfo.userRole != null && meInfo.userRole.size > 0) {
            // Example: ["PARTNER"] sets isAgent and isMiddleman, while ["VIP", "BROKER"] sets
            // isCircle and isMiddleman. Null and unknown entries are skipped.
            for (s in meInfo.userRole) {        //角色数组
                if (s == null) continue
                when (s) {
                    "VIP" -> isCircle = true
                    "PARTNER" -> {
                        isAgent = true
                        isMiddleman = true
                    }
                    "BROKER" -> isMiddleman = true
                }
            }
        } else {
            isCommon = true
        }
        // setCircle runs before setBroker, so for a middleman setBroker overwrites the circle
        // texts and hides tvCircleCenter. With no vip data, only setBroker runs.
        if (vipBean != null && vipBean?.vip != null)
            setCircle(vipBean?.vip!!)
        setBroker() //合伙人界面加载


    }

    private fun setCircle(it: VipBeanX.VipBean) {
        if (it.circle != null) {
            // The expiry check starts only when circle data exists; it finishes later, off the
            // main flow, in getDate.
            getDate(it.expireDate)
        }
        if (isCircle) {
            ivRight.visibility = View.VISIBLE
            meTvMerchant.text = "立即续费"
            tvDesc.text = "彩缤圈主，真正轻松创业"
            tvCircleCenter.visibility = View.VISIBLE
        } else {
            ivRight.visibility = View.GONE
            meTvMerchant.text = "升级圈主"
            tvDesc.text = "升级彩缤圈主，真正轻松创业"
            tvCircleCenter.visibility = View.GONE
        }
    }

    /**
     * When isMiddleman is set, this shows the broker centre and replaces the meTvMerchant and
     * tvDesc texts. Otherwise it only hides tvBrokerCenter and leaves setCircle's texts as they
     * are.
     */
    private fun setBroker() {
        if (isMiddleman) {
            tvBrokerCenter.visibility = View.VISIBLE
            ivRight.visibility = View.VISIBLE
            meTvMerchant.text = "圈主VIP中心";
            tvDesc.text = "彩缤城市合伙人，让你享受分润的快乐"
            tvCircleCenter.visibility = View.GONE

        } else {
            tvBrokerCenter.visibility = View.GONE
        }


    }


    /**
     * 设置商户，
     *
     * @param meInfo
     */
    private fun setShop(meInfo: MeInfo) {
        if (meInfo.isHasShop) {
            clMerchantRoot.visibility = View.VISIBLE
        } else {
            clMerchantRoot.visibility = View.GONE
        }


    }

    /**
     * 设置经理人
     *
     * @param meInfo
     */
    private fun setAgent(meInfo: MeInfo) {
        // This only ever sets isAgent to true. A status other than 1 hides the block without
        // clearing the flag, and a null partnerManager changes nothing here.
        if (meInfo.partnerManager != null) {
            if (meInfo.partnerManager.status == 1) {
                isAgent = true
                clAgentRoot.visibility = View.VISIBLE
                tvMessageNum.text = meInfo.partnerManager.number.toString()
            } else {
                clAgentRoot.visibility = View.GONE
            }

        }

    }

    private fun setUserInfo(it: MeInfo) {
        if (it.userInfoVo != null) {
            GlideUtils.defaultCircular(context, ivIcon, it.userInfoVo.headImage)
            // Falls back to the anonymous-user label when nickName is null; nothing changes when
            // userInfoVo is null.
            tvName.text = if (it.userInfoVo.nickName != null) it.userInfoVo.nickName else "匿名用户"
        }
    }

    //获取网络时间

    private fun getDate(endTime: Long) {
        // Reads the network time on an IO thread, then compares it with endTime, in the same
        // millisecond scale as Date.getTime, in the success callback.
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Date>() {
            override fun doInBackground(): Date? {
                return DateUtil.getNetTime()
            }

            override fun onSuccess(time: Date?) {
                // The view may be gone by the time the task finishes, so the label is only touched
                // while tvExpireDate exists.
                if (tvExpireDate != null) {
                    assert(time != null)
                    // time!! throws if getNetTime returned null.
                    if (endTime > time!!.getTime()) {
                        val dateDiff = DateUtil.dateDiff(time.getTime(), endTime)
                        // Example: a dateDiff of 2 shows "仅剩3天" because the code adds 1. A diff of
                        // 4 or more hides the label, and an endTime at or before the current time
                        // shows the expired text.
                        if (dateDiff <= 3) {
                            tvExpireDate.visibility = View.VISIBLE
                            tvExpireDate.text = "仅剩" + (dateDiff + 1) + "天"
                        } else {
                            tvExpireDate.visibility = View.GONE
                        }
                    } else {
                        tvExpireDate.visibility = View.VISIBLE
                        tvExpireDate.text = "已过期"
                    }

                }

            }
        })
    }


    /**
     * The fragment itself handles every tap here, and pull-to-refresh sends a new info request
     * through updateData.
     */
    private fun initEvent() {
        rlIconRoot.setOnClickListener(this)
        meTvMerchant.setOnClickListener(this)
        llBalance.setOnClickListener(this)
        tvMeWallet.setOnClickListener(this)
        llEarnings.setOnClickListener(this)
        tvMeCard.setOnClickListener(this)
        tvMePayment.setOnClickListener(this)
        stvOrder.setOnClickListener(this)
        stvBill.setOnClickListener(this)
        tvInvite.setOnClickListener(this)
        tvSetting.setOnClickListener(this)
        clAgentRoot.setOnClickListener(this)
        clMerchantRoot.setOnClickListener(this)
        stvCreate.setOnClickListener(this)
        meTvMyShop.setOnClickListener(this)
        tvCircleCenter.setOnClickListener(this)
        tvMeScan.setOnClickListener(this)
        tvBrokerCenter.setOnClickListener(this)
        stvVipCard.setOnClickListener(this)

        srlView.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                updateData()
            }
        })

    }

    /**
     * Reloads on every resume, so returning from a child screen shows fresh data.
     */
    override fun onResume() {
        super.onResume()
        updateData()
    }

    override fun onClick(v: View?) {
        // No tap does anything until the first info response has been stored.
        if (mineInfo == null) return
        when (v?.id) {
            R.id.rlIconRoot -> {
                Navigation.navigateToUserCenterEdit()
            }
            //升级彩缤圈主
            R.id.meTvMerchant -> {
                Navigation.navigateToLeaderUpgrade()
                MobclickAgent.onEvent(context, "vip")
            }
            //我的钱包
            R.id.tvMeWallet -> {
                // Wallet, balance and earnings all open the wallet with the AliPay-binding flag,
                // and they do nothing when userInfoVo is null.
                if (mineInfo!!.userInfoVo != null)
                    Navigation.navigateToMyWallet(mineInfo!!.userInfoVo.isBindAliPay)

            }
            //账户余额
            R.id.llBalance -> {
                if (mineInfo!!.userInfoVo != null)
                    Navigation.navigateToMyWallet(mineInfo!!.userInfoVo.isBindAliPay)
            }
            //我的卡包
            R.id.tvMeCard -> {
                startActivity(Intent(context, CardPackActivity::class.java))
            }

            //二维码收付款
            R.id.tvMePayment -> {
                Navigation.navigateToPaymentQr()
            }
            //累计收益
            R.id.llEarnings -> {
                if (mineInfo!!.userInfoVo != null)
                    Navigation.navigateToMyWallet(mineInfo!!.userInfoVo.isBindAliPay)
            }
            //订单中心
            R.id.stvOrder -> {
                startActivity(Intent(activity, OrderCenterActivity::class.java))
            }
            //我的账单
            R.id.stvBill -> {
                startActivity(Intent(activity, BillActivity::class.java))
            }
            // 经纪人
            R.id.tvBrokerCenter -> {
                val intent = Intent(activity, PartnerActivity::class.java)
                if (mineInfo!!.userInfoVo != null)
                    // BOOLEAN_ID carries isBindAliPay; it is left out when userInfoVo is null, but
                    // the screen still opens.
                    intent.putExtra("BOOLEAN_ID", mineInfo!!.userInfoVo.isBindAliPay)
                startActivity(intent)
            }
            // 圈主
            R.id.tvCircleCenter -> {
                val intent = Intent(activity, CircleCenterActivity::class.java)
                if (mineInfo!!.userInfoVo != null)
                    intent.putExtra("BOOLEAN_ID", mineInfo!!.userInfoVo.isBindAliPay)
                startActivity(intent)
            }
            //升级圈主
            R.id.tvInvite -> {
                Navigation.navigateToCircleUpgrade()
            }
            //设置
            R.id.tvSetting -> {
                if (mineInfo != null && mineInfo!!.userInfoVo != null)
                    Navigation.navigateToSetting(mineInfo!!.userInfoVo.inviteCode)
            }
            //vip会员卡
            R.id.stvVipCard -> {
                if (mineInfo != null) {
                    startActivity(Intent(activity, VipCardActivity::class.java))
                }

            }
            //  扫一扫
            R.id.tvMeScan -> {
                // Both permissions must be granted. Then the login check runs with null before the
                // scanner opens; a denial shows a toast instead.
                rxPermissions?.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)?.subscribe { granted ->
                    if (granted!!) { // 已经统一授予
                        if (UserCacheUtil.checkIsLoginWithJump(null)) {
                            Navigation.navigateToScanQr()

                        }
                    } else {
                        ToastUtils.showLong("您已拒绝该权限，前往设置打开拍照权限后再试！")
                    }
                }

            }
            R.id.clAgentRoot -> {
                // Launches a WeChat mini program at the page held in path, which comes from the
                // last partnerManager.link.
                val iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
                val req = WXLaunchMiniProgram.Req()
                req.userName = "YOUR_MINI_PROGRAM_ID"//这里写目标小程序的原始id
                req.path = path//这里是拉起小程序后，小程序内部页面的路径，例如一张商品图片对应的页面
                req.miniprogramType = 0//正式版
                iwxapi.sendReq(req)
            }
            //  店铺
            R.id.clMerchantRoot -> {
                activity?.let {
                    it.startActivity(Intent(it, ShopManagerActivity::class.java))
                }
            }
            //  创建店铺
            R.id.stvCreate -> {
                // mineInfo is already non-null after the early return, so only a missing activity
                // leads to the fallback open-shop branch.
                if (mineInfo != null && activity != null) {
                    if (mineInfo!!.isHasShop) {
                        startActivity(Intent(activity, VendorCenterActivity::class.java))
                    } else {
                        startActivity(Intent(activity, OpenShopActivity::class.java))
                    }
                } else {
                    startActivity(Intent(activity, OpenShopActivity::class.java))
                }
            }


        }
    }
}
