/*
 * Shows one map search result with a title, a description and a selection mark, for a list run by
 * MapAdapter. The adapter constructor caches the views. bindData compares the row's position with
 * adapter.selectedPosition to show the mark and reports taps through the adapter's
 * itemClickListener.
 */
package com.zalnovio.cbds.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.base.BaseItemView;
import com.zalnovio.cbds.module.xmap.adapter.MapAdapter;
import com.zalnovio.cbds.module.xmap.bean.MapSearch;

@LayoutResId(R.layout.item_map)
public class ItemMapView extends BaseItemView<MapSearch> {

    private MapAdapter adapter;
    private TextView tvName, tvDesc;
    private ImageView ivSelect;
    private LinearLayout llRoot;

    /**
     * Only this constructor finds the child views, so bindData relies on rows built through it.
     */
    public ItemMapView(Context context, MapAdapter adapter) {
        super(context);
        this.adapter = adapter;
        initView();
    }

    public ItemMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        tvName = findViewById(R.id.tvName);
        tvDesc = findViewById(R.id.tvDesc);
        ivSelect = findViewById(R.id.ivSelect);
        llRoot = findViewById(R.id.llRoot);
    }

    @Override
    protected void bindData(MapSearch item, final int position) {
        tvName.setText(item.getTitle());
        tvDesc.setText(item.getDesc());
        // INVISIBLE keeps the mark's space in the layout, so text does not shift when the
        // selection moves; the mark updates only when rows are rebound.
        ivSelect.setVisibility(position == adapter.selectedPosition ?
                View.VISIBLE : View.INVISIBLE);
        // The listener is called without a null check, so the adapter must set itemClickListener
        // before rows are tapped.
        llRoot.setOnClickListener(v ->
                adapter.itemClickListener.onItemClick(position, item));

    }
}
