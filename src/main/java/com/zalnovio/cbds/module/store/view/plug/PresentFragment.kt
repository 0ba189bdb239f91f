/*
 * Shows a paged list of gift activities filtered by one status, inside a lazily loaded network
 * fragment, and lets the user end, share or open each entry. baseNetInit binds the views, creates
 * the presenter, requests the first page and then attaches listeners. Responses come back through
 * onSuccess, which picks its handling by request tag. updateData resets paging and replaces the
 * adapter contents, while moreData advances the page and appends to them. A successful
 * end-activity request triggers a reload from page one.
 */
package com.zalnovio.cbds.module.store.view.plug

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseAdapter
import com.zalnovio.cbds.base.BaseNetFragment
import com.zalnovio.cbds.base.BasePresenter
import com.zalnovio.cbds.base.InconstantView
import com.zalnovio.cbds.module.circle.presentation.widget.ShareDialog
import com.zalnovio.cbds.module.store.adapter.PresentAdapter
import com.zalnovio.cbds.module.store.bean.Present2Bean
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter
import com.zalnovio.libs.widgets.dialog.SimpleCallback
import com.zalnovio.libs.widgets.dialog.TipDialog
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 优惠券列表
 */
@LayoutResId(R.layout.fragment_presenting)
class PresentFragment : BaseNetFragment() {
    var recyclerView: RecyclerView? = null
    var adapter: PresentAdapter? = null
    var storePresenterImpl: StorePresenterImpl? = null
    /**
     * Starts as ING and is overwritten by the "INT_ID" argument when arguments exist;
     * Bundle.getInt yields 0 for a missing key. Every page request sends this value as the status
     * filter.
     */
    var type = ING//活动状态，进行中/已结束
    /**
     * The page number sent with each request: it is 1 after updateData, and each moreData adds
     * one, so two scroll loads leave it at 3.
     */
    var currentPage = 1
    var pageSize = 10
    var shareDialog: ShareDialog? = null


    override fun isLazyLoad(): Boolean {
        return true
    }

    /**
     * Order matters here: initData and initEvent use the adapter and recyclerView that initView
     * creates. initEvent also looks up srlView without a null check.
     */
    override fun baseNetInit() {
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        arguments?.run {
            type = getInt("INT_ID")
        }

        // The vView view is shown for any type other than ING, e.g. CLOSE (2) or a missing
        // argument (0), and hidden for ING (1).
        if (requireView().findViewById<View>(R.id.vView) != null) {
            if (type != ING) {
                requireView().findViewById<View>(R.id.vView).visibility = View.VISIBLE
            } else {
                requireView().findViewById<View>(R.id.vView).visibility = View.GONE
            }
        }

        if (requireView().findViewById<SwipeRefreshLayout>(R.id.srlView) != null) {
            setRefreshView(requireView().findViewById(R.id.srlView))
        }

        adapter = PresentAdapter()
        if (requireView().findViewById<InconstantView>(R.id.ivContent) != null) {
            setBody(requireView().findViewById(R.id.ivContent))
            // The RecyclerView is taken as the first child of the InconstantView's content, so the
            // cast depends on the fragment_presenting layout having that structure.
            recyclerView =
                (requireView().findViewById<InconstantView>(R.id.ivContent).content as ViewGroup).getChildAt(
                    0
                ) as RecyclerView
            recyclerView?.run {
                this.adapter = this@PresentFragment.adapter
                layoutManager = LinearLayoutManager(this@PresentFragment.context)
            }
        }
    }


