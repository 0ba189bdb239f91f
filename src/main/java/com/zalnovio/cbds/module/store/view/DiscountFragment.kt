/*
 * Shows a paged list of gift and coupon promotions of one state and lets the user end a promotion,
 * share it or open its details. baseNetInit builds the views, then creates the presenter and asks
 * for page 1, then attaches listeners. The presenter reports back through onSuccess, which is
 * keyed by request tag. updateData and moreData share currentPage: a refresh resets it to 1 and
 * replaces the adapter's data, while scrolling to the end raises it and appends the new items.
 */
package com.zalnovio.cbds.module.store.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseAdapter
import com.zalnovio.cbds.base.BaseNetFragment
import com.zalnovio.cbds.base.BasePresenter
import com.zalnovio.cbds.base.InconstantView
import com.zalnovio.cbds.module.circle.presentation.widget.ShareDialog
import com.zalnovio.cbds.module.store.adapter.DiscountAdapter
import com.zalnovio.cbds.module.store.bean.Present2Bean
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl
import com.zalnovio.cbds.module.store.view.plug.PresentInfoActivity
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter
import com.zalnovio.libs.widgets.dialog.SimpleCallback
import com.zalnovio.libs.widgets.dialog.TipDialog
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.android.synthetic.main.fragment_discount.*

@LayoutResId(R.layout.fragment_discount)
class DiscountFragment : BaseNetFragment() {
    private var adapter: DiscountAdapter? = null
    var recyclerView: RecyclerView? = null
    // Selects which promotions are requested and how the adapter draws them (ING or CLOSE). It is
    // overwritten from the "INT_ID" argument, and Bundle.getInt yields 0 when that key is absent.
    var type: Int = ING
    var shareDialog: ShareDialog? = null
    private var storePresenterImpl:StorePresenterImpl? = null
    // Page numbers start at 1; only updateData resets this counter.
    var currentPage = 1
    var pageSize = 10

    override fun isLazyLoad() = true

    // The order matters: initEvent reaches recyclerView and adapter through safe calls, so running
    // it before initView would silently attach no listeners.
    override fun baseNetInit() {
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        arguments?.let {
            type = it.getInt("INT_ID")
        }
        if (vView != null) {
            // The extra view is hidden for the ING list and shown for any other type, e.g. type 2.
            if (type == ING) {
                vView.visibility = View.GONE
            } else {
                vView.visibility = View.VISIBLE
            }
        }
        srlView?.run {
            setRefreshView(this)
        }
        adapter = DiscountAdapter()
        adapter?.type = type
        ivContent?.run {
            setBody(ivContent)
            // the list is the first child of the content container
            recyclerView = (content as ViewGroup).getChildAt(0) as RecyclerView
            recyclerView?.run {
                adapter = this@DiscountFragment.adapter
                layoutManager = LinearLayoutManager(this@DiscountFragment.context)
            }
        }
    }

    private fun initData() {
        storePresenterImpl = StorePresenterImpl(this,activity?.javaClass?.name)
        updateData()
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/shop/gift/giftPage" -> {
                val couponBeans = entity as List<Present2Bean>
                // MODE_UPDATE replaces the list; any other mode, such as MODE_MORE from moreData,
                // appends to it.
                if (mode == BasePresenter.MODE_UPDATE) {
                    adapter?.updateData(couponBeans)
                } else {
                    adapter?.moreData(couponBeans)
                }
                // Switches the container to its content state whenever a page arrives, even an
                // empty one.
                if (ivContent != null) {
                    ivContent.setBodyTransform(InconstantView.Type.CONTENT)
                }
            }
            "caibin/shop/gift/end/{id}" ->{
                // Once a promotion has been ended, the list reloads from page 1, which also resets
                // paging.
                updateData()
            }
        }
    }

    private fun updateData(){
        currentPage = 1
        storePresenterImpl?.getPresents2(BasePresenter.MODE_UPDATE,"coupon",type,currentPage,pageSize)
    }
    private fun moreData(){
        // The counter rises before the request is made, e.g. from 1 to 2 so that page 2 is
        // fetched. Nothing in this class lowers it again if the request fails.
        currentPage++
        storePresenterImpl?.getPresents2(BasePresenter.MODE_MORE,"coupon",type,currentPage,pageSize)
    }

    private fun initEvent() {
        recyclerView?.run {
            // Every time the adapter reports the last visible position, the next page is
            // requested.
            this@DiscountFragment.adapter?.scrollMoreEntity(this, object : OnLastVisiblePositionListenerAdapter() {
                override fun onRecyclerView(lastVisiblePosition: Int) {
                    super.onRecyclerView(lastVisiblePosition)
                    moreData()
                }
            })
        }
        if (srlView != null) {
            srlView.setOnRefreshListener {
                // A refresh shows the loading dialog, then reloads page 1.
                showDialog()
               updateData()
            }
        }
        adapter?.setOnCloseClickListener(object : DiscountAdapter.OnCloseListener{
            override fun onClose(discount: Present2Bean, position: Int) {
                TipDialog.with(context)
                    .title("是否结束活动")
                    .message("立即结束后,用户领取的优惠券依旧能够使用,确定结束吗?")
                    .onYes(object :SimpleCallback<Void>{
                        override fun onEditResult(data: String) {
                            LogUtil.i("onEditResult")
                        }

                        // Runs when the user confirms the dialog. The presenter's reply comes back
                        // to onSuccess under the end tag.
                        override fun onResult(data: Void?) {
                            storePresenterImpl?.closeGift(discount.id)
                        }
                    })
                    .cancelable(true)
                    .show()
            }
        })
        adapter?.setOnShareClickListener(object : DiscountAdapter.OnShareListener {
            override fun onShare(discount: Present2Bean, position: Int) {
                // Sharing is skipped when the promotion has no share data or the fragment has no
                // activity.
                if (discount.shareEnable != null && activity != null) {
                    shareDialog = ShareDialog(
                        activity,
                        discount.shareEnable.link,
                        discount.shareEnable.title,
                        "",
                        discount.shareEnable.img,
                        0,
                        discount.shareEnable.path,
                        true,
                        object : UMShareListener {
                            // The share dialog closes when sharing starts, fails or is cancelled;
                            // a finished share does nothing more.
                            override fun onStart(share_media: SHARE_MEDIA) {
                                shareDialog?.dismiss()
                            }

                            override fun onResult(share_media: SHARE_MEDIA) {}

                            override fun onError(
                                share_media: SHARE_MEDIA,
                                throwable: Throwable
                            ) {
                                shareDialog?.dismiss()
                            }

                            override fun onCancel(share_media: SHARE_MEDIA) {
                                shareDialog?.dismiss()
                            }

                        }
                    )
                    shareDialog?.show(childFragmentManager, "shareDialog")
                }
            }

        })
        adapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<Present2Bean>{
            override fun onItemClick(position: Int, bean: Present2Bean) {
                val intent = Intent(context,PresentInfoActivity::class.java)
                // PresentInfoActivity receives the promotion id under the "LONG_ID" key.
                intent.putExtra("LONG_ID",bean.id)
                startActivity(intent)
            }

        })
    }

    companion object {
        /**
         * These values are passed as type to both the adapter and the presenter.
         */
        const val ING = 1
        const val CLOSE = 2
    }
}
