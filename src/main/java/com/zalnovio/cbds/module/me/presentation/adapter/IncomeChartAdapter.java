/*
 * Fills a sectioned bill list. Header rows show the section's header value. Item rows show the
 * entry's title, its amount with a sign, a colour set by the entry type, and its pay time.
 */
package com.zalnovio.cbds.module.me.presentation.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.utils.DateUtil;
import com.zalnovio.cdbs.domain.bean.entity.BillListSection;
import com.zalnovio.cdbs.domain.bean.response.bill.BillListResponse;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;

import java.util.List;

public class IncomeChartAdapter extends BaseSectionQuickAdapter<BillListSection, BaseViewHolder> {

    /**
     * Header rows use sectionHeadResId and entry rows use layoutResId. The base adapter chooses
     * which of the two convert methods to call.
     */
    public IncomeChartAdapter(int layoutResId, int sectionHeadResId, List<BillListSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, BillListSection item) {
        LogUtil.i("标题："+item.toString());
        // The header is joined with an empty string, so it becomes text whatever its type.
        if (item != null) {
            ((TextView) helper.getView(R.id.text_head)).setText(item.header + "");
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BillListSection item) {
        // t carries the bill entry wrapped by this section item. Header items are not passed to
        // this method.
        BillListResponse.ListBeanX.ListBean mSection = item.t;
        helper.setText(com.zalnovio.libs.R.id.tv_title, mSection.getTitle());
        // Type 0 gets "-", and every other type gets "+". An amount of 20 with type 0 shows "-20".
        helper.setText(R.id.tv_money, (mSection.getType() == 0 ? "-" : "+") + mSection.getAmount());
        //支出：黑色    收入：红色
        if (mSection.getType() == 0) {
            ((TextView) helper.getView(R.id.tv_money)).setTextColor(Color.parseColor("#000000"));
        } else {
            ((TextView) helper.getView(R.id.tv_money)).setTextColor(Color.parseColor("#E20049"));
        }

        // If the timestamp conversion throws, the error is logged and the time is left blank. The
        // rest of the row is still shown.
        try {
            helper.setText(com.zalnovio.libs.R.id.tv_time, DateUtil.getPayTime(mSection.getTime()) );
        } catch (Exception e) {
            helper.setText(com.zalnovio.libs.R.id.tv_time, "");
            e.printStackTrace();
            LogUtil.e(" 时间戳转换失败");
        }

    }
}
