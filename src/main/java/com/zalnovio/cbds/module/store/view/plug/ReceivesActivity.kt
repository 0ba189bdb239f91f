/*
 * Shows a paged, pull-to-refresh list of gift receivers for one id, filtered by a status picked
 * from a drop-down menu. Startup runs view setup, then data, then events; every load goes through
 * presenter.getGiftUser with the shared id, type, currentPage and size. Results come back through
 * onSuccess, where the mode decides whether rows replace the list or are appended to it.
 */
package com.zalnovio.cbds.module.store.view.plug

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.base.BasePresenter
import com.zalnovio.cbds.base.InconstantView
import com.zalnovio.cbds.module.store.adapter.ReceiveAdapter
import com.zalnovio.cbds.module.store.bean.ReceiveBean
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter
import com.zalnovio.cbds.ui.wedgit.CommFootView

import kotlinx.android.synthetic.main.activity_receives.*

@LayoutResId(R.layout.activity_receives)
class ReceivesActivity : BaseActivity() {

    // Read from the "LONG_ID" extra in initView; stays 0 when the extra is absent.
    var id = 0L

    lateinit var presenter: StorePresenterImpl
    lateinit var recyclerView: RecyclerView
    lateinit var receiveAdapter: ReceiveAdapter

    // Reset to 1 by updateData and raised by moreData before each request, so after two scroll
    // loads it is 3.
    var currentPage = 1
    var size = 10

    // Current filter sent with every request; only the four menu rows change it.
    var type = ""
    // Mirrors whether llMenu is visible, so llStatus can toggle it.
    var isMenu = false

    // Filter values passed as the type of getGiftUser
    companion object{
        var ALL = ""
        var GAIN = "1"
        var USE = "2"
        var OVERDUE = "3"
    }

    // initView must run first because initEvent uses the lateinit recyclerView and receiveAdapter,
    // which throw if read before assignment.
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
        initEvent()
    }

    private fun initEvent() {
        receiveAdapter.scrollMoreEntity(recyclerView,object : OnLastVisiblePositionListenerAdapter(){
            override fun onRecyclerView(lastVisiblePosition: Int) {
                super.onRecyclerView(lastVisiblePosition)
                // Reaching the last visible row asks for the next page.
                moreData()
            }
        })
        srlView.setOnRefreshListener {
            updateData()
        }
        llStatus.setOnClickListener {
            if (isMenu){
                isMenu=false
                llMenu.visibility= View.GONE
            }else{
                isMenu=true
                llMenu.visibility= View.VISIBLE
            }
        }
        // Tapping the backdrop closes the menu but keeps the current filter.
        vBGV.setOnClickListener {
            isMenu = false
            llMenu.visibility= View.GONE
        }
        // Each filter row shows a dialog, stores its type, shows only its own check icon, closes
        // the menu and reloads from page 1.
        rlAll.setOnClickListener {
            showDialog()
            type = ALL
            ivAllView.visibility = View.VISIBLE
            ivGainView.visibility = View.GONE
            ivUseView.visibility = View.GONE
            ivOverdueView.visibility = View.GONE
            isMenu = false
            llMenu.visibility= View.GONE
            updateData()
        }
        rlGain.setOnClickListener {
            showDialog()
            type = GAIN
            ivAllView.visibility = View.GONE
            ivGainView.visibility = View.VISIBLE
            ivUseView.visibility = View.GONE
            ivOverdueView.visibility = View.GONE
            isMenu = false
            llMenu.visibility= View.GONE
            updateData()
        }
        rlUse.setOnClickListener {
            showDialog()
            type = USE
            ivAllView.visibility = View.GONE
            ivGainView.visibility = View.GONE
            ivUseView.visibility = View.VISIBLE
            ivOverdueView.visibility = View.GONE
            isMenu = false
            llMenu.visibility= View.GONE
            updateData()
        }
        rlOverdue.setOnClickListener {
            showDialog()
            type = OVERDUE
            ivAllView.visibility = View.GONE
            ivGainView.visibility = View.GONE
            ivUseView.visibility = View.GONE
            ivOverdueView.visibility = View.VISIBLE
            isMenu = false
            llMenu.visibility= View.GONE
            updateData()
        }
    }

    private fun initData() {
        presenter = StorePresenterImpl(this,this::class.java.name)
        updateData()
    }

    private fun updateData() {
        // A refresh or filter change starts over, so the page count must not carry over from
        // earlier scrolling.
        currentPage = 1
        presenter.getGiftUser(BasePresenter.MODE_UPDATE, id,type,currentPage,size)
    }

    private fun moreData() {
        // Raised before the request, so the first scroll load asks for page 2.
        currentPage++
        presenter.getGiftUser(BasePresenter.MODE_MORE, id,type,currentPage,size)
    }

    private fun initView() {
        id = intent.getLongExtra("LONG_ID",0L)
        initBody(ivContent)
        setBaseTitle("用户名单")
        // The list is the first child of ivContent's content view set up by initBody; the casts
        // fail if that layout changes.
        recyclerView = (ivContent.content as ViewGroup).getChildAt(0) as RecyclerView
        recyclerView.adapter = ReceiveAdapter().also { receiveAdapter =it }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        receiveAdapter.addFootView(CommFootView(this))
        setRefreshView(srlView)
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when(tag){
            "caibin/shop/gift/details/user" ->{
                val list = entity as List<ReceiveBean>
                // MODE_UPDATE replaces the rows; any other mode appends them.
                if (mode == BasePresenter.MODE_UPDATE) {
                    receiveAdapter.updateData(list)
                } else {
                    receiveAdapter.moreData(list)
                }
                // Switches the body to its content state once data has arrived.
                ivContent.setBodyTransform(InconstantView.Type.CONTENT)
            }
        }
    }
}