    private fun initData() {
        // The presenter receives this fragment as its callback target, which is why its responses
        // arrive in onSuccess.
        storePresenterImpl = StorePresenterImpl(this, activity?.javaClass?.name)
        updateData()
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/shop/gift/giftPage" -> {
                // Cached responses are ignored, so only network results change the list.
                if (!isCache) {
                    (entity as List<Present2Bean>).run {
                        // MODE_UPDATE replaces the list and any other mode appends to it; after
                        // either, the body is switched to its content state.
                        if (mode == BasePresenter.MODE_UPDATE) {
                            adapter?.updateData(entity)
                        } else {
                            adapter?.moreData(entity)
                        }
                        if (requireView().findViewById<InconstantView>(R.id.ivContent) != null) {
                            requireView().findViewById<InconstantView>(R.id.ivContent)
                                .setBodyTransform(InconstantView.Type.CONTENT)
                        }
                    }
                }
            }
            "caibin/shop/gift/end/{id}" ->
                updateData()
        }
    }


    /**
     * Resets to page 1 before the request so the response, tagged MODE_UPDATE, replaces stale
     * rows.
     */
    private fun updateData() {
        currentPage = 1
        storePresenterImpl?.getPresents2(
            BasePresenter.MODE_UPDATE,
            "gift",
            type,
            currentPage,
            pageSize
        )
    }

    private fun moreData() {
        // Increments before requesting, so the first scroll load asks for page 2 when currentPage
        // is 1.
        currentPage += 1
        storePresenterImpl?.getPresents2(
            BasePresenter.MODE_MORE,
            "gift",
            type,
            currentPage,
            pageSize
        )
    }

    private fun initEvent() {
        adapter?.scrollMoreEntity(
            recyclerView,
            object : OnLastVisiblePositionListenerAdapter() {
                // Each time the adapter reports the last visible position, another page is
                // requested through moreData.
                override fun onRecyclerView(lastVisiblePosition: Int) {
                    super.onRecyclerView(lastVisiblePosition)
                    moreData()
                }
            })

        requireView().findViewById<SwipeRefreshLayout>(R.id.srlView)
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // Pull-to-refresh shows the loading dialog and then reloads from page 1.
                    showDialog()
                    updateData()
                }
            })
        adapter?.setOnCloseClickListener(object : PresentAdapter.OnCloseListener {
            override fun onClose(present2Bean: Present2Bean, position: Int) {
                TipDialog
                    .with(context)
                    .title("是否结束活动")
                    .message("立即结束后,用户领取的优惠券依旧能够使用,确定结束吗?")
                    .onYes(object : SimpleCallback<Void> {
                        override fun onEditResult(data: String) {
                            LogUtil.i("onEditResult")
                        }

                        override fun onResult(data: Void?) {
                            // closeGift is only sent from the dialog's confirm callback. Its
                            // success arrives under the end tag, which reloads the list.
                            storePresenterImpl?.closeGift(present2Bean.id)
                        }

                    })
                    .cancelable(true)
                    .show()
            }
        })
        adapter?.setOnShareClickListener(object : PresentAdapter.OnShareListener {
            override fun onShare(present2Bean: Present2Bean, position: Int) {
                val shareActivity = activity ?: return
                // Sharing does nothing when the fragment has no activity or the item carries no
                // shareEnable data.
                val shareEnable = present2Bean.shareEnable ?: return
                shareDialog = ShareDialog(
                    shareActivity, shareEnable.link,
                    shareEnable.title, "", shareEnable.img,
                    0, shareEnable.path, true,
                    object : UMShareListener {
                        // The share dialog is dismissed when sharing starts, fails or is
                        // cancelled, but a completed result leaves it alone.
                        override fun onStart(share_media: SHARE_MEDIA) {
                            shareDialog?.dismiss()
                        }

                        override fun onResult(share_media: SHARE_MEDIA) {

                        }

                        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                            shareDialog?.dismiss()
                        }

                        override fun onCancel(share_media: SHARE_MEDIA) {
                            shareDialog?.dismiss()
                        }
                    })
                shareDialog?.show(childFragmentManager, "shareDialog")
            }

        })
        adapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<Present2Bean> {
            override fun onItemClick(i: Int, t: Present2Bean) {
                val intent = Intent(context, PresentInfoActivity::class.java)
                // The item id is passed to PresentInfoActivity under the "LONG_ID" extra.
                intent.putExtra("LONG_ID", t.id)
                startActivity(intent)
            }
        })
    }

    companion object {
        /**
         * These are the status values sent as type: ING is 1 and CLOSE is 2.
         */
        const val ING: Int = 1
        const val CLOSE: Int = 2
    }
}
