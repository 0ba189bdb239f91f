/*
 * Shows a FileBean row whose image is always the fixed add_pic resource, whatever the bound data
 * holds, and sends taps on the row root to the owning FileAdapter's item click listener with the
 * position and bean captured at bind time.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.red.adapter.FileAdapter
import com.zalnovio.cbds.module.red.bean.FileBean
import com.zalnovio.cbds.utils.GlideUtils
import kotlinx.android.synthetic.main.item_default.view.*

@LayoutResId(R.layout.item_default)
class ItemDefaultView : BaseItemView<FileBean> {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    // Read only when the row is tapped, so it must be assigned before then; reading it unset
    // throws UninitializedPropertyAccessException.
    lateinit var adapter: FileAdapter

    public override fun bindData(data: FileBean, position : Int) {
        GlideUtils.defaultBanner(getContext(), ivContent, R.mipmap.add_pic)
        llItemRoot.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                adapter.itemClickListener.onItemClick(position, data)
            }

        })
    }
}
