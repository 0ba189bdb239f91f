/*
 * Shows AMap PoiItem results with a footer that clears them all. Tapping a row saves the item
 * through DbHistoryUtils, returns it to the calling activity as the result with code 1012 and
 * finishes that activity. The delete icon removes the item from both the database and the list.
 */
package com.zalnovio.cbds.module.map.presentation.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.db.DbHistoryUtils;

import java.util.ArrayList;

public class SearchAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {


    public SearchAdapter(int layoutResId, Context context) {
        super(layoutResId);
        View foot = LayoutInflater.from(context).inflate(R.layout.item_clear_search, null, false);
        foot.setOnClickListener(v-> {
            DbHistoryUtils.clear();
            // The footer stays after the data is emptied, because setNewData replaces only the
            // data list.
            setNewData(new ArrayList<>());
        });
        addFooterView(foot);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.itemView.setOnClickListener(v -> {
            // A tap does nothing unless the list has data and the context is an Activity, and
            // history is saved only on that path.
            if (getData().size() > 0) {
                Intent intent = new Intent();
                intent.putExtra("PoiItem", item);
                if (mContext instanceof Activity) {
                    DbHistoryUtils.save(item);
                    Activity activity = (Activity) mContext;
                    activity.setResult(1012, intent);
                    activity.finish();
                }
            }
        });
        helper.getView(R.id.iv_delete).setOnClickListener(v -> {
            DbHistoryUtils.delete(item);
            // getLayoutPosition gives the row's current position, so the right row is removed even
            // after earlier rows are gone.
            remove(helper.getLayoutPosition());
        });
        // String.format prints null parts as "null"; for example, parts A, B, C and D give "A B C
        // D".
        helper.setText(R.id.tv_desc, String.format("%s %s %s %s",
                item.getProvinceName(),
                item.getCityName(),
                item.getAdName(),
                item.getSnippet()));
        helper.setText(R.id.tv_mark, "" + item.getTitle());
    }

}
