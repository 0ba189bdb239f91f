/*
 * Binds each invited user as one row showing a masked username, the registration time and a fixed
 * success label in the accent colour. The first run of eleven digits has its middle four replaced,
 * so "12345678901" becomes "123****8901", and text without such a run is left unchanged.
 */
package com.zalnovio.cbds.module.circle.presentation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleUpgrade;

public class CircleUpgradeAdapter extends BaseQuickAdapter<CircleUpgrade.InviteUserListBean, BaseViewHolder> {

    public CircleUpgradeAdapter() {
        super(R.layout.circle_item_upgrade);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleUpgrade.InviteUserListBean item) {
        // 手机号中间四位打码
        helper.setText(R.id.text_id, item.getUsername().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") + "");
        // Concatenating with an empty string turns whatever the getter returns into text, shown
        // without any date formatting.
        helper.setText(R.id.text_regtime, item.getRegisterTime() + "");
        // Every row shows the same success text, since no status field of the item is read.
        helper.setText(R.id.text_type, "邀请成功");
        helper.setTextColor(R.id.text_type,mContext.getResources().getColor(R.color.colorAccent));

    }
}
