/*
 * Lists invited users with a masked phone number, a registration day, and a divided amount.
 * "13812345678" shows as "138****5678", and a number that does not match the pattern is shown
 * unchanged.
 */
package com.zalnovio.cbds.module.me.presentation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.user.MineInviteList;
import com.zalnovio.cdbs.mvpbase.utils.DateUtil;

public class MyInviteAdapter extends BaseQuickAdapter<MineInviteList.ListBean, BaseViewHolder>{


    public MyInviteAdapter(){
        super(R.layout.circle_item_upgrade);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineInviteList.ListBean item) {
        //手机号中间四位打码
        helper.setText(R.id.text_id, "" + item.getUser().getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2"));
        helper.setText(R.id.text_regtime, "" + DateUtil.getDay(item.getRegistration()));
        // The amount is followed by the yuan sign 元.
        helper.setText(R.id.text_type, item.getDivideAmount()+"元");

    }
}
