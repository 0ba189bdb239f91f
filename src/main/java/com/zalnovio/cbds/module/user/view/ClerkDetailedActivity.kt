/*
 * Shows one clerk's details and lets the user enable, disable or delete that clerk. On start it
 * reads the clerk id from the intent and asks UserPresenterImpl for the details, then waits for
 * onSuccess. The detail response fills the text views and builds both the bottom-sheet menu and
 * the inline buttons, whose labels and visibility depend on the clerk's status. Every action goes
 * through a confirmation dialog that calls clerkOperation or clerkDelete. A successful response to
 * either posts through RxBusManager and closes the screen.
 */
package com.zalnovio.cbds.module.user.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.user.bean.ClerkDetailed
import com.zalnovio.cbds.module.user.presenter.UserPresenterImpl
import com.zalnovio.cbds.module.xmap.adapter.MapItemAdapter
import com.zalnovio.cbds.utils.comm.rx.RxBusManager
import com.zalnovio.libs.widgets.dialog.SimpleCallback
import com.zalnovio.libs.widgets.dialog.TipDialog
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlinx.android.synthetic.main.activity_clerk_detailed.*

@LayoutResId(R.layout.activity_clerk_detailed)
class ClerkDetailedActivity : BaseActivity() {
    // Clerk id as a string, replaced in initView by the "STR_ID" extra that ClerkFragment puts
    // when a list row is tapped.
    var id = "0"
    lateinit var present: UserPresenterImpl
    // Null until the detail request succeeds; while it is null, confirming a dialog sends nothing.
    var clerkDetailed: ClerkDetailed? = null
    var adapter: MapItemAdapter? = null
    // Created empty in initView; it gets its content view only in initDialog, after the details
    // arrive.
    lateinit var managerDialog: BottomSheetDialog

    // initView must run before initData and initEvent, because the request reads id and the click
    // handler reads managerDialog.
    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("店员信息")
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        id = intent.getStringExtra("STR_ID")
        managerDialog = BottomSheetDialog(this)
    }

    private fun initData() {
        present = UserPresenterImpl(this, this.javaClass.name)
        present.clerkDetailed(id)
    }

    private fun initEvent() {
        tvManager.setOnClickListener {
            if (managerDialog != null && !managerDialog.isShowing) {
                managerDialog.show()
            }
        }
    }

    // Builds the menu titles and inline buttons from the loaded status. With status 1 the menu
    // offers disable plus delete, and the inline delete button is hidden. With any other status it
    // offers enable plus delete, and the inline delete button is shown. If clerkDetailed is null
    // the title list stays empty.
    private fun initDialog() {
        val titles = ArrayList<String>()
        clerkDetailed?.let {
            if (it.status == 1) {
                titles.add("停用店员")
                tvOperation.text = "停用店员"
                tvDelete.visibility = View.GONE
                // Enable and disable both use action type 0, because showDescDialog reads the
                // status again on confirm to pick the direction.
                tvOperation.setOnClickListener {
                    showDescDialog("确定要停用该店员吗", 0)
                }
            } else {
                titles.add("启用店员")
                tvOperation.text = "启用店员"
                tvDelete.visibility = View.VISIBLE
                tvOperation.setOnClickListener {
                    showDescDialog("确定要启用该店员吗", 0)
                }
                tvDelete.setOnClickListener {
                    showDescDialog("确定要删除该店员吗", 1)
                }
            }
            titles.add("删除店员")
        }
        val view = LayoutInflater.from(this).inflate(R.layout.map_list_menu, null, false)
        val rvStoreList = view.findViewById<View>(R.id.rl_music_list_content) as RecyclerView
        val tvCancel = view.findViewById<TextView>(R.id.tv_music_cancel)
        rvStoreList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = MapItemAdapter(titles)
        tvCancel.setOnClickListener { managerDialog.dismiss() }
        rvStoreList.adapter = adapter
        managerDialog.setContentView(view)
        if (adapter != null) {
            // The tapped label string chooses the same confirmation as the matching inline button,
            // and the sheet is dismissed whichever row was tapped.
            adapter!!.setOnItemClickListener(object : MapItemAdapter.OnItemClickListener {
                override fun OnItemClick(msg: String?, position: Int) {
                    when (msg) {
                        "启用店员" -> {
                            showDescDialog("确定要启用该店员吗", 0)
                        }
                        "停用店员" -> {
                            showDescDialog("确定要停用该店员吗", 0)
                        }
                        "删除店员" -> {
                            showDescDialog("确定要删除该店员吗", 1)
                        }
                    }
                    managerDialog.dismiss()
                }
            })
        }
    }

    // Type 0 toggles the status and any other type deletes. For example, a confirmed toggle with
    // status 1 sends clerkOperation(id, "2"), while status 2 or any value other than 1 sends "1".
    private fun showDescDialog(msg: String, type: Int) {
        TipDialog.with(this)
            .title("温馨提示")
            .message(msg)
            .onYes(object : SimpleCallback<Void> {
                override fun onResult(data: Void?) {
                    clerkDetailed?.let {
                        if (type == 0) {
                            if (it.status == 1) {
                                present.clerkOperation(it.id.toString(), "2")
                            } else {
                                present.clerkOperation(it.id.toString(), "1")
                            }
                        } else {
                            present.clerkDelete(it.id.toString())
                        }
                    }
                }

                override fun onEditResult(data: String) {
                    LogUtil.i("onEditResult")
                }

            })
            .cancelable(true)
            .show()
    }

    // Dispatches on the request tag. The detail response is cast to ClerkDetailed, shown, and used
    // to rebuild the menu. Delete and operation responses share one branch.
    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/shop/clerk/details/{id}" -> {
                clerkDetailed = entity as ClerkDetailed
                clerkDetailed?.let {
                    setData(it)
                    initDialog()
                }

            }
            "caibin/shop/clerk/delete/{id}",
            "caibin/shop/clerk/operation" -> {
                // Runs only on a successful delete or status change: it signals through
                // RxBusManager and then leaves this screen.
                RxBusManager.get().updateClerkB()
                onBackPressed()
            }
        }
    }

    // Copies the loaded fields into the views; tvId receives the mobile value.
    private fun setData(clerkDetailed: ClerkDetailed) {
        tvId.text = clerkDetailed.mobile
        tvName.text = clerkDetailed.name
        tvCreate.text = clerkDetailed.createTime
        tvUpdate.text = clerkDetailed.updateTime
        tvStatus.text = clerkDetailed.statusStr
    }
}
