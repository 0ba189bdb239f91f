/*
 * Shows a fixed list of merchant privileges, built once in the constructor. Each entry pairs one
 * of nine icons with the title and content at the same index in the merchant_title and
 * merchant_content string arrays. convert only copies those three values into the row.
 */
package com.zalnovio.cbds.module.merchant.presentation.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantPriBean;

import java.util.ArrayList;
import java.util.List;

public class PrivilegeAdapter extends BaseQuickAdapter<MechantPriBean, BaseViewHolder> {
    /**
     * The order of the icons matters because icon i is matched with the i-th title and the i-th
     * content.
     */
    private int[] image = {R.mipmap.leader_commission,R.mipmap.leader_release,R.mipmap.merchant_store,
            R.mipmap.merchant_main,R.mipmap.merchant_personal,
            R.mipmap.merchant_rmb,R.mipmap.merchant_data,R.mipmap.merchant_auth,R.mipmap.merchant_service};

    public PrivilegeAdapter() {
        super(R.layout.item_privilege);
        String[] stringArray = StringUtils.getStringArray(R.array.merchant_title);
        String[] stringArray1 = StringUtils.getStringArray(R.array.merchant_content);
        List<MechantPriBean> list=new ArrayList<>();
        // The icon array sets the count, so both string arrays need at least nine entries or the
        // loop throws ArrayIndexOutOfBoundsException; any extra strings are ignored.
        for (int i = 0; i < image.length; i++) {
            MechantPriBean bean=new MechantPriBean(image[i],stringArray[i],stringArray1[i]);
            list.add(bean);
        }
        setNewData(list);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MechantPriBean item) {
        // The title id comes from the com.zalnovio.libs R class, so item_privilege must use that id.
        baseViewHolder.setText(com.zalnovio.libs.R.id.tv_title,item.getTitle());
        baseViewHolder.setText(R.id.tv_content,item.getContent());
        ImageView imageView=baseViewHolder.getView(R.id.iv_item);
        imageView.setImageResource(item.getImage());
    }
}
