/*
 * Turns each parameter entry, a map read as a single name-value pair, into one line of text in the
 * good_item_param row.
 */
package com.zalnovio.cbds.module.mall.presentation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;

import java.util.Map;

public class GoodDetailItemParamAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public GoodDetailItemParamAdapter() {
        super(R.layout.good_item_param);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        // Only the first key from the map's iterator is shown and any further keys are ignored; an
        // empty map throws NoSuchElementException here.
        String key = item.keySet().iterator().next();
        helper.setText(R.id.good_item_tv_param, key + "：" + item.get(key));
    }
}
