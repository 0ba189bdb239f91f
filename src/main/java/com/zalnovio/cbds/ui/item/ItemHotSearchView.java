/*
 * Shows one hot-search term as a clickable row for a list run by HotSearchAdapter. The adapter
 * constructor caches the text and root views, and bindData puts the item's name on screen and
 * reports taps through the adapter's itemClickListener.
 */
package com.zalnovio.cbds.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.base.BaseItemView;
import com.zalnovio.cbds.base.custom.adapter.HotSearchAdapter;
import com.zalnovio.cbds.module.store.bean.MenuItem;

@LayoutResId(R.layout.view_hot_search)
public class ItemHotSearchView extends BaseItemView<MenuItem> {
    private TextView tvItemName;
    private LinearLayout llSearchRoot;
    private HotSearchAdapter adapter;


    public ItemHotSearchView(Context context) {
        super(context);
    }

    /**
     * Only this constructor stores the adapter and finds the views; bindData depends on both being
     * set.
     */
    public ItemHotSearchView(Context context, HotSearchAdapter adapter) {
        super(context, null);
        this.adapter = adapter;
        tvItemName = findViewById(R.id.tvItemName);
        llSearchRoot = findViewById(R.id.llSearchRoot);
    }

    public ItemHotSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindData(final MenuItem item, final int position) {
        tvItemName.setText(item.getName());
        // The handler holds the bound position and item and calls the adapter's listener directly,
        // so that listener has to be set before a row is tapped.
        llSearchRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.itemClickListener.onItemClick(position, item);
            }
        });
    }
}
