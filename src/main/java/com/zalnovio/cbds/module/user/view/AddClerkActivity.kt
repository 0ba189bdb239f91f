/*
 * Screen for adding a clerk. The add button checks that the mobile and name fields are filled,
 * then sends both texts through a UserPresenterImpl built in initData. Results return through
 * BaseActivity's onFailed and onSuccess hooks. A failure with mode 1 shows its message inline, and
 * editing the mobile field hides it again. On success the screen posts a clerk update on
 * RxBusManager and closes.
 */
package com.zalnovio.cbds.module.user.view

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.user.presenter.UserPresenterImpl
import com.zalnovio.cbds.utils.comm.Toast
import com.zalnovio.cbds.utils.comm.rx.RxBusManager

@LayoutResId(R.layout.activity_add_clerk)
class AddClerkActivity : BaseActivity() {
    lateinit var present: UserPresenterImpl

    /**
     * The order matters here, because initData creates the presenter before initEvent attaches the
     * click listener that uses it.
     */
    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("添加店员")
        initView()
        initData()
        initEvent()
    }

    private fun initView() {

    }

    private fun initData() {
        present = UserPresenterImpl(this, this.javaClass.name)
    }

    private fun initEvent() {
        findViewById<TextView>(R.id.tvAdd).setOnClickListener {
            // Each empty check ends the click early with a toast, so clerkAdd runs only when both
            // fields hold text.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.etMobile).text)){
                Toast.show("请输入店员账号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.etName).text)){
                Toast.show("请输入店员名称")
                return@setOnClickListener
            }
            present.clerkAdd(findViewById<EditText>(R.id.etMobile).text.toString(),findViewById<EditText>(R.id.etName).text.toString())
        }
        findViewById<EditText>(R.id.etMobile).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                // Any change to the mobile text hides the inline error; the check skips setting
                // visibility when it is already GONE.
                if (findViewById<TextView>(R.id.tvErrorMsg).visibility != View.GONE){
                    findViewById<TextView>(R.id.tvErrorMsg).visibility = View.GONE
                }
            }
        })
    }

    override fun onFailed(mode: Int, msg: String?) {
        super.onFailed(mode, msg)
        // Only mode 1 is shown inline; other modes get only the base class handling.
        if (mode == 1){
            findViewById<TextView>(R.id.tvErrorMsg).text = msg
            findViewById<TextView>(R.id.tvErrorMsg).visibility = View.VISIBLE
        }
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        // Responses are matched by request path, and any other tag is ignored on this screen.
        when (tag) {
            "caibin/shop/clerk/add" -> {
                Toast.show("添加店员成功")
                // Posted before closing so that subscribers learn a clerk was added.
                RxBusManager.get().updateClerkB() //更新店员
                onBackPressed()
            }
        }
    }

}
