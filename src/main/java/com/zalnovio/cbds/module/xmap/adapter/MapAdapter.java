/*
 * Adapts a list of MapSearch items into rows, each body row being an ItemMapView built with this
 * adapter itself, so the row view can reach the public selectedPosition field, which starts at the
 * first row.
 */
package com.zalnovio.cbds.module.xmap.adapter;

import android.view.ViewGroup;

import com.zalnovio.cbds.base.BaseViewHolder;
import com.zalnovio.cbds.base.SimpleAdapter;
import com.zalnovio.cbds.module.xmap.bean.MapSearch;
import com.zalnovio.cbds.ui.item.ItemMapView;

public class MapAdapter extends SimpleAdapter<MapSearch> {


    public int selectedPosition = 0;

    @Override
    protected BaseViewHolder onCreateBodyViewHolder(ViewGroup parent, int viewType) {
        ItemMapView view=new ItemMapView(parent.getContext(),this);
        return new MapViewHolder(view);
    }

    static class MapViewHolder extends BaseViewHolder<MapSearch, ItemMapView> {

        public MapViewHolder(ItemMapView view) {
            super(view);
        }

    }
}
