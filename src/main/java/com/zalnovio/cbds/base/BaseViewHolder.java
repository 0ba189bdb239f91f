/*
 * RecyclerView holder whose item view must be a BaseItemView of the same DATA type, tying holder,
 * view and item type together.
 */
package com.zalnovio.cbds.base;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.annotations.NonNull;

/**
 * 继承自 RecyclerView.ViewHolder
 * 泛型VIEW 必须是 BaseItemView的子类
 */
public abstract class BaseViewHolder<DATA, VIEW extends BaseItemView<DATA>>
        extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull VIEW itemView) {
        super(itemView);
    }
}
