/*
 * Renders single-entry string maps as "key：value" rows, coloured by the values given to setStyle,
 * with one fixed key highlighted while the ongoing flag is set.
 */
package com.zalnovio.cbds.module.agent.presentation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;

import java.util.Map;

public class ActivityDetailAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    private int BachgroundColor;
    private boolean isOnGoing;

    public ActivityDetailAdapter() {
        super(R.layout.good_item_param);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        // Only the first key is read, so each map should hold one entry; an empty map makes next()
        // throw NoSuchElementException.
        String key = item.keySet().iterator().next();
        helper.setText(R.id.good_item_tv_param, key + "：" + item.get(key));
        helper.setTextColor(R.id.good_item_tv_param, BachgroundColor);
        if (isOnGoing && "剩余名额".equals(key)) {
            // Runs after the general colour is set, so for the matching key this primary colour
            // replaces it.
            helper.setTextColor(R.id.good_item_tv_param, mContext.getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Until this is called the stored colour is 0, which Android reads as fully transparent text.
     */
    public void setStyle(int bachgroundColor, boolean isOnGoing) {
        BachgroundColor = bachgroundColor;
        this.isOnGoing = isOnGoing;
    }

}
