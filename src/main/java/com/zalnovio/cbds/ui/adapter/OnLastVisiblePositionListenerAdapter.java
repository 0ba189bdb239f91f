/*
 * Both listener callbacks do nothing, so a subclass can override just the callback it needs.
 */
package com.zalnovio.cbds.ui.adapter;

import com.zalnovio.cbds.base.BaseAdapter;

public class OnLastVisiblePositionListenerAdapter implements BaseAdapter.OnLastVisiblePositionListener {

    public OnLastVisiblePositionListenerAdapter() {

    }

    @Override
    public void onRecyclerView(int currentPosition) {

    }

    @Override
    public void onNestedScrollView() {

    }
}
