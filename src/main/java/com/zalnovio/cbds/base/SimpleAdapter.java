/*
 * Single-type adapter base: body rows are bound by passing the body list item at the same position
 * to the holder.
 */
package com.zalnovio.cbds.base;

/**
 * 单类型 Adapter
 */

public abstract class SimpleAdapter<DATA> extends BaseAdapter<DATA> {
    @Override
    protected void onBindBodyViewHolder(BaseItemView<DATA> holder, int position, int type) {
        if (isSimpleBody(position)) {
            holder.bindData(getBody().get(position), position);
        }
    }
}
